/*
 * Builds the finished scan result screen for duplicate images. It swaps the percentage text for a
 * group list and wires an adapter over the fragment's groups. It also publishes those groups to
 * the shared file-list utility, then refreshes the delete button, the group-count label and the
 * menu. totalDuplicateImagesCount is read only for the summary message.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter.DuplicateGroupAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner
import kotlin.jvm.internal.Ref

class ShowResultsCoroutine(var cleaner: DuplicateImagesFragmentCleaner,val totalDuplicateImagesCount: Ref.IntRef) {

    fun invokeSuspend() {
        val binding = cleaner.binding
        with(binding) {
            actvPercentage.visibility = View.GONE
            rvDuplicateGroups.visibility = View.VISIBLE
            binding.rvDuplicateGroups.setHasFixedSize(true)
            // With no item animator, row updates appear without change animations.
            binding.rvDuplicateGroups.itemAnimator = null
            binding.rvDuplicateGroups.layoutManager = LinearLayoutManager(cleaner.activity)
            // The adapter's callback passes a boolean straight to showDelete, so the adapter
            // decides when the delete control is visible.
            cleaner.adapter = DuplicateGroupAdapterCleaner(cleaner.activity, cleaner.groups, acbDeleteImages) {
                cleaner.showDelete(it)
            }
            binding.rvDuplicateGroups.adapter = cleaner.adapter
            cleaner.adapter.setOnClickListener(cleaner,
                cleaner
            )
            // The shared utility receives the same groups list, and its updateList flag is cleared
            // here.
            FileListUtilCleaner.setDuplicateGroups(cleaner.groups)
            FileListUtilCleaner.updateList = false
            // Restore the saved scroll position
            cleaner.recyclerViewState?.let {
                binding.rvDuplicateGroups.layoutManager?.onRestoreInstanceState(it)
            }
            // The count label shows only when the in-app purchase value is false.
            actvSelectedGroupsCount.visibility =
                if (!SharedPrefsCleaner.getInAppPurchaseValue(cleaner.activity)) View.VISIBLE
                else View.GONE
            // An empty group list shows the empty placeholder and hides the delete control; a
            // non-empty one does the reverse.
            llcEmpty.visibility = if (cleaner.groups.isEmpty()) View.VISIBLE else View.GONE
            cleaner.showDelete(cleaner.groups.isNotEmpty())

            if (cleaner.groups.isNotEmpty()) {
                // For example, 7 images in 3 groups gives the found text, 7, the images-in text, 3
                // and the groups text, joined by spaces. It is shown only while the fragment is
                // visible.
                val s =
                    "${cleaner.activity.resources.getString(R.string.found)} ${totalDuplicateImagesCount.element} ${cleaner.activity.resources.getString(
                        R.string.images_in
                    )} ${cleaner.groups.size} ${cleaner.activity.resources.getString(R.string.multiple_image_groups)}"
                if (cleaner.isFragmentVisible) UtilsCleaner.infoMsg(cleaner.activity, s)
            }

            // The label is built from the shared utility's selection: the delete text, the
            // selected image count, then their total size in brackets.
            binding.acbDeleteImages.text =
                "${cleaner.activity.getString(R.string.delete)} ${
                    FileListUtilCleaner.selectedImages.size
                } (${FileListUtilCleaner.getSelectedImagesSize(cleaner.activity)})"
            binding.actvSelectedGroupsCount.text =
                FileListUtilCleaner.selectedGroups.size.toString() + cleaner.activity.getString(R.string.groups_selected)

            // More than five selected groups turns the label red. So 6 shows red, and 5 or fewer
            // shows blue.
            if (FileListUtilCleaner.selectedGroups.size > 5) {
                cleaner.binding.actvSelectedGroupsCount.setTextColor(cleaner.activity.resources.getColor(R.color.red_A100))
            } else {
                cleaner.binding.actvSelectedGroupsCount.setTextColor(cleaner.activity.resources.getColor(R.color.blue_100))
            }
            cleaner.setupMenu()
        }
    }

}
