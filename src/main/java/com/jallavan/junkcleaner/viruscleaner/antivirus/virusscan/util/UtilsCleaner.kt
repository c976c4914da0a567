/*
 * Groups stateless Android helpers in a companion object, together with a few shared flags. The
 * helpers cover system bars, storage permission checks, confirmation dialogs, file deletion,
 * copying and listing, byte formatting, feedback and share intents, and alert messages. Deletion
 * runs as a chain: showDeletedItemDialogue starts deleteFiles, which deletes each file through
 * deleteFile. deleteFiles keeps the last deleted path in SharedPrefsCleaner and reports back
 * through a callback that can fire more than once. deleteItemAndFile1 uses
 * isDeletedDialogAlreadyShowed to show its animation dialog only once per deletion. After a fixed
 * delay it clears the stored path's database row and navigates, showing an interstitial first when
 * the ad conditions hold.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.App
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DeleteConfirmDialogCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DeleteFilesDialogCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogueFeedbackCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ExitDialogLayoutBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.StopScanningDialogLayoutBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.TrashFileCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.rating.RattingObject
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.rating.SelectedPositionViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanResultFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.VirusDeepDetectFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.VirusDetectFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.VirusDetectItemFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.StringCharacterIterator
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no instance state; every helper lives in the companion object, so callers use
 * UtilsCleaner.someHelper without creating an instance.
 */
class UtilsCleaner {
    companion object {
        /**
         * Developer page opened by showMoreApps, both on the first attempt and on the retry.
         */
        private const val PLAY_STORE_MORE_APP_BASE_URL =
            "https://play.google.com/store/apps/dev?id=DEVELOPER_ID_PLACEHOLDER"

        const val TRUST_LOOK_PRIVACY_POLICY: String =
            "https://www.lorlebex.com/privacy-policy"

        const val APP_PRIVACY_POLICY_URL: String =
            "https://appmaker.example/Privacy-Policy"

        /**
         * Prefix that shareApplication completes by appending this app's package name.
         */
        private const val PLAY_STORE_APP_BASE_URL =
            "https://play.google.com/store/apps/details?id="
        var BACK_PRESSED_VALUE: Boolean = false
        const val DAY_NOTIFICATION: String = "Clean Device Notification"
        const val CHANNEL_DAY_ID: String = "channelDay"
        const val BATTERY_NOTIFICATION: String = "Battery Notification"
        const val CHANNEL_ID: String = "channelId"
        const val CHANNEL_BATTERY_ID: String = "channelBattery"
        /**
         * Shared log tag for deleteFile, showMoreApps, shareApplication, the alert helpers,
         * copyFile, findFilesAndFolders and moveFile.
         */
        const val TAG: String = "DebugDeviceCleaner"

        /**
         * Draws the activity edge to edge and hides the status and navigation bars. With
         * BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, a swipe from the edge shows the bars only for a
         * moment, and they hide again without another call.
         */
        fun hideSystemUI(activity: Activity) {
            // Passing false lets content lay out under the bar areas, so hiding the bars does not
            // leave empty strips.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            WindowInsetsControllerCompat(
                activity.window,
                activity.window.decorView
            ).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.hide(WindowInsetsCompat.Type.statusBars())
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        /**
         * Undoes hideSystemUI: content fits inside the system windows again and the bars are
         * shown.
         */
        fun showSystemUI(activity: Activity) {
            WindowCompat.setDecorFitsSystemWindows(activity.window, true)
            WindowInsetsControllerCompat(
                activity.window,
                activity.window.decorView
            ).show(WindowInsetsCompat.Type.systemBars())
        }


        /**
         * Reports whether the storage access the app needs for its file work is granted, with one
         * rule per API range. On API 33 and above, the result is true only if all three media read
         * permissions (images, video, audio) are granted. On API 30 to 32, the result is the
         * all-files access state. Below 30, both legacy read and write permissions must be
         * granted.
         */
        fun checkPermissions(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Environment.isExternalStorageManager()
                val readExternalStoragePermission =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                val readVideoExternalStoragePermission =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                val readAudioExternalStoragePermission =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                // A single denied media type makes the whole check false. For example, images and
                // video granted but audio denied gives false.
                readExternalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                        readVideoExternalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                        readAudioExternalStoragePermission == PackageManager.PERMISSION_GRANTED
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                val readExternalStoragePermission1 =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                val writeExternalStoragePermission1 =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                readExternalStoragePermission1 == PackageManager.PERMISSION_GRANTED &&
                        writeExternalStoragePermission1 == PackageManager.PERMISSION_GRANTED
            }
        }

        const val PERMISSIONS_REQUEST_CODE: Int = 123

        /**
         * Returns the installed versionName of the calling package. The result is an empty string
         * when the package lookup throws NameNotFoundException.
         */
        fun appVersion(activity: Activity): String {
            var version = ""
            try {
                val pInfo: PackageInfo = activity.packageManager
                    .getPackageInfo(activity.packageName, 0)
                version = pInfo.versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return version
        }

        /**
         * Shows a cancellable exit dialog with three actions. Cancel only dismisses. Okay closes
         * this activity and the others in its task. The rate animation opens the rating dialog,
         * tied to the given lifecycle owner.
         */
        fun showExitDialogue(activity: Activity, viewLifecycleOwner: LifecycleOwner) {
            val binding = ExitDialogLayoutBinding.inflate(activity.layoutInflater)
            val exitDialogue = MaterialAlertDialogBuilder(activity)
                .setView(binding.root)
                .setCancelable(true)
                .create()
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            exitDialogue.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding.acbCancel.setOnClickListener { exitDialogue.dismiss() }
            binding.acbOkay.setOnClickListener {
                exitDialogue.dismiss()
                activity.finish()
                // finishAffinity also finishes the activities below this one in the same task, so
                // the app leaves the screen entirely instead of returning to an earlier activity.
                activity.finishAffinity()
            }
            binding.lavRateUs.setOnClickListener {
                exitDialogue.dismiss()
                RattingObject.setRatingBarDialogue(
                    activity,
                    viewLifecycleOwner,
                    SelectedPositionViewModel()
                )
            }
            exitDialogue.show()
        }


        /**
         * Set while the deletion animation dialog is showing and reset just before navigation. It
         * stops the repeated success callbacks from deleteFiles from stacking more than one
         * dialog.
         */
        internal var isDeletedDialogAlreadyShowed = false

        /**
         * Asks the user to confirm deletion of the given junk records and their files. On Yes,
         * deletion starts on a background coroutine. Every successful callback then goes to
         * deleteItemAndFile1, which shows the animation only on the first call. The confirmation
         * dialog stays open until that flow navigates away.
         */
        fun showDeletedItemDialogue(
            activity: Activity,
            vm: RoomViewModelCleaner,
            list: List<RoomDataClassCleaner>
        ) {
            val binding = DeleteConfirmDialogCleanerBinding
                .inflate(activity.layoutInflater)

            val deleteDialog = MaterialAlertDialogBuilder(activity)
                .setView(binding.root)
                .setCancelable(true)
                .create()
            deleteDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            deleteDialog.show()

            binding.apply {
                noBtn.setOnClickListener {
                    deleteDialog.dismiss()
                    // Declining marks the junk result screen as active, and the user stays on that
                    // screen.
                    JunkScanResultFragmentCleaner.isJunkScanResultFragment = true
                }

                yesBtn.setOnClickListener {
                    // The ad request is made before deletion starts. The ad availability check in
                    // deleteItemAndFile1 runs at least six seconds later, after the animation
                    // delay.
                    AdManagerClass.loadInterstitialAd(
                        activity,
                        AdConstantsClass.getVirusJunkInterstitialAdId(activity)
                    )
                    try {
                        // The callback can arrive several times for one deletion run, so
                        // deleteItemAndFile1 must tolerate repeat calls. The false branch only
                        // logs and never fires in the shown deleteFiles.
                        deleteFiles(activity, vm, list) { flag ->
                            Log.d("Delete_Files_", "showDeletedItemDialogue: $flag")
                            if (flag) {
                                deleteItemAndFile1(vm, activity, deleteDialog)
                            } else {
                                Log.d("Delete_Files_", "showDeletedItemDialogue: Files are deleting")
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Shows a full-screen, non-cancellable animation dialog. After six seconds it deletes the
         * database row for the path last stored under DELETED_FILE_PATH, then navigates to
         * mainCommonListFragment with IS_JUNK_CLEANER_ACTIVE set to true. If the network, speed,
         * data, purchase and preloaded-ad checks all pass, navigation waits for the interstitial
         * callback; otherwise it happens at once. Both dialogs are dismissed in either path.
         */
        private fun deleteItemAndFile1(
            vm: RoomViewModelCleaner,
            activity: Activity,
            deleteDialog: Dialog
        ) {
            // Calls made while the flag is true return without doing anything. This absorbs the
            // extra true callbacks that deleteFiles sends for a multi-file list.
            if (!isDeletedDialogAlreadyShowed) {
                isDeletedDialogAlreadyShowed = true
                Log.d("Delete_Files_", "deleteItemAndFile1: dialog shown")
                val dialogBinding =
                    DeleteFilesDialogCleanerBinding.inflate(activity.layoutInflater)
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(dialogBinding.root)
                // The user cannot dismiss the animation by back press or an outside tap, so the
                // timed flow below always runs to navigation.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val window = dialog.window!!
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                loadMainScanAnim(
                    "lottie/a101/data.json",
                    "lottie/a101/images",
                    dialogBinding.lavDelete
                )

                // Let the delete animation run before clearing the record and leaving the screen
                CoroutineScope(Dispatchers.IO).launch {
                    delay(6000)
                    Log.d("Delete_Files_", "deleteItemAndFile1: delay 6000")
                    // Only the path stored last is removed here. With several files, each earlier
                    // path was already removed inside deleteFiles, and the preference then held
                    // the final one.
                    vm.deleteJunkDataByFilePath(
                        SharedPrefsCleaner.getString(activity, "DELETED_FILE_PATH", "")
                    )
                    withContext(Dispatchers.Main) {
                        try {

                            val bundle = Bundle()
                            bundle.putBoolean("IS_JUNK_CLEANER_ACTIVE", true)
                            // The checks run left to right and stop at the first false. An in-app
                            // purchase, slow or unavailable network, or no preloaded ad all lead
                            // to the plain navigation branch.
                            if (AdConstantsClass.isNetworkAvailable(activity)
                                && UtilsConstants.isNetworkSpeedHigh(activity)
                                && SharedPref.getBoolean(activity, "IS_INTERNET_DATA_AVAILABLE")
                                && !SharedPrefsCleaner.getInAppPurchaseValue(activity)
                                && AdManagerClass.zInterstitialAdInAdvance != null
                            ) {
                                // The flag is cleared before the ad is shown, so a later deletion
                                // run can show its animation again.
                                isDeletedDialogAlreadyShowed = false
                                Log.d("Delete_Files_", "deleteItemAndFile1: ad show")
                                AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                                    override fun getAdCallBacks(flag: Boolean) {
                                        activity.runOnUiThread {
                                            Log.d("Delete_Files_", "getAdCallBacks: dismiss")
                                            dialog.dismiss()
                                            deleteDialog.dismiss()

                                            activity.findNavController(R.id.fcv_main)
                                                .navigate(
                                                    R.id.mainCommonListFragment,
                                                    bundle
                                                )
                                            // The success text is set after navigation is
                                            // requested. The destination is expected to read it
                                            // from ConstantUtils.
                                            ConstantUtils.fragment_Value =
                                                activity.resources.getString(R.string.files_deleted_successfully)
                                        }
                                    }
                                })
                            } else {
                                // This path runs the same steps as the ad callback, but without
                                // the ad and in a different order: it navigates first and
                                // dismisses the dialogs afterwards.
                                isDeletedDialogAlreadyShowed = false
                                activity.runOnUiThread {
                                    Log.d("Delete_Files_", "deleteItemAndFile1: add null")
                                    activity.findNavController(R.id.fcv_main)
                                        .navigate(
                                            R.id.mainCommonListFragment,
                                            bundle
                                        )
                                    ConstantUtils.fragment_Value =
                                        activity.resources.getString(R.string.files_deleted_successfully)
                                    dialog.dismiss()
                                    deleteDialog.dismiss()
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
                dialog.show()
            }
        }

        /**
         * Deletes one file and reports the outcome through callback. A path with no file counts as
         * success, and any exception reports false. When the file exists, deletedPath receives its
         * path before the delete is attempted, so the path is reported even if delete() then
         * returns false.
         */
        internal fun deleteFile(
            filePath: String,
            callback: (Boolean) -> Unit,
            deletedPath: (String) -> Unit
        ) {
            try {
                Log.d(TAG, "deleteFile: File Path: $filePath")
                val file = File(filePath)
                if (file.exists()) {
                    Log.d(TAG, "deleteFile: file exist")
                    deletedPath(file.toString())
                    val deleted = file.delete()
                    callback(deleted)
                } else {
                    // A file that was already removed, for example by another delete, does not
                    // block the caller's success count.
                    callback(true)
                }
            } catch (e: Exception) {
                callback(false)
            }
        }

        /**
         * Deletes every file of the given records on an IO coroutine and reports success through
         * callback on the main thread. The callback fires once for each existing file, from the
         * deletedPath lambda, and once more when the success count reaches the list size. For two
         * existing files that both delete, it fires three times. An empty list fires it once. A
         * thrown exception is swallowed, and in that case the callback may never fire.
         */
        private fun deleteFiles(
            activity: Activity,
            vm: RoomViewModelCleaner,
            files: List<RoomDataClassCleaner>,
            callback: (Boolean) -> Unit
        ) {
            val tag = "Delete_Files_"
            CoroutineScope(Dispatchers.IO).launch {
                var filesDeletedCount = 0
                try {
                    Log.d(tag, "List Size: ${files.size - 1}")
                    if (files.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            callback(true)
                        }
                    } else {
                        for (file in files) {
                            Log.d(tag, "deleteFiles: File Path: ${file.filePath}")
                            deleteFile(file.filePath, {
                                if (it) {
                                    // The count grows only on success. One failed delete keeps it
                                    // below files.size, so the final all-deleted callback never
                                    // fires. Callbacks already sent for earlier files still stand.
                                    filesDeletedCount++
                                    Log.d(tag, "deleteFiles: Deleted Count: $filesDeletedCount File List Size: ${files.size}")
                                    if (filesDeletedCount == files.size) {
                                        activity.runOnUiThread {
                                            callback(true)
                                        }
                                        Log.d(tag, "deleteFiles: All Files deleted")
                                    }
                                }
                            }) {
                                Log.d(tag, "deleteFiles: $it")
                                // The preference is overwritten for each file, so it holds only
                                // the most recent path when deleteItemAndFile1 reads it later.
                                SharedPrefsCleaner.setString(activity, "DELETED_FILE_PATH", it)
                                activity.runOnUiThread {
                                    callback(true)
                                }
                                // The database row goes as soon as the path is reported, before
                                // the file delete result is known.
                                vm.deleteJunkDataByFilePath(it)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Plays a Lottie animation from the given asset JSON, using folderPath for the image
         * assets that animation references.
         */
        private fun loadMainScanAnim(
            fileName: String,
            folderPath: String,
            animation: LottieAnimationView
        ) {
            animation.setAnimation(fileName)
            animation.imageAssetsFolder = folderPath
            animation.playAnimation()
        }

        /**
         * Removes MediaStore rows whose DATA column equals the file's absolute path from the
         * external files collection. A second attempt is made if the file is still present. The
         * toast appears only when that second attempt leaves the file gone. Returns true when the
         * file no longer exists, including when it never existed.
         */
        fun delete(context: Context, file: File): Boolean {
            val where = MediaStore.MediaColumns.DATA + "=?"
            val selectionArgs = arrayOf<String>(file.absolutePath)
            val contentResolver = context.getContentResolver()
            val filesUri = MediaStore.Files.getContentUri("external")
            contentResolver.delete(filesUri, where, selectionArgs)

            if (file.exists()) {
                contentResolver.delete(filesUri, where, selectionArgs)
                if (!file.exists()) {
                    Toast.makeText(context, "" + context.resources.getString(R.string.files_deleted_successfully), Toast.LENGTH_SHORT).show()
                }
            }
            return !file.exists()
        }

        /**
         * Confirms stopping a junk scan. Both buttons clear the isJunkPause preference. Okay logs
         * an analytics event, returns through the back stack (after the interstitial when the ad
         * checks pass), marks the interstitial as dismissed, and stops the scan. stopScanningFun
         * runs right after the ad is requested, so in the ad path the scan stops before the back
         * stack is popped.
         */
        fun stopJunkScanningDialogue(
            activity: Activity,
            navController: NavController,
            junkScanFragmentCleaner: JunkScanFragmentCleaner
        ) {
            val binding = StopScanningDialogLayoutBinding
                .inflate(activity.layoutInflater)

            val stopScanningDialogue = MaterialAlertDialogBuilder(activity)
                .setView(binding.root)
                .setCancelable(true)
                .create()
            stopScanningDialogue.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding.acbCancel.setOnClickListener {
                stopScanningDialogue.dismiss()
                SharedPrefsCleaner.setBoolean(activity, "isJunkPause", false)
            }
            binding.acbOkay.setOnClickListener {
                stopScanningDialogue.dismiss()
                SharedPrefsCleaner.setBoolean(activity, "isJunkPause", false)

                val firebaseAnalytics : FirebaseAnalytics=FirebaseAnalytics.getInstance(activity)
                val eventParams : Bundle=Bundle()
                eventParams.putString(
                    "junk_cleaner_stop_key",
                    "Junk Cleaner Stop Button"
                )
                firebaseAnalytics.logEvent(
                    "Junk_Cleaner_Stop_Button",
                    eventParams
                )

                // The preloaded-ad null check comes first here. If no ad is ready, the network and
                // preference checks are skipped.
                if (AdManagerClass.zInterstitialAdInAdvance != null
                    && AdConstantsClass.isNetworkAvailable(activity)
                    && !SharedPrefsCleaner.getInAppPurchaseValue(activity)
                    && SharedPref.getBoolean(activity, "IS_INTERNET_DATA_AVAILABLE")
                    && UtilsConstants.isNetworkSpeedHigh(activity)
                ) {
                    AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                        override fun getAdCallBacks(flag: Boolean) {
                            // Popping inside the ad callback keeps the user on the scan screen
                            // until the ad reports back.
                            navController.popBackStack()
                            ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = true
                        }
                    })
                } else {
                    navController.popBackStack()
                    ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = true
                }
                junkScanFragmentCleaner.stopScanningFun()
            }
            stopScanningDialogue.show()
        }

        /**
         * Confirms stopping a virus scan. Both buttons clear the normal and deep scan pause flags.
         * Okay also logs an analytics event and resets the scan percentage to 0. It then pops the
         * back stack, after the interstitial when the same ad checks pass, and marks the
         * interstitial as dismissed.
         */
        fun stopVirusScanningDialogue(
            activity: Activity,
            navController: NavController
        ) {
            val binding =
                StopScanningDialogLayoutBinding.inflate(activity.layoutInflater)
            val stopScanningDialogue = MaterialAlertDialogBuilder(activity)
                .setView(binding.root)
                .setCancelable(true)
                .create()
            stopScanningDialogue.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.acbCancel.setOnClickListener {
                stopScanningDialogue.dismiss()
                VirusDetectFragmentCleaner.isVirusScanningPause = false
                VirusDeepDetectFragmentCleaner.isVirusDeepScanningPause = false
            }
            binding.acbOkay.setOnClickListener {
                stopScanningDialogue.dismiss()

                val firebaseAnalytics : FirebaseAnalytics =
                    FirebaseAnalytics.getInstance(activity)
                val eventParams : Bundle=Bundle()
                eventParams.putString(
                    "antivirus_stop_button_key",
                    "Antivirus Stop Button"
                )
                firebaseAnalytics.logEvent(
                    "Antivirus_Stop_Button",
                    eventParams
                )

                VirusDetectFragmentCleaner.isVirusScanningPause = false
                VirusDeepDetectFragmentCleaner.isVirusDeepScanningPause = false
                // The percentage is reset before leaving the screen, so a new scan does not start
                // from the old progress value.
                VirusDetectFragmentCleaner.percentage = 0

                if (AdManagerClass.zInterstitialAdInAdvance != null
                    && AdConstantsClass.isNetworkAvailable(activity)
                    && !SharedPrefsCleaner.getInAppPurchaseValue(activity)
                    && SharedPref.getBoolean(activity, "IS_INTERNET_DATA_AVAILABLE")
                    && UtilsConstants.isNetworkSpeedHigh(activity)
                ) {
                    AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                        override fun getAdCallBacks(flag: Boolean) {
                            navController.popBackStack()
                            ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = true
                        }
                    })
                } else {
                    navController.popBackStack()
                    ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = true
                }
            }
            stopScanningDialogue.show()
        }

        /**
         * Shows a feedback form that only the close icon can dismiss. Submit with text opens an
         * email draft containing the text plus device details. Submit with an empty field sets an
         * error on it instead. The form stays open after a send, so the user can submit again.
         */
        fun showFeedBackDialogue(activity: Activity) {
            val binding = DialogueFeedbackCleanerBinding.inflate(activity.layoutInflater)
            val dialogue = MaterialAlertDialogBuilder(activity)
                .setView(binding.root)
                .setCancelable(false)
                .create()
            dialogue.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.acivClose.setOnClickListener { dialogue.dismiss() }

            binding.actvSubmit.setOnClickListener {
                if (binding.tilFeedback.editText?.text.toString().isNotEmpty()) {
                    // The device block lists the kernel version and build incremental, API level,
                    // brand, model and product. For example, it adds "Device Api Level:" followed
                    // by the SDK number on its own line.
                    val osVersion =
                        "Device Info:\n            " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")"

                    val apiLevel =
                        "Device Api Level:\n            " + Build.VERSION.SDK_INT

                    val deviceBrand =
                        "Device / Model:\n             " + Build.BRAND
                    val deviceInfo =
                        osVersion + "\n             " + Build.MODEL + " (" + Build.PRODUCT + ")"

                    val message: String =
                        (" Message: " +
                                binding.tilFeedback.editText?.text + "\n\n\n\n" +
                                deviceBrand + "\n" +
                                apiLevel + "\n" +
                                deviceInfo)
                    sendFeedback(message, activity)
                } else {
                    binding.tilFeedback.editText
                        ?.error = activity.getString(R.string.field_cant_be_empty)
                }
            }
            dialogue.show()
        }

        /**
         * Uses ACTION_SENDTO with a mailto: URI, so only email apps can handle the draft. When no
         * app can handle it, the user sees a toast instead of a crash.
         */
        private fun sendFeedback(body: String, activity: Activity) {
            val intent = Intent(Intent.ACTION_SENDTO,)
            intent.setData(Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@appmaker.example"))
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                activity.resources.getString(R.string.app_name) + "to - Feedback"
            )
            intent.putExtra(Intent.EXTRA_TEXT, body)
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "No email app found", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Opens the developer page on the Play Store. If launching with FLAG_ACTIVITY_CLEAR_TASK
         * throws ActivityNotFoundException, it retries with a plain view intent. A second failure
         * is only logged.
         */
        fun showMoreApps(activity: Activity) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(PLAY_STORE_MORE_APP_BASE_URL)
            )

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            try {
                activity.startActivity(intent)

            } catch (_: ActivityNotFoundException) {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(PLAY_STORE_MORE_APP_BASE_URL)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Log.d(TAG, "showMoreApps: ${e.message}")
                }
            }
        }

        /**
         * Opens a share chooser with plain text: the recommendation string followed by this app's
         * Play Store details link. Any exception is logged, and nothing is shown to the user.
         */
        fun shareApplication(activity: Activity) {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    activity.getString(R.string.app_name)
                )
                // trimIndent drops the blank first and last lines and the shared indentation,
                // leaving the recommendation line with a trailing blank line before the link.
                val shareMessage = """
                
                ${activity.resources.getString(R.string.let_me_recommended)}
                
                
                """.trimIndent()
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    """$shareMessage${PLAY_STORE_APP_BASE_URL}com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan""".trimIndent()
                )
                activity.startActivity(Intent.createChooser(shareIntent, "Share App"))
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "shareApplication: ${e.message}")
            }
        }


        /**
         * Formats a byte count with binary units (1024 steps). Values below 1024 in magnitude
         * print as-is, so -500 gives "-500 B" and 0 gives "0 B". Larger values are shifted down by
         * 10 bits per unit letter and divided once more by 1024.0 when formatted. The output has
         * one decimal place in the default locale.
         */
        fun humanReadableByteCountBin(bytes: Long): String {
            val absB =
                if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else abs(bytes)
            if (absB < 1024) {
                return "$bytes B"
            }
            var value = absB
            val ci = StringCharacterIterator("KMGTPE")
            var i = 40
            // Each pass divides value by 1024 and moves the iterator one letter along "KMGTPE".
            // The current letter always matches the unit after the final division by 1024.0.
            while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
                value = value shr 10
                ci.next()
                i -= 10
            }
            // Multiplying by the sign puts the minus back for negative inputs, since the shifting
            // above works on the absolute value.
            value *= Math.signum(bytes.toDouble()).toLong()
            return String.format("%.1f %cB", value / 1024.0, ci.current())
        }

        /**
         * Builds a log prefix from the context's class name, or a fixed placeholder when the
         * context is null.
         */
        private fun getContextTag(context: Context?): String {
            if (context == null) {
                return "<???>: "
            }
            return "Utils: " + context.javaClass.simpleName + ": "
        }

        /**
         * Shows a plain framework alert with one button that cancels it. If showing the alert
         * throws, the error is logged under the context tag instead of reaching the caller.
         */
        private fun alert(context: Context, title: String, msg: String) {
            try {
                android.app.AlertDialog.Builder(context).setTitle(title)
                    .setMessage(msg).setPositiveButton(
                        context.getText(R.string.okay)
                    ) { dialog, _ -> dialog.cancel() }
                    .create().show()
            } catch (e: Throwable) {
                Log.e(
                    getContextTag(context),
                    ("\n                Error using " + title + "AlertDialog\n                " + e + "\n                " + e.message + "\n                ").trimIndent()
                )
            }
        }

        /**
         * Logs msg with the exception's string form and message at error level, then shows the
         * same text in an alert titled with the exception string. trimIndent strips the
         * indentation and the outer blank lines of the appended block, leaving the exception and
         * its message on separate lines after msg.
         */
        fun excMsg(context: Context, msg: String, t: Throwable) {
            val m: String = msg + ("\n" +
                    "             \n" +
                    "             " + context.getText(R.string.exception) + ": " + t + "\n" +
                    "             " + t.message + "\n" +
                    "             ").trimIndent()
            Log.e(TAG, getContextTag(context) + m)
            alert(context, context.getText(R.string.exception).toString(), m)
        }

        /**
         * Logs msg at info level and shows it in an alert titled with the information string.
         */
        fun infoMsg(context: Context, msg: String) {
            Log.i(TAG, getContextTag(context) + msg)
            alert(context, context.getText(R.string.information).toString(), msg)
        }

        /**
         * Logs msg at warning level and shows it in an alert titled with the warning string.
         */
        fun warnMsg(context: Context, msg: String) {
            Log.w(TAG, getContextTag(context) + msg)
            alert(context, context.getText(R.string.warning).toString(), msg)
        }

        /**
         * Copies the source file into dstDir under the same name, creating the parent directories
         * and the target file when they are missing. The copy runs in 8 KB chunks on the caller's
         * thread, and the file name is posted to actvName on the main thread. Any exception,
         * including a missing source, is logged and not rethrown.
         */
        fun copyFile(
            srcDir: String,
            dstDir: String,
            actvPercentage: AppCompatTextView,
            actvName: AppCompatTextView
        ) {
            try {
                val inputFile = File(srcDir)
                val outputFile = File(dstDir, inputFile.name)
                if (!outputFile.parentFile?.exists()!!) {
                    outputFile.parentFile!!.mkdirs()
                }
                if (!outputFile.exists()) {
                    outputFile.createNewFile()
                }

                val inStream = FileInputStream(inputFile)
                val outStream = FileOutputStream(outputFile)
                val size = inputFile.length()

                val buffer = ByteArray(8192)
                var read: Int
                var bytesCopied: Long = 0
                CoroutineScope(Dispatchers.Main).launch {
                    actvName.text = inputFile.name
                }
                try {
                    while (inStream.read(buffer).also { read = it } != -1) {
                        bytesCopied += read.toLong()
                        // An empty source never enters the loop, so this division never runs with
                        // a size of 0.
                        val p = bytesCopied * 100 / size
                        CoroutineScope(Dispatchers.Main).launch {
                        }

                        outStream.write(buffer, 0, read)

                    }
                } finally {
                    inStream.close()
                    outStream.close()
                }
            } catch (e: Exception) {
                Log.e(TAG, "copyFile: ${e.message}", e)
            }
        }

        /**
         * Copies a file like the overload above, but also updates actvPercentage after each chunk
         * and registers the copy with MediaStore. The MediaStore collection and MIME type follow
         * fileTypeCleaner: audio/mp3, image/jpeg or video/mp4. If the insert returns no URI, a
         * media-scanner broadcast is sent for the file instead.
         */
        fun copyFile(
            srcDir: String,
            dstDir: String,
            fileTypeCleaner: FileTypeCleaner,
            actvPercentage: AppCompatTextView,
            actvName: AppCompatTextView
        ) {
            try {
                val inputFile = File(srcDir)
                val outputFile = File(dstDir, inputFile.name)
                if (!outputFile.parentFile?.exists()!!) {
                    outputFile.parentFile!!.mkdirs()
                }
                if (!outputFile.exists()) {
                    outputFile.createNewFile()
                }

                val inStream = FileInputStream(inputFile)
                val outStream = FileOutputStream(outputFile)
                val size = inputFile.length()

                val buffer = ByteArray(8192)
                var read: Int
                var bytesCopied: Long = 0
                CoroutineScope(Dispatchers.Main).launch {
                    actvName.text = inputFile.name
                }
                try {
                    while (inStream.read(buffer).also { read = it } != -1) {
                        bytesCopied += read.toLong()
                        // Worked example: with a 16384-byte source, the first 8192-byte chunk
                        // gives 8192 * 100 / 16384 = 50, and the label shows "50%". Integer
                        // division rounds down.
                        val p = bytesCopied * 100 / size
                        // Each chunk launches its own main-thread coroutine. The label can
                        // therefore lag behind the copy, but it ends on the last value posted.
                        CoroutineScope(Dispatchers.Main).launch {
                            actvPercentage.text = "$p%"
                        }

                        outStream.write(buffer, 0, read)
                    }

                    // The MediaStore registration runs only after every chunk is written, and
                    // still inside the try. The streams are closed by the finally block whether or
                    // not the registration succeeds.
                    var uri: Uri? = null

                    when (fileTypeCleaner) {
                        FileTypeCleaner.AudioFile -> {
                            val values = ContentValues()
                            values.put(MediaStore.MediaColumns.TITLE, outputFile.name)
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                            values.put(MediaStore.MediaColumns.DATA, outputFile.absolutePath)
                            uri = App.instance.contentResolver
                                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                        }

                        FileTypeCleaner.ImageFile -> {
                            val values = ContentValues()
                            values.put(MediaStore.MediaColumns.TITLE, outputFile.name)
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            values.put(MediaStore.MediaColumns.DATA, outputFile.absolutePath)
                            uri = App.instance.contentResolver
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        }

                        FileTypeCleaner.VideoFile -> {
                            val values = ContentValues()
                            values.put(MediaStore.MediaColumns.TITLE, outputFile.name)
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                            values.put(MediaStore.MediaColumns.DATA, outputFile.absolutePath)
                            uri = App.instance.contentResolver
                                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                        }
                    }
                    if (uri == null) {
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data = Uri.fromFile(outputFile)
                        App.instance.sendBroadcast(intent)
                    }
                } finally {
                    inStream.close()
                    outStream.close()
                }
            } catch (e: Exception) {
                Log.e(TAG, "copyFile: ${e.message}", e)
            }
        }


        /**
         * Lists the direct children of a folder as unselected TrashFileCleaner items, leaving out
         * subdirectories and hidden files, largest first. listFiles returns null for a path that
         * cannot be listed, and that gives an empty list.
         */
        fun findFilesAndFolders(file: File): ArrayList<TrashFileCleaner> {
            val finalList = arrayListOf<TrashFileCleaner>()
            val files = file.listFiles()
            Log.e(TAG, "files size: ${files?.size}, files: $files")
            files?.let { filesArray ->
                for (child in filesArray) {
                    if (!child.isDirectory && !child.isHidden) finalList.add(
                        TrashFileCleaner(
                            isSelected = false,
                            file = child
                        )
                    )
                }
            }
            // sortBy sorts ascending by length, and reverse then puts the largest first. Files of
            // equal size end up in the reverse of their listing order.
            finalList.sortBy { it.file.length() }
            finalList.reverse()
            Log.e(TAG, "finalList size: ${finalList.size}, files: $finalList")
            return finalList
        }

        /**
         * Moves a file into destFile, treated as a directory, keeping its name. renameTo's result
         * is only logged, so the caller does not learn whether the move failed.
         */
        fun moveFile(sourceFile: String, destFile: String) {
            val inputFile = File(sourceFile)
            val outputFile = File(destFile, inputFile.name)
            val moved = inputFile.renameTo(outputFile)
            Log.e(TAG, "moveFile: moved: $moved")
        }

        /**
         * Reuses the exit dialog layout with the rate animation hidden and the texts replaced. The
         * button labelled back to home navigates to the home screen and clears
         * isvirusDeepDetectFragment. The button labelled cancel only dismisses the dialog.
         */
        fun showConfirmationDialog(
            activity: Activity,
            viewLifecycleOwner: LifecycleOwner
        ) {
            val binding = ExitDialogLayoutBinding.inflate(activity.layoutInflater)
            val exitDialogue = MaterialAlertDialogBuilder(activity)
                .setView(binding.root)
                .setCancelable(true)
                .create()
            exitDialogue.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.apply {
                lavRateUs.visibility = View.GONE
                titleTv.text = activity.resources.getString(R.string.detected_files)
                messageTV.text =
                    activity.resources.getString(R.string.following_files_have_detected)
                acbCancel.text = activity.resources.getString(R.string.back_to_home)
                acbOkay.text = activity.resources.getString(R.string.cancel)
            }
            binding.acbCancel.setOnClickListener {
                exitDialogue.dismiss()
                activity.findNavController(R.id.fcv_main)
                    .navigate(R.id.action_virusDetectItemFragment_to_homeScreen)
                // The deep-detect flag is cleared after navigation is requested, so the item
                // screen does not treat the next entry as coming from a deep scan.
                VirusDetectItemFragmentCleaner.isvirusDeepDetectFragment = false
            }
            binding.acbOkay.setOnClickListener {
                exitDialogue.dismiss()
            }
            exitDialogue.show()
        }
    }
}
