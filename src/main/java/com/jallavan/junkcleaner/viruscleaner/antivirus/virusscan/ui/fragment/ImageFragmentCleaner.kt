/*
 * Shows one image received through navigation arguments and offers share, info and delete actions
 * for it. onAttach keeps the Activity, and onViewCreated binds the view, logs an analytics event,
 * clears ConstantUtils.fragment_Value, then runs initVars, setupViews and subscribeListeners in
 * that order, because setupViews reads the image that initVars sets. Each resume starts a new
 * performance trace and each pause stops it. Deleting first resets the shared selection state in
 * FileListUtilCleaner, then removes the file, shows a loading dialog for one second, and pops back
 * only if the delete succeeded.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.View

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogImageDetailCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogWarningDeleteCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentImageCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateImageCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ImageFragmentCleaner :
    Fragment(R.layout.fragment_image_cleaner), View.OnClickListener {
    private var myTrace: Trace? = null

    /**
     * Within this class, activity refers to this field rather than the Fragment's own
     * getActivity(); it stays unset if the attaching context is not an Activity, and any later
     * read would then throw.
     */
    private lateinit var activity: Activity

    /**
     * The arguments are read lazily from the fragment's arguments Bundle on first access.
     */
    private val args: ImageFragmentCleanerArgs by navArgs()

    private lateinit var binding: FragmentImageCleanerBinding

    private var deleteLoadingDialog: Dialog? = null

    private lateinit var image: DuplicateImageCleaner

    /**
     * This holds the empty default until initVars copies the navigation argument in.
     */
    private var imageName: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) {
            activity = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before the other setup steps, since onClick compares
        // clicked views against views from this binding.
        binding = FragmentImageCleanerBinding.bind(view)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle1 = Bundle()
        bundle1.putString("Image_Fragment_View", "Image_Fragment_View")
        firebaseAnalytics.logEvent("Image_Fragment_View", bundle1)

        ConstantUtils.fragment_Value = ""
        initVars()
        setupViews()
        subscribeListeners()
    }

    override fun onResume() {
        super.onResume()
        // A new trace is made on each resume, so every visible period is timed separately, and the
        // !! cannot fail because the value was just assigned.
        myTrace = FirebasePerformance.getInstance().newTrace("ImageFragment");
        myTrace!!.start()
    }

    override fun onPause() {
        super.onPause()
        myTrace?.stop()
    }

    private fun initVars() {
        imageName = args.name

        image = args.image
    }

    private fun setupViews() {
        // The image cross-fades in, and the invalid-image drawable is shown if loading fails.
        val transition = DrawableTransitionOptions.withCrossFade()

        Glide
            .with(activity)
            .load(image.path)
            .error(R.drawable.ic_invalid_image_cleaner)
            .transition(transition)
            .into(binding.pvImage)
    }

    private fun subscribeListeners() {
        binding.acivShare.setOnClickListener(this)

        binding.acivInfo.setOnClickListener(this)

        binding.acivDelete.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Views are matched by equality against the binding's views; any other view is ignored.
        when (view) {
            binding.acivShare -> share()

            binding.acivInfo -> showInfoDialog()

            binding.acivDelete -> showDeleteDialog()
        }
    }

    private fun share() {
        // When the image has no path, the click does nothing.
        image.path?.let { path ->
            val file = File(path)

            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app whose paths cover this file; otherwise getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", file)

            val fileName = imageName

            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // The type is fixed as image/jpeg; image.mimetype is not used here.
            intent.type = "image/jpeg"
            intent.putExtra(Intent.EXTRA_STREAM, uri)

            activity.startActivity(Intent.createChooser(intent, "Share $fileName"))
        }
    }

    private fun showInfoDialog() {
        // This local binding shadows the fragment's binding field for the rest of the method.
        val binding = DialogImageDetailCleanerBinding.inflate(
            layoutInflater
        )

        // The dialog is not cancelable, so only the Okay button closes it.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        // The window background is made transparent so the layout's own background and shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.actvFileName.text = imageName

        binding.actvFileType.text = image.mimetype

        binding.actvFileSize.text = Formatter.formatFileSize(activity, image.size)

        val millis = image.dateModified
        // The pattern uses a 12-hour clock with an AM/PM marker and the default locale, and
        // dateModified is treated as milliseconds since the epoch.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")

        binding.actvFileModifiedTime.text = dateFormat.format(Date(millis))

        binding.actvFilePath.text = image.path

        binding.acbOkay.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showDeleteDialog() {
        val binding = DialogWarningDeleteCleanerBinding.inflate(
            layoutInflater
        )

        // Unlike the info dialog, this one can be dismissed by back or an outside tap, which
        // deletes nothing.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root)
            .setCancelable(true)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnNo.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnYes.setOnClickListener {
            dialog.dismiss()

            // If the path is null, the dialog just closes and nothing is deleted or reset.
            image.path?.let { imagePath ->
                FileListUtilCleaner.apply {
                    selectAll = true
                    firstTimeSelection = true
                    fromClick = true
                    updateList = true
                    duplicateGroupCleaners.clear()
                    selectedImages.clear()
                    selectedGroups.clear()
                }

                // File.delete returns false instead of throwing when the file cannot be removed.
                val isSuccess = File(imagePath).delete()

                // The loading dialog appears only after the delete has already finished, and it
                // stays up for the fixed delay below.
                showDeleteLoadingDialog()

                // After 1000 ms the loader closes; isAdded prevents navigating from a fragment
                // detached in the meantime, and on failure the user stays on this screen.
                Handler(Looper.getMainLooper()).postDelayed({
                    deleteLoadingDialog?.dismiss()

                    if (isSuccess && isAdded) {
                        findNavController().popBackStack()
                    }
                }, 1000)
            }
        }

        dialog.show()
    }

    private fun showDeleteLoadingDialog() {
        val binding = DialogDeleteLoadingCleanerBinding.inflate(
            layoutInflater
        )

        // The dialog is kept in a field so the delayed callback in showDeleteDialog can dismiss
        // it.
        deleteLoadingDialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        deleteLoadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        deleteLoadingDialog?.show()
    }
}
