/*
 * Suspending extension on ImagesScreenCleaner that deletes every selected image through
 * deleteFileFromMediaStore and drops it from imageCleaners, then on Dispatchers.Main refreshes the
 * selection label, delete button and adapter. The deletion loop runs on the caller's dispatcher;
 * only the UI writes are switched to the main thread. After a 4.5 s suspension it picks one of
 * three branches by network, purchase and preloaded-ad state. Each branch ends in the same toast,
 * empty-view toggle, dismissDeleteLoading call and navigation to the result list.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.content.ContentResolver
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.ImageCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Deletes all selected images, refreshes the list and, after a pause, shows an
 * interstitial ad when possible before opening the result screen.
 */
suspend fun ImagesScreenCleaner.confirmDeleteSelected() {
        // The loop indexes over selectedImageCleaners, which is cleared only after the loop, so
        // the indices stay valid. imageCleaners is a separate list, and remove drops the first
        // equal entry or does nothing if none matches.
        for (i in this@confirmDeleteSelected.selectedImageCleaners.indices) {
            val deletedCleaner: ImageCleaner =
                this@confirmDeleteSelected.selectedImageCleaners[i]
            val deletedFile = File(deletedCleaner.path)
            val contentResolver: ContentResolver =
                this@confirmDeleteSelected.activity.applicationContext.contentResolver
            // Removes the MediaStore row, trying the canonical path and then the absolute one, and
            // deletes the file itself if it still exists.
            deleteFileFromMediaStore(contentResolver, deletedFile)
            this@confirmDeleteSelected.imageCleaners.remove(deletedCleaner)
        }
        // The list is cleared before the UI update, so the label always reads zero and the button
        // is disabled; for example, 3 selected images give "0 " followed by the images_selected
        // string.
        this@confirmDeleteSelected.selectedImageCleaners.clear()
        withContext(Dispatchers.Main) {
            this@confirmDeleteSelected.binding.actvSelectedImagesCount.text =
                this@confirmDeleteSelected.selectedImageCleaners.size.toString() + " " + this@confirmDeleteSelected.activity.getString(
                    R.string.images_selected,
                )
            this@confirmDeleteSelected.binding.acbDelete.isEnabled =
                this@confirmDeleteSelected.selectedImageCleaners.isNotEmpty()
            // Uses a full refresh, since the removals can hit any set of positions.
            this@confirmDeleteSelected.adapter.notifyDataSetChanged()
        }
        // Suspends without blocking a thread; if the coroutine is cancelled during the wait,
        // nothing below runs, so there is no toast or navigation.
        delay(4500L)
        withContext(Dispatchers.Main) {
            // The ad path needs all three checks to be true: a network is present, its speed is
            // high and the stored IS_INTERNET_DATA_AVAILABLE flag is set.
            if (AdConstantsClass
                    .isNetworkAvailable(this@confirmDeleteSelected.activity) && UtilsConstants.isNetworkSpeedHigh(
                    this@confirmDeleteSelected.activity
                ) && SharedPref.getBoolean(this@confirmDeleteSelected.activity, "IS_INTERNET_DATA_AVAILABLE")
            ) {
                // Only users without the in-app purchase see the ad, and only when one is already
                // loaded.
                if (!SharedPrefsCleaner.getInAppPurchaseValue(
                        this@confirmDeleteSelected.activity
                    ) && AdManagerClass.zInterstitialAdInAdvance != null
                ) {
                    AdManagerClass.showInterstitialAd(
                        this@confirmDeleteSelected.activity, object : AdCallBacks {
                            // The value argument is ignored, so the same result flow runs whatever
                            // the ad reports; navigation waits until this callback fires.
                            override fun getAdCallBacks(value: Boolean) {
                                android.widget.Toast.makeText(
                                    this@confirmDeleteSelected.activity,
                                    R.string.files_deleted_successfully,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // 8 and 0 are View.GONE and View.VISIBLE, so the empty message
                                // shows only when no images remain.
                                this@confirmDeleteSelected.binding.tvEmptyId.visibility =
                                    if (this@confirmDeleteSelected.imageCleaners.isNotEmpty()) 8 else 0
                                // Closes the loading dialog before leaving the screen.
                                this@confirmDeleteSelected.dismissDeleteLoading()
                                val bundle = Bundle()
                                bundle.putBoolean("IS_DEEP_CLEAN_ACTIVE", true)
                                // Fragment_Value is assigned before navigate in all three
                                // branches.
                                ConstantUtils
                                    .fragment_Value = this@confirmDeleteSelected.activity.resources.getString(R.string.image_deleted)
                                this@confirmDeleteSelected.findNavController()
                                    .navigate(R.id.action_imagesFragment_to_mainCommonListFragment, bundle)
                            }
                        },
                    )
                } else {
                    // Purchased users, or cases with no preloaded ad, go straight to the result.
                    android.widget.Toast.makeText(
                        this@confirmDeleteSelected.activity,
                        R.string.files_deleted_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                    this@confirmDeleteSelected.binding.tvEmptyId.visibility =
                        if (this@confirmDeleteSelected.imageCleaners.isNotEmpty()) 8 else 0
                    this@confirmDeleteSelected.dismissDeleteLoading()
                    val bundle = Bundle()
                    bundle.putBoolean("IS_DEEP_CLEAN_ACTIVE", true)
                    ConstantUtils
                        .fragment_Value = this@confirmDeleteSelected.activity.resources.getString(R.string.image_deleted)
                    this@confirmDeleteSelected.findNavController()
                        .navigate(R.id.action_imagesFragment_to_mainCommonListFragment, bundle)
                }
            } else {
                // When offline, on a slow network or with the flag unset, the same result flow
                // runs without an ad.
                android.widget.Toast.makeText(
                    this@confirmDeleteSelected.activity,
                    R.string.files_deleted_successfully,
                    Toast.LENGTH_SHORT,
                ).show()
                this@confirmDeleteSelected.binding.tvEmptyId.visibility =
                    if (this@confirmDeleteSelected.imageCleaners.isNotEmpty()) 8 else 0
                this@confirmDeleteSelected.dismissDeleteLoading()
                val bundle2 = Bundle()
                bundle2.putBoolean("IS_DEEP_CLEAN_ACTIVE", true)
                ConstantUtils
                    .fragment_Value = this@confirmDeleteSelected.activity.resources.getString(R.string.image_deleted)
                this@confirmDeleteSelected.findNavController().navigate(
                    R.id.action_imagesFragment_to_mainCommonListFragment,
                    bundle2,
                )
            }
        }
    }
