/*
 * Shows device storage usage and four tiles (video, audio, image, trash) that each log an
 * analytics event and then navigate to their own screen. onViewCreated binds the view, logs a
 * screen view, fetches the activity-scoped FilesViewModelCleaner, picks the RTL or LTR percentage
 * label and fills in the used and total size. A performance trace runs from each onResume to the
 * next onPause. showDialog leads to requestPermissions. On Android 11 and later that opens the
 * all-files-access settings through permissionLauncher, whose result either loads file lists into
 * the shared view model or leaves the screen.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DeepCleanScreenCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogPermissionCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.DiskStatusCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.viewModel.FilesViewModelCleaner
import kotlin.math.roundToInt

class DeepCleanScreenCleaner : Fragment(R.layout.deep_clean_screen_cleaner), View.OnClickListener {

    private val TAG: String = "Deep_Clean_Screen"
    private lateinit var binding: DeepCleanScreenCleanerBinding
    /**
     * Assigned in onAttach only when the context is an Activity; reading it before that, or when
     * it was never assigned, throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Requested only below Android 11; from Android 11 the all-files-access settings screen is
     * used instead.
     */
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Stays null until the first onResume, so the null-safe calls in onPause are needed.
     */
    private var myTrace: Trace? = null
    /**
     * Shared with other fragments of the same activity; the permission callback uses it, so
     * initData must have run before any permission result arrives.
     */
    private lateinit var filesViewModelCleaner: FilesViewModelCleaner

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. The callback ignores the returned result code and checks the real
     * permission state; below Android 11 it does nothing.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                FileListUtilCleaner.loadLists(activity, filesViewModelCleaner)
            } else {
                // Access still not granted after returning from settings, so the screen is left.
                findNavController().popBackStack()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) activity = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DeepCleanScreenCleanerBinding.bind(view)

        val bundle = Bundle().apply {
            putString("Deep_Cleaner_Fragment_Screen_View", "Deep_Cleaner_Fragment_Screen_View")
        }
        FirebaseAnalytics.getInstance(activity).logEvent("Deep_Cleaner_Fragment_Screen_View", bundle)

        // Set before any dialog can be shown; onDestroyView clears it, so dialog buttons pressed
        // after the view is gone do not touch navigation.
        isFragmentVisible = true
        // Must run before anything that reads filesViewModelCleaner.
        initData()

        setupViews()
        checkStatus()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        myTrace = FirebasePerformance.getInstance().newTrace("DeepCleanScreen")
        myTrace?.start()
    }

    override fun onPause() {
        super.onPause()
        myTrace?.stop()
    }

    private fun initData() {
        filesViewModelCleaner = ViewModelProvider(activity as ViewModelStoreOwner).get(FilesViewModelCleaner::class.java)
    }

    /**
     * True only between onViewCreated and onDestroyView.
     */
    private var isFragmentVisible = false

    private fun showDialog() {
        val dialogBinding = DialogPermissionCleanerBinding.inflate(layoutInflater)
        // Not cancelable, so only the two buttons can close it and each one decides what happens
        // next.
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(activity)
            .setView(dialogBinding.root)
            .setCancelable(false)

        val alertDialog = materialAlertDialogBuilder.create()
        // Removes the default dialog background so only the custom layout's own background shows.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.acbCancel.setOnClickListener {
            alertDialog.dismiss()
            if (isFragmentVisible) {
                findNavController().popBackStack()
            }
        }
        dialogBinding.acbOkay.setOnClickListener {
            alertDialog.dismiss()
            if (isFragmentVisible) {
                requestPermissions()
            }
        }
        alertDialog.show()
    }

    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    // Opens the per-app all-files-access page. On devices without that settings
                    // activity, launch throws ActivityNotFoundException, and the catch falls back
                    // to the general list of apps.
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    permissionLauncher.launch(intent)
                } catch (e: Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    permissionLauncher.launch(intent)
                }
            }
        } else {
            // The result for request code 123 goes to the activity's onRequestPermissionsResult,
            // not to permissionLauncher.
            ActivityCompat.requestPermissions(activity, permissions, 123)
        }
    }

    private fun setupViews() {
        // Only one of the two percentage labels is shown, chosen by the window's layout direction.
        if (activity.window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.actvPercAr.visibility = View.VISIBLE
            binding.actvPercOther.visibility = View.GONE
        } else {
            binding.actvPercAr.visibility = View.GONE
            binding.actvPercOther.visibility = View.VISIBLE
        }
    }

    private fun checkStatus() {
        val diskStatusCleaner = DiskStatusCleaner()
        // Bytes are divided by 2^30 and rounded to whole GB. For example, 64,000,000,000 bytes
        // gives about 59.6 and becomes 60.0. With 30,000,000,000 bytes used, that gives 28.0, and
        // the label reads "28.0 GB / 60.0 GB".
        val totalSpace = (diskStatusCleaner.getTotalSpace() / 1073741824f).roundToInt().toFloat()
        val usedSpace = (diskStatusCleaner.getUsedSpace() / 1073741824f).roundToInt().toFloat()
        // Computed from the rounded values, so 28 / 60 * 100 = 46.67 becomes 47. If total space
        // rounds to 0, the division gives NaN or infinity, and roundToInt throws
        // IllegalArgumentException.
        val percentUsedSpace = ((usedSpace / totalSpace) * 100).roundToInt()

        binding.actvPercentage.text = percentUsedSpace.toString()
        binding.actvStorage.text = "$usedSpace GB / $totalSpace GB"
    }

    private fun setupListeners() {
        binding.llcVideoFiles.setOnClickListener(this)
        binding.llcAudioFiles.setOnClickListener(this)
        binding.llcImageFiles.setOnClickListener(this)
        binding.llcTrashFiles.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // Matches by view identity. A null view or any view other than the four tiles falls
        // through with no action.
        when (p0) {
            binding.llcVideoFiles -> {
                // The tile's listener is detached while the handler runs and reattached
                // afterwards, so the tile is clickable again when the user returns.
                binding.llcVideoFiles.setOnClickListener(null)
                moveToVideosScreen()
                binding.llcVideoFiles.setOnClickListener(this)
            }
            binding.llcAudioFiles -> {
                binding.llcAudioFiles.setOnClickListener(null)
                moveToAudioScreen()
                binding.llcAudioFiles.setOnClickListener(this)
            }
            binding.llcImageFiles -> {
                binding.llcImageFiles.setOnClickListener(null)
                moveToImagesScreen()
                binding.llcImageFiles.setOnClickListener(this)
            }
            binding.llcTrashFiles -> {
                binding.llcTrashFiles.setOnClickListener(null)
                FirebaseAnalytics.getInstance(activity).logEvent("Deep_Clean_Trash_Files_Button", Bundle().apply {
                    putString("deep_clean_trash_files_key", "Deep Clean Trash Files Button")
                })
                val directions = DeepCleanScreenCleanerDirections.actionDeepCleanScreenToTrashFragment()
                safeNavigateFromNavController(this, directions)
                binding.llcTrashFiles.setOnClickListener(this)
            }
        }
    }

    private fun moveToImagesScreen() {
        FirebaseAnalytics.getInstance(activity).logEvent("Deep_Clean_Images_Button", Bundle().apply {
            putString("deep_clean_images_key", "Deep Clean Images Button")
        })
        val directions = DeepCleanScreenCleanerDirections.actionDeepCleanScreenToImagesFragment()
        safeNavigateFromNavController(this, directions)
    }

    private fun moveToAudioScreen() {
        FirebaseAnalytics.getInstance(activity).logEvent("Deep_Clean_Audios_Button", Bundle().apply {
            putString("deep_clean_audios_key", "Deep Clean Audios Button")
        })
        val directions = DeepCleanScreenCleanerDirections.actionDeepCleanScreenToAudiosFragment()
        safeNavigateFromNavController(this, directions)
    }

    private fun moveToVideosScreen() {
        FirebaseAnalytics.getInstance(activity).logEvent("Deep_Clean_Videos_Button", Bundle().apply {
            putString("deep_clean_videos_key", "Deep Clean Videos Button")
        })
        val directions = DeepCleanScreenCleanerDirections.actionDeepCleanScreenToVideosFragment()
        safeNavigateFromNavController(this, directions)
    }

    // Navigates only while the given fragment is still the current destination
    private fun safeNavigateFromNavController(fragment: Fragment, directions: NavDirections) {
        // Navigates only if this fragment's class name matches the current destination's
        // className. A repeated tap after the destination has already changed is then ignored,
        // rather than raising an unknown-action error.
        try {
            val navController = fragment.findNavController()
            val currentDestination = navController.currentDestination

            if (currentDestination is FragmentNavigator.Destination) {
                if (fragment.javaClass.name == currentDestination.className) {
                    navController.navigate(directions)
                }
            } else if (currentDestination is DialogFragmentNavigator.Destination) {
                if (fragment.javaClass.name == currentDestination.className) {
                    navController.navigate(directions)
                }
            }
        } catch (e: Exception) {
            // Retries without the destination check; an exception thrown here is not caught.
            val navController = fragment.findNavController()
            navController.navigate(directions)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the launcher and clears the visibility flag, so callbacks from a still-open
        // dialog skip navigation.
        permissionLauncher.unregister()
        isFragmentVisible = false
    }
}
