/*
 * Hides the scanning progress views of the duplicate-image screen and returns its binding.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.view.View
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentDuplicateImagesCleanerBinding

class HideLoadingCoroutine(val cleaner: DuplicateImagesFragmentCleaner) {
    fun invokeSuspend(): FragmentDuplicateImagesCleanerBinding {
        val binding = cleaner.binding
        // The view changes are skipped when the fragment has no view, is detached or is being
        // removed, but the binding is returned either way.
        if (cleaner.view != null && cleaner.isAdded && !cleaner.isRemoving) {
            binding.pbLoading.visibility = View.GONE
            binding.lavFindDuplicateImages.visibility = View.GONE
            binding.actvScanning.visibility = View.GONE
        }
        return binding
    }

}
