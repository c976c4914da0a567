package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks

/**
 * Passed to showInterstitialAd so the ad flow can reach the fragment.
 */
internal class ShowDeleteAdCallBacks(private val fragment: DuplicateImagesFragmentCleaner) :
    AdCallBacks {
    /**
     * The value is ignored, so the same steps run for true and false.
     */
    override fun getAdCallBacks(value: Boolean) {
        // Dismissed before navigating away so the dialog is not left over the leaving screen.
        fragment.deleteLoadingDialog.dismiss()
        fragment.binding.rvDuplicateGroups.visibility = View.GONE
        fragment.showDelete(false)
        Toast.makeText(fragment.activity, R.string.files_deleted_successfully, Toast.LENGTH_SHORT)
            .show()
        val bundle = Bundle()
        bundle.putBoolean("IS_DUPLICATE_ACTIVE", true)
        fragment.findNavController().navigate(R.id.mainCommonListFragment, bundle)
    }
}
