/*
 * Finishes the duplicate-image deletion on the main thread. If the device is online, the network
 * check passes, the stored data flag is set, the user has not bought the in-app purchase and an
 * interstitial is already loaded, it shows that ad with a DeleteAdCallBack and stops there.
 * Otherwise it closes the loading dialog, hides the group list, reports success and navigates to
 * the common list screen.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner

internal class ShowDeleteDialogUi(private val fragment: DuplicateImagesFragmentCleaner) {

    fun run() {
        if (AdConstantsClass.isNetworkAvailable(fragment.activity)) {
            if (UtilsConstants.isNetworkSpeedHigh(fragment.activity)) {
                if (SharedPref.getBoolean(fragment.activity, "IS_INTERNET_DATA_AVAILABLE")) {
                    // if Not InApp Purchase
                    if (!SharedPrefsCleaner.getInAppPurchaseValue(fragment.activity)) {
                        // Only a preloaded ad is shown, so if none is ready the code falls through
                        // to the direct finish below rather than waiting.
                        if (AdManagerClass.zInterstitialAdInAdvance != null) {
                            AdManagerClass.showInterstitialAd(
                                fragment.activity,
                                DeleteAdCallBack(fragment)
                            )
                            return
                        }
                    }

                }
            }
        }
        fragment.deleteLoadingDialog.dismiss()
        fragment.binding.rvDuplicateGroups.visibility = View.GONE
        fragment.showDelete(false)
        Toast.makeText(
            fragment.activity,
            R.string.files_deleted_successfully,
            Toast.LENGTH_SHORT
        ).show()
        // The IS_DUPLICATE_ACTIVE flag travels to mainCommonListFragment in the navigation
        // arguments.
        val bundle = Bundle()
        bundle.putBoolean("IS_DUPLICATE_ACTIVE", true)
        fragment.findNavController()
            .navigate(R.id.mainCommonListFragment, bundle)
    }
}
