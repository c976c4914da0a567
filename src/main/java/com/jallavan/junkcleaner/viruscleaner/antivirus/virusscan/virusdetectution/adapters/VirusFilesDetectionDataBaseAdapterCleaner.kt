/*
 * Lists detected virus files from the database in a RecyclerView and lets the user inspect or
 * delete each one. Rows are bound from VirusFilesClassCleaner records, while the name, date and
 * size are read from the file on disk each time a row binds. Tapping a row opens an info dialog.
 * The delete button opens a confirmation dialog that removes the file and its database row on the
 * IO dispatcher. When the adapter's list holds exactly one entry at that point, a full-screen
 * animation plays for six seconds, an interstitial ad may be shown, and the app navigates back to
 * the main list.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DeleteFilesDialogCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ItemFileCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.VirusDetectionFileInfoBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.WarningDialogLayoutCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the host Activity for inflating, dialogs, ads and navigation, and vmCleaner for removing
 * database rows. The list itself arrives through ListAdapter.submitList.
 */
class VirusFilesDetectionDataBaseAdapterCleaner(
    private val activity: Activity,
    val vmCleaner: VirusFilesViewModelCleaner,


    ) :
    ListAdapter<VirusFilesClassCleaner, VirusFilesDetectionDataBaseAdapterCleaner.ViewHolder>(
        DiffUtil()
    ) {

    inner class ViewHolder(binding: ItemFileCleanerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Opens the delete confirmation for the given item directly and fills no views, because
         * onBindViewHolder does all the view work.
         */
        fun bind(md: VirusFilesClassCleaner, position: Int, itemView: View) {
            showDeleteDialog(md, md.virusFilePath)
        }
    }

    /**
     * Tells ListAdapter how to diff submitted lists. Two records count as the same row when their
     * ids match, and as unchanged when equals holds.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<VirusFilesClassCleaner>() {
        override fun areItemsTheSame(
            oldItem: VirusFilesClassCleaner,
            newItem: VirusFilesClassCleaner
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: VirusFilesClassCleaner,
            newItem: VirusFilesClassCleaner
        ): Boolean = oldItem == newItem

    }

    override fun getItemId(position: Int): Long = position.toLong()

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }

    lateinit var binding: ItemFileCleanerBinding
    val TAG = "Virus_File_Adapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each call inflates a new row and overwrites this shared field. onBindViewHolder binds
        // the holder's own row instead.
        binding = ItemFileCleanerBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ViewHolder(binding)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads from the currently submitted list, so position must be within currentList bounds.
        val currentItem = getItem(position)
        val binding = ItemFileCleanerBinding.bind(holder.itemView)
        // INVISIBLE rather than GONE keeps the ignore button's space in the row layout.
        binding.acbIgnore.visibility = View.INVISIBLE
        binding.actvName.text = getFileName(currentItem.virusFilePath)
        binding.actvPath.text = currentItem.virusFilePath
        binding.actvDateModified.text = getLastModifiedDate(currentItem.virusFilePath)
        // File.length() returns 0 for a missing file, so such a row shows a zero size instead of
        // failing.
        binding.actvSize.text =
            Formatter.formatFileSize(activity, getFileSize(currentItem.virusFilePath))

        // A score of 0 or below hides the row, for example 0 gives GONE and 3 gives VISIBLE. The
        // else branch is needed because recycled holders keep the visibility from their last item.
        if (currentItem.virusFilesScore<=0){
            holder.itemView.visibility=View.GONE
        }else{
            holder.itemView.visibility=View.VISIBLE
        }


        // Listeners are replaced on every bind so each click acts on the item captured for this
        // position, not on a recycled holder's earlier item.
        binding.acbDelete.setOnClickListener {
            showDeleteDialog(currentItem, currentItem.virusFilePath)
        }

        holder.itemView.setOnClickListener {
            showMoreInfoDialog(currentItem)
        }

    }

    private fun getFileName(filePath: String): String {
        val file = File(filePath)
        return file.name
    }

    private fun getLastModifiedDate(filePath: String): String {
        val file = File(filePath)
        // File.lastModified() returns 0 when the file does not exist, so the text then shows the
        // epoch start in the local time zone.
        val lastModifiedTimestamp = file.lastModified()
        // Formats as a 12-hour time with an AM/PM marker, followed by month, day and year, using
        // the device locale.
        val sdf = SimpleDateFormat("hh:mm a MM-dd-yyyy", Locale.getDefault())
        return sdf.format(Date(lastModifiedTimestamp))
    }

    private fun getFileSize(filePath: String): Long {
        return File(filePath).length()
    }


 private fun showDeleteDialog(md: VirusFilesClassCleaner, filePath: String) {
        var warningDialogLayoutCleanerBinding =
            WarningDialogLayoutCleanerBinding.inflate(activity.layoutInflater)
        val deleteVIew = warningDialogLayoutCleanerBinding.root

        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(deleteVIew)
            .setCancelable(false)
            .create()
        // The window exists once create() has run, and the transparent background lets the
        // inflated layout's own shape show instead of the default dialog frame.
        var windowCenter: Window = dialog.window!!
        windowCenter.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        warningDialogLayoutCleanerBinding.apply {

            txtMsg.text = "Selected item will be delete permanently.\nDo you agree?"


            btnNo.setOnClickListener {

                dialog.dismiss()
            }

            btnYes.setOnClickListener {

                // Dismissed before the work starts, so the user cannot tap Yes twice on the same
                // dialog.
                dialog.dismiss()

                CoroutineScope(Dispatchers.IO).launch {

                    // The file is deleted first, and the database row is then removed by id
                    // whether or not the file deletion succeeded. Only the log line depends on the
                    // result.
                    val isDeleted = deleteFile(filePath)
                    val id=md.id
                    vmCleaner.deleteItemFromDById(id)
                    // Switches to Main because the next steps read currentList and create dialogs,
                    // which must happen on the UI thread.
                    withContext(Dispatchers.Main) {
                        if (isDeleted) {

                            Log.d(TAG, "showDeleteDialog: File Deleted")

                        } else {
                            Log.d(TAG, "showDeleteDialog: Failed to Delete: $filePath")

                        }

                       // The last item was removed, so finish the whole deletion flow
                       if (currentList.size == 1) {
                            deleteItemAndFile1(activity, dialog)
                            // Set right after the completion flow starts, so the message is in
                            // place before the delayed navigation runs.
                            ConstantUtils.fragment_Value =
                                activity.resources.getString(R.string.files_deleted_successfully)
                        }


                    }

                }


            }
        }
        dialog.show()

    }


    /**
     * Shows a full-screen, non-cancelable animation dialog and then, after a fixed delay,
     * navigates to the main list. deleteDialog is the confirmation dialog, which is dismissed
     * here.
     */
    private fun deleteItemAndFile1(activity: Activity, deleteDialog: Dialog) {
        var bindingDelete =
            DeleteFilesDialogCleanerBinding.inflate(activity.getLayoutInflater())

        var deleteDialog1 = Dialog(activity);

        deleteDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog1.setContentView(bindingDelete.root);
        deleteDialog1.setCancelable(false);
        deleteDialog1.setCanceledOnTouchOutside(false);
        if (deleteDialog1.getWindow() != null) {
            deleteDialog1.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        // MATCH_PARENT in both directions makes the animation dialog cover the whole screen.
        deleteDialog1.getWindow()!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        deleteDialog.dismiss()


        // Starts loading the interstitial now, so it has the six-second delay to become ready
        // before the check on zInterstitialAdInAdvance.
        AdManagerClass.loadInterstitialAd(activity, AdConstantsClass.getAntivirusInterstitialAdId(activity
        ))


        var lav_delete = bindingDelete.lavDelete
        loadMainScanAnim(
            "lottie/a101/data.json",
            "lottie/a101/images",
            lav_delete
        )



        // Play the delete animation for a while, then go back to the main list
        CoroutineScope(Dispatchers.IO).launch {
            // 6000 ms, so the animation plays for six seconds before navigation.
            delay(6000)
            withContext(Dispatchers.Main) {
                try {
                    // An ad is attempted only when the network is available and fast, the stored
                    // IS_INTERNET_DATA_AVAILABLE flag is true, and no in-app purchase is recorded.
                    // Every other case goes straight to navigation.
                    if (AdConstantsClass.isNetworkAvailable(activity) && UtilsConstants.isNetworkSpeedHigh(activity) && (SharedPref.getBoolean(
                            activity,
                            "IS_INTERNET_DATA_AVAILABLE"
                        )) && (!(SharedPrefsCleaner.getInAppPurchaseValue(activity)))

                    ) {
                        if (AdManagerClass.zInterstitialAdInAdvance != null) {
                            AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                                // Navigation runs inside the callback whatever value the ad
                                // reports, so the user reaches the main list after the ad closes
                                // or fails.
                                override fun getAdCallBacks(value: Boolean) {
                                    var bundle = Bundle()
                                    bundle.putBoolean(
                                        "IS_ANTIVIRUS_ACTIVE", true
                                    )
                                    // Each branch passes IS_ANTIVIRUS_ACTIVE = true to
                                    // mainCommonListFragment through the fcv_main nav host and
                                    // then closes the animation dialog.
                                    activity.findNavController(R.id.fcv_main)
                                        .navigate(R.id.mainCommonListFragment, bundle)
                                    deleteDialog1.dismiss()

                                }

                            })
                        } else {
                            val bundle = Bundle()
                            bundle.putBoolean(
                                "IS_ANTIVIRUS_ACTIVE", true
                            )
                            activity.findNavController(R.id.fcv_main)
                                .navigate(R.id.mainCommonListFragment, bundle)
                            deleteDialog1.dismiss()

                        }

                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean(
                            "IS_ANTIVIRUS_ACTIVE", true
                        )

                        activity.findNavController(R.id.fcv_main)
                            .navigate(R.id.mainCommonListFragment, bundle)
                        deleteDialog1.dismiss()

                    }
                } catch (e: Exception) {
                    Log.e(TAG, "deleteItemAndFile1: navigation failed", e)
                    // Dismissing a dialog on a finishing or destroyed activity can throw, so the
                    // dialog is closed only while the activity is still alive.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        deleteDialog1.dismiss()
                    }
                }

            }
        }

        deleteDialog1.show()
    }


    /**
     * The JSON path and the images folder are both asset paths. The folder tells Lottie where to
     * find the bitmaps that the JSON references.
     */
    private fun loadMainScanAnim(fileName: String, folderPath: String, animation: LottieAnimationView) {
        animation.setAnimation(fileName)
        animation.setImageAssetsFolder(folderPath)
        animation.playAnimation()

    }


    private fun showMoreInfoDialog(md: VirusFilesClassCleaner) {
        var virusDetectionFileInfoBinding =
            VirusDetectionFileInfoBinding.inflate(activity.layoutInflater)
        val moreInfoVIew = virusDetectionFileInfoBinding.root

        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(moreInfoVIew)
            .setCancelable(false)
            .create()
        var windowCenter: Window = dialog.window!!
        windowCenter.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        virusDetectionFileInfoBinding.apply {


            // Each section is hidden on its own when its field is empty. All
            // three texts are still assigned below.
            if (md.virusFilePath.isEmpty()) {
                packageCL.visibility = View.GONE
            }
            if (md.virusFileName.isEmpty()) {
                virusTypeCL.visibility = View.GONE
            }
            // Each text is assigned even when its section is hidden, so only visibility reflects
            // empty fields.
            if (md.virusFilesScore.toString().isEmpty()) {
                scoreCL.visibility = View.GONE
            }


            packageName.text = md.virusFilePath
            virusTypeTV.text = md.virusFileName
            virusScoreTV.text = md.virusFilesScore.toString()

            crossBtn.setOnClickListener {
                dialog.dismiss()
            }

        }
        dialog.show()

    }


    /**
     * File.delete() returns false instead of throwing when the file is missing or cannot be
     * removed, and the caller only logs that result.
     */
    private fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        return file.delete()
    }


}
