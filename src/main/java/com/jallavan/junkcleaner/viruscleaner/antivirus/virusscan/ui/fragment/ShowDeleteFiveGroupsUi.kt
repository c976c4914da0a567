/*
 * Closes the five-group deletion flow on the main thread. It dismisses the loading dialog, hides
 * the group list, calls showDelete(false), stores the duplicate_files_delete string in
 * ConstantUtils.fragment_Value and navigates to the common list screen with IS_DUPLICATE_ACTIVE
 * set.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils

internal class ShowDeleteFiveGroupsUi(private val fragment: DuplicateImagesFragmentCleaner) {

    fun run() {
        fragment.deleteLoadingDialog.dismiss()
        fragment.binding.rvDuplicateGroups.visibility = View.GONE
        fragment.showDelete(false)
        val bundle = Bundle()
        bundle.putBoolean("IS_DUPLICATE_ACTIVE", true)
        ConstantUtils.fragment_Value = fragment.activity.resources.getString(R.string.duplicate_files_delete)

        fragment.findNavController().navigate(
            R.id.action_duplicateImagesFragment_to_mainCommonListFragment,
            bundle
        )
    }
}
