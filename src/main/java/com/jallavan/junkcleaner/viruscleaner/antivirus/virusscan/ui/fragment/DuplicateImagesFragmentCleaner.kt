/*
 * Finds duplicate images on the device, shows them in a list of groups and deletes the copies the
 * user selects. refresh() reloads the camera and other image lists from
 * DuplicateImagesUtilCleaner. It then either rebuilds the groups from the cache in
 * FileListUtilCleaner (showDuplicateImages) or runs a full scan on a background dispatcher
 * (findDuplicateImages) that ends on the main thread. Selection state lives in the
 * FileListUtilCleaner singleton (selectedImages, selectedGroups, selectAll, fromClick,
 * firstTimeSelection), so the menu, the adapter callbacks and the delete dialogs all read and
 * write the same sets. The activity must be attached before onCreate, and the binding must exist
 * before refresh() runs. Deleting more than five groups without a purchase goes through a premium
 * dialog first.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter.DuplicateGroupAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter.DuplicateImageAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteNewLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteWarningCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogPermissionCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogSelectionPremiumCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentDuplicateImagesCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateGroupCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateImageCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.InAppPremiumActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.DuplicateImagesUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.viewModel.FilesViewModelCleaner
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also serves as the click listener for both the group adapter and the nested image adapter;
 * showDuplicateImages registers this same instance for both roles.
 */
class DuplicateImagesFragmentCleaner : Fragment(R.layout.fragment_duplicate_images_cleaner),
    DuplicateGroupAdapterCleaner.OnClickListener, DuplicateImageAdapterCleaner.OnClickListener {
    /**
     * Activity-scoped view model obtained in initVars; it is handed to
     * FileListUtilCleaner.loadLists once all-files access is granted.
     */
    private lateinit var filesViewModelCleaner: FilesViewModelCleaner
    /**
     * Assigned in onViewCreated; refresh, showDelete and every dialog callback that touches views
     * depend on it being bound first.
     */
    lateinit var binding: FragmentDuplicateImagesCleanerBinding
    /**
     * Non-camera images from getImages; cleared and refilled on every refresh() before a scan
     * reads them.
     */
    val duplicateImageCleaners = arrayListOf<DuplicateImageCleaner>()
    /**
     * Camera images from getCameraImages; scanned separately from duplicateImageCleaners, but both
     * feed one shared progress total.
     */
    val duplicateCameraImages = arrayListOf<DuplicateImageCleaner>()
    /**
     * The list the group adapter displays; the adapter receives this instance, so it is mutated in
     * place and each change needs notifyDataSetChanged. The menu also reads it to decide which
     * items to show.
     */
    val groups = arrayListOf<DuplicateGroupCleaner>()
    /**
     * false means groups are ordered largest first; the sort menu items set it and then trigger
     * FileListUtilCleaner.refresh so the list is re-sorted.
     */
    private var sortAsc = false
    /**
     * true from onViewCreated until onDestroyView; dialog buttons check it before navigating or
     * requesting permissions.
     */
    var isFragmentVisible = false
    lateinit var adapter: DuplicateGroupAdapterCleaner
    private lateinit var handler: Handler
    lateinit var deleteLoadingDialog: Dialog
    private var myTrace: Trace? = null
    var position = 0
    /**
     * Last saved layout manager state, captured on scroll and in onPause, and restored in onResume
     * and after a new adapter is set, so the scroll position survives rebuilds.
     */
    var recyclerViewState: Parcelable? = null
    /**
     * Runtime permissions requested only below API 30; newer versions use the all-files access
     * settings screen instead.
     */
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * true between onAttach and onDetach; animator callbacks and setupMenu check it so they do not
     * touch views after detachment.
     */
    private var isAttached = false
    /**
     * Set in onAttach, which runs before onCreate, so initVars can already cast it to
     * ViewModelStoreOwner.
     */
    lateinit var activity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
        if (context is Activity) {
            activity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    /**
     * Runs on each emission of FileListUtilCleaner.refresh and ignores the value. It rebuilds the
     * list, then sets fromClick and firstTimeSelection back to true so later checkbox callbacks
     * count as user clicks again.
     */
    private val observer = Observer { _: Boolean ->
        refresh()
        FileListUtilCleaner.fromClick = true
        FileListUtilCleaner.firstTimeSelection = true
    }
    /**
     * Saves the list state on every scroll event, so the saved state is current even if the view
     * is torn down without onPause reaching it.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (binding.rvDuplicateGroups.layoutManager?.onSaveInstanceState() != null) {
                recyclerViewState = binding.rvDuplicateGroups.layoutManager?.onSaveInstanceState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initVars clears the shared selection, so each new instance starts with nothing selected,
        // even if another screen left items in the singleton sets.
        initVars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is created before refresh(), which writes to the progress bar and counter
        // views straight away.
        binding =
            FragmentDuplicateImagesCleanerBinding.bind(view)
        FirebaseAnalytics.getInstance(activity).apply {
            logEvent("Duplicate_Images_Fragment_Screen_View", Bundle().apply {
                putString(
                    "Duplicate_Images_Fragment_Screen_View", "Duplicate_Images_Fragment_Screen_View"
                )
            })
        }
        // Set before refresh() and setupListeners() so dialogs opened from here see the screen as
        // live.
        isFragmentVisible = true
        refresh()
        setupListeners()

    }

    override fun onPause() {
        super.onPause()
        // Stops the trace started in onResume, so each resume-to-pause period is reported as a
        // separate trace.
        myTrace?.stop()
        // onSaveInstanceState is called twice; the first call only checks that a layout manager
        // returned a state.
        if (binding.rvDuplicateGroups.layoutManager?.onSaveInstanceState() != null) {
            recyclerViewState = binding.rvDuplicateGroups.layoutManager?.onSaveInstanceState()
        }
    }

    override fun onResume() {
        super.onResume()
        val firebasePerformance: FirebasePerformance = FirebasePerformance.getInstance()
        // A new trace object is created on each resume because a stopped trace cannot be
        // restarted.
        myTrace = firebasePerformance.newTrace("DuplicateImagesFragment")
        myTrace?.start()
        // Restores the position saved in onPause or by the scroll listener.
        if (recyclerViewState != null) {
            binding.rvDuplicateGroups.layoutManager?.onRestoreInstanceState(
                recyclerViewState
            )
        }
    }

    /**
     * Shows a permission explanation dialog that cannot be dismissed by tapping outside, so the
     * user must pick a button. Cancel leaves the screen and Okay starts requestPermissions.
     */
    private fun showDialog() = DialogPermissionCleanerBinding.inflate(
        layoutInflater
    ).run {
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(root)
            .setCancelable(false)
            .create()
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        acbCancel.setOnClickListener {
            dialog.dismiss()
            // The flag check stops navigation when the view has already been destroyed while the
            // dialog was open.
            if (isFragmentVisible) {
                findNavController().popBackStack()
            }
        }

        acbOkay.setOnClickListener {
            dialog.dismiss()
            if (isFragmentVisible) {
                requestPermissions()
            }
        }
        dialog.show()
    }

    /**
     * On API 30 and above, opens the all-files access settings screen through permissionLauncher,
     * but only when access is not already granted. Below that, it asks for the legacy read and
     * write permissions.
     */
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // Tries the screen for this package first. If no activity handles that intent, the
                // launch throws, and the catch opens the general all-files access screen instead.
                try {
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", activity.packageName, null)
                    ).apply {
                        permissionLauncher.launch(this)
                    }

                } catch (e: Exception) {
                    Intent().apply {
                        action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        permissionLauncher.launch(this)
                    }
                }
            }
        } else {
            // The result of this request goes to the activity's permission callback, not to
            // permissionLauncher, so nothing in this class reacts to it.
            ActivityCompat.requestPermissions(activity, permissions, 123)
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. The callback ignores the result code and
     * checks isExternalStorageManager directly, and it does nothing below API 30.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // We have Manage All Files Access permission, you can proceed with your
                    // file operations.
                    FileListUtilCleaner.loadLists(activity, filesViewModelCleaner)
                    setupMenu()
                    refresh() // Call a function to perform file operations
                    setupListeners()
                    Toast.makeText(
                        activity, R.string.permission_granted, Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The Manage All Files Access permission was denied.
                    Toast.makeText(activity, R.string.permission_denied, Toast.LENGTH_SHORT)
                        .show()
                    // If access is denied, the screen is closed because there is nothing it can
                    // scan.
                    findNavController().popBackStack()
                }
            }
        }

    internal fun setupMenu() {
        // viewLifecycleOwner throws when no view exists, so the provider is added only while the
        // view is alive and the fragment is attached and not being removed.
        if (view != null && isAdded && !isRemoving) {
            (activity as MenuHost).run {
                if (isAttached)
                    // The provider is tied to viewLifecycleOwner at CREATED, so it is removed with
                    // the view and each view lifetime adds its own.
                    addMenuProvider(object : MenuProvider {
                        override fun onPrepareMenu(menu: Menu) {
                            super.onPrepareMenu(menu)
                            // Sort and select-all are hidden when there are no groups; this runs
                            // whenever the host invalidates the menu.
                            menu.findItem(R.id.item_sort)?.isVisible = groups.isNotEmpty()
                            menu.findItem(R.id.item_select_all)?.isVisible =
                                groups.isNotEmpty()
                        }

                        override fun onCreateMenu(
                            menu: Menu, menuInflater: MenuInflater
                        ) = menuInflater.inflate(R.menu.tb_menu_cleaner, menu)

                        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                            try {
                                when (menuItem.itemId) {
                                    // Toggles selection of all groups. The counter turns red above
                                    // five groups, the same limit that setupListeners uses to show
                                    // the premium dialog.
                                    R.id.item_select_all -> {
                                        selectAll()
                                        binding.actvSelectedGroupsCount.text =
                                            "${FileListUtilCleaner.selectedGroups.size}" + activity.getString(
                                                R.string.groups_selected
                                            )
                                        if (FileListUtilCleaner.selectedGroups.size > 5) {
                                            binding.actvSelectedGroupsCount.setTextColor(
                                                activity.resources.getColor(R.color.red_A100)
                                            )
                                        } else {
                                            binding.actvSelectedGroupsCount.setTextColor(
                                                activity.resources.getColor(R.color.blue_100)
                                            )
                                        }
                                    }

                                    R.id.item_sort_by_size_desc -> {
                                        // Only the flag changes here. FileListUtilCleaner.refresh
                                        // then fires the observer, which calls refresh() and,
                                        // while a cache exists, re-sorts it in
                                        // showDuplicateImages.
                                        sortAsc = false
                                        FileListUtilCleaner.refresh()
                                        FileListUtilCleaner.fromClick = true
                                        FileListUtilCleaner.firstTimeSelection = true

                                    }

                                    R.id.item_sort_by_size_asc -> {
                                        sortAsc = true
                                        FileListUtilCleaner.refresh()
                                        FileListUtilCleaner.fromClick = true
                                        FileListUtilCleaner.firstTimeSelection = true
                                    }

                                    else -> return false
                                }
                            } catch (e: Exception) {
                                Log.e(
                                    "DebugDeviceCleaner", "onMenuItemSelected: " + e.message, e
                                )
                                findNavController().popBackStack()
                                return false
                            }
                            return true
                        }
                    }, viewLifecycleOwner, Lifecycle.State.CREATED)
            }
        }
    }


    /**
     * Toggles FileListUtilCleaner.selectAll: when it is true, every group is selected with all
     * images except the first. For example, groups of 3 and 2 images give 3 selected images and 2
     * groups. When it is false, everything is cleared. fromClick is false while the adapter
     * rebinds, so onGroupChecked ignores the checkbox callbacks this causes.
     */
    private fun selectAll() {
        FileListUtilCleaner.fromClick = false
        FileListUtilCleaner.firstTimeSelection = true
        // The flag is flipped in both branches, so successive presses alternate between selecting
        // and clearing.
        if (FileListUtilCleaner.selectAll) {
            FileListUtilCleaner.selectAll = !FileListUtilCleaner.selectAll
            FileListUtilCleaner.selectedGroups.clear()
            FileListUtilCleaner.selectedImages.clear()
            groups.forEach { group ->
                group.duplicateImageCleaners.forEach { image ->
                    if (group.duplicateImageCleaners.indexOf(image) == 0) {
                        image.isChecked = false
                    } else {
                        image.isChecked = true
                        if (!FileListUtilCleaner.selectedImages.contains(image)) {
                            FileListUtilCleaner.selectedImages.add(image)
                        }
                    }
                }
                if (!FileListUtilCleaner.selectedGroups.contains(group)) {
                    FileListUtilCleaner.selectedGroups.add(group)
                }
            }
        } else {
            FileListUtilCleaner.selectAll = !FileListUtilCleaner.selectAll
            groups.forEach { group ->
                group.duplicateImageCleaners.forEach { image ->
                    image.isChecked = false
                }
            }
            FileListUtilCleaner.selectedGroups.clear()
            FileListUtilCleaner.selectedImages.clear()
        }
        // Rebinds the whole list so every group and image checkbox reflects the new states.
        adapter.notifyDataSetChanged()
        // The button label shows the selected image count and their total size from
        // getSelectedImagesSize.
        binding.acbDeleteImages.text =
            "${activity.getString(R.string.delete)} ${FileListUtilCleaner.selectedImages.size} (${
                FileListUtilCleaner.getSelectedImagesSize(activity)
            })"
        // The 100 ms delay lets the rebind callbacks pass while fromClick is still false; after
        // that, user clicks are handled again.
        Handler(Looper.getMainLooper()).postDelayed({
            FileListUtilCleaner.fromClick = true
        }, 100)
    }

    private fun initVars() {
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        filesViewModelCleaner =
            ViewModelProvider(activity as ViewModelStoreOwner).get(
                FilesViewModelCleaner::class.java
            )
        FileListUtilCleaner.selectedImages.clear()
        FileListUtilCleaner.selectedGroups.clear()
        FileListUtilCleaner.firstTimeSelection = true
        FileListUtilCleaner.fromClick = true
    }

    /**
     * Resets the progress and counter views, reloads both image lists, and then picks a path. A
     * non-empty cached group list with updateList false is reused by showDuplicateImages;
     * otherwise a full scan runs.
     */
    private fun refresh() {
        // A new main-thread handler is created on each refresh.
        handler = Handler(Looper.getMainLooper())
        duplicateCameraImages.clear()
        duplicateCameraImages.addAll(DuplicateImagesUtilCleaner.getCameraImages(activity))
        duplicateImageCleaners.clear()
        duplicateImageCleaners.addAll(DuplicateImagesUtilCleaner.getImages(activity))
        binding.pbLoading.progress = 0
        binding.pbLoading.max = 100
        binding.actvSelectedGroupsCount.isGone =
            SharedPrefsCleaner.getInAppPurchaseValue(activity)
        // The counter starts at zero groups in the normal blue color until groups are shown.
        binding.actvSelectedGroupsCount.text =
            "${0}" + activity.getString(R.string.groups_selected)
        binding.actvSelectedGroupsCount.setTextColor(activity.resources.getColor(R.color.blue_100))
        binding.actvSelectedGroupsCount.isVisible = false
        if (FileListUtilCleaner.duplicateGroupCleaners.isNotEmpty() && !FileListUtilCleaner.updateList) {
            showDuplicateImages()
        } else {
            findDuplicateImages()
        }
    }

    private fun findDuplicateImages() {
        // updateList is cleared first, so the next refresh() reuses the cache instead of scanning
        // again.
        FileListUtilCleaner.updateList = false
        binding.lavFindDuplicateImages.isVisible = true
        binding.actvScanning.isVisible = true
        // Empties the visible list right away so stale groups are not shown during the scan.
        groups.clear()
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
        // Runs on Default inside the view's lifecycle scope, so the scan is cancelled if the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // Both scans share one denominator, so the progress bar covers both passes. For
            // example, 40 camera and 60 other images give a total of 100.
            val totalDuplicateImages = duplicateCameraImages.size + duplicateImageCleaners.size
            val duplicateCameraGrouped = DuplicateImagesUtilCleaner.findDuplicateCameraImages(
                activity,
                duplicateCameraImages,
                binding.pbLoading,
                binding.actvPercentage,
                totalDuplicateImages
            )
            val duplicateImagesGrouped = DuplicateImagesUtilCleaner.findDuplicateImages(
                activity,
                duplicateImageCleaners,
                binding.pbLoading,
                binding.actvPercentage,
                totalDuplicateImages
            )

            // Counts every image in groups that have more than one image, including the first
            // image that is kept. For example, groups of sizes 3, 1 and 2 keep the groups of 3 and
            // 2 and give a total of 5.
            var totalDuplicateSize = 0
            val filteredDuplicateCameraGroups = arrayListOf<DuplicateGroupCleaner>()
            val filteredDuplicateGroups = arrayListOf<DuplicateGroupCleaner>()
            duplicateCameraGrouped.forEach {
                if (it.duplicateImageCleaners.size > 1) {
                    filteredDuplicateCameraGroups.add(it)
                    totalDuplicateSize += it.duplicateImageCleaners.size
                }
            }
            duplicateImagesGrouped.forEach {
                if (it.duplicateImageCleaners.size > 1) {
                    filteredDuplicateGroups.add(it)
                    totalDuplicateSize += it.duplicateImageCleaners.size
                }
            }
            withContext(Dispatchers.Main) {
                binding.apply {
                    binding.actvPercentage.isInvisible = true
                    // Animates the bar and percentage from 0 to 100 over one second. The next
                    // block does not wait for the animation, and the isAttached check skips
                    // updates after detachment.
                    ValueAnimator.ofInt(0, 100).run {
                        duration = 1000L
                        addUpdateListener {
                            if (isAttached) {
                                pbLoading.progress = it.animatedValue as Int
                                actvPercentage.text = it.animatedValue.toString() + "%"
                            }
                        }
                        start()
                    }
                }
            }
            withContext(Dispatchers.Main) {
                groups.clear()
                groups.addAll(filteredDuplicateCameraGroups)
                groups.addAll(filteredDuplicateGroups)
                // Sorts ascending by image count and reverses for largest first. For example,
                // sizes [2, 4, 3] become [2, 3, 4], then [4, 3, 2].
                groups.sortWith(compareBy { it.duplicateImageCleaners.size })
                if (!sortAsc) groups.reverse()
                // Default selection marks every image except the first in each group. The shared
                // sets are not cleared here, so selections already present are kept and duplicates
                // are skipped.
                groups.forEach { group ->
                    group.duplicateImageCleaners.forEach { image ->
                        if (group.duplicateImageCleaners.indexOf(image) == 0) {
                            image.isChecked = false
                        } else {
                            image.isChecked = true
                            if (!FileListUtilCleaner.selectedImages.contains(image)) {
                                FileListUtilCleaner.selectedImages.add(image)
                            }
                        }
                    }
                    if (!FileListUtilCleaner.selectedGroups.contains(group)) {
                        FileListUtilCleaner.selectedGroups.add(group)
                    }
                }
                // The loading views are hidden, then the groups are shown with the saved scroll
                // state, published to FileListUtilCleaner as the cache that refresh() reuses, and
                // the menu is set up.
                HideLoadingCoroutine(this@DuplicateImagesFragmentCleaner).invokeSuspend()
                ShowResultsCoroutine(
                    this@DuplicateImagesFragmentCleaner,
                    Ref.IntRef().apply { element = totalDuplicateSize }
                ).invokeSuspend()
            }

        }
    }

    /**
     * Rebuilds the list from the cached FileListUtilCleaner.duplicateGroupCleaners without
     * rescanning. The groups are re-sorted by image count, largest first unless sortAsc is set.
     * Existing isChecked states are kept. A checked image adds itself and its group to the shared
     * selection. An unchecked image after the first removes its group. Groups with one image or
     * fewer are dropped only after this pass.
     */
    private fun showDuplicateImages() {
        groups.clear()
        groups.addAll(FileListUtilCleaner.duplicateGroupCleaners)
        groups.sortWith(compareBy { it.duplicateImageCleaners.size })
        if (!sortAsc) groups.reverse()
        val filteredGroups = arrayListOf<DuplicateGroupCleaner>()
        groups.forEach { group ->
            group.duplicateImageCleaners.forEach { image ->
                if (group.duplicateImageCleaners.indexOf(image) == 0 && !image.isChecked) {
                    image.isChecked = false
                } else {
                    if (image.isChecked) {
                        if (!FileListUtilCleaner.selectedImages.contains(image)) {
                            FileListUtilCleaner.selectedImages.add(image)
                        }
                        if (!FileListUtilCleaner.selectedGroups.contains(group)) {
                            FileListUtilCleaner.selectedGroups.add(group)
                        }
                    } else {
                        if (FileListUtilCleaner.selectedGroups.contains(group)) {
                            FileListUtilCleaner.selectedGroups.remove(group)
                        }
                    }
                }
            }
            // Only groups that still have at least two images are kept for display.
            if (group.duplicateImageCleaners.size > 1) {
                filteredGroups.add(group)
            }
        }
        groups.clear()
        groups.addAll(filteredGroups)
        binding.apply {
            binding.pbLoading.isGone = true
            binding.actvScanning.isGone = true
            binding.lavFindDuplicateImages.isGone = true
            binding.actvPercentage.isGone = true
            rvDuplicateGroups.isVisible = true
            // Each call installs a new LinearLayoutManager, which loses the scroll position; that
            // is why the saved state is restored after the adapter is set.
            rvDuplicateGroups.setHasFixedSize(true)
            rvDuplicateGroups.itemAnimator = null
            rvDuplicateGroups.layoutManager = LinearLayoutManager(activity)
            // A new adapter is built on every call around the shared groups list; its callback
            // toggles the delete button through showDelete.
            adapter = DuplicateGroupAdapterCleaner(
                activity, groups, binding.acbDeleteImages
            ) { state -> showDelete(state) }
            rvDuplicateGroups.adapter = adapter
            adapter.setOnClickListener(
                this@DuplicateImagesFragmentCleaner, this@DuplicateImagesFragmentCleaner
            )
            if (recyclerViewState != null) {
                binding.rvDuplicateGroups.layoutManager?.onRestoreInstanceState(recyclerViewState)
            }
            actvSelectedGroupsCount.isGone =
                SharedPrefsCleaner.getInAppPurchaseValue(activity)
            // An empty state appears when no groups remain, and the delete button is shown only
            // when groups exist.
            llcEmpty.isVisible = groups.isEmpty()
            showDelete(groups.isNotEmpty())
            binding.acbDeleteImages.text =
                "${activity.getString(R.string.delete)} ${FileListUtilCleaner.selectedImages.size} (${
                    FileListUtilCleaner.getSelectedImagesSize(
                        activity
                    )
                })"
            actvSelectedGroupsCount.text =
                "${FileListUtilCleaner.selectedGroups.size}" + activity.getString(R.string.groups_selected)
            // More than five selected groups turns the counter red, matching the premium limit for
            // deletion.
            if (FileListUtilCleaner.selectedGroups.size > 5) {
                actvSelectedGroupsCount.setTextColor(
                    activity.resources.getColor(R.color.red_A100)
                )
            } else {
                actvSelectedGroupsCount.setTextColor(
                    activity.resources.getColor(R.color.blue_100)
                )
            }
        }
    }

    /**
     * Acts only when fromClick is true, so programmatic checkbox changes during select-all are
     * ignored. Checking a group selects it and all its images except the first, which is unchecked
     * and removed from the set. Unchecking removes the group and every image in it.
     */
    override fun onGroupChecked(
        position: Int,
        group: DuplicateGroupCleaner,
        state: Boolean,
        duplicateImageAdapterCleaner: DuplicateImageAdapterCleaner
    ) {
        if (FileListUtilCleaner.fromClick) {
            if (state) {
                if (!FileListUtilCleaner.selectedGroups.contains(group)) {
                    FileListUtilCleaner.selectedGroups.add(group)
                }
                group.duplicateImageCleaners.forEachIndexed { index, cleaner ->
                    if (index == 0) {
                        if (cleaner.isChecked) {
                            FileListUtilCleaner.selectedImages.remove(cleaner)
                            cleaner.isChecked = false
                        }
                    } else {
                        cleaner.isChecked = true
                        if (!FileListUtilCleaner.selectedImages.contains(cleaner)) {
                            FileListUtilCleaner.selectedImages.add(cleaner)
                        }
                        // The nested image adapter is refreshed once, when the loop reaches the
                        // last image, rather than after every image.
                        if (index == group.duplicateImageCleaners.size - 1) {
                            duplicateImageAdapterCleaner.notifyDataSetChanged()
                        }
                    }
                }
                binding.acbDeleteImages.text =
                    "${activity.getString(R.string.delete)} ${FileListUtilCleaner.selectedImages.size} (${
                        FileListUtilCleaner.getSelectedImagesSize(
                            activity
                        )
                    })"

            } else {
                FileListUtilCleaner.selectedGroups.remove(group)
                group.duplicateImageCleaners.forEachIndexed { index, cleaner ->
                    FileListUtilCleaner.selectedImages.remove(cleaner)
                    cleaner.isChecked = false
                    if (index == group.duplicateImageCleaners.size - 1) {
                        duplicateImageAdapterCleaner.notifyDataSetChanged()
                    }
                    // Whenever the selection becomes empty during the loop, firstTimeSelection is
                    // reset and the outer list is rebound.
                    if (FileListUtilCleaner.selectedImages.size == 0) {
                        FileListUtilCleaner.firstTimeSelection = true
                        adapter.notifyDataSetChanged()
                    }
                }
                binding.acbDeleteImages.text =
                    "${activity.getString(R.string.delete)} ${FileListUtilCleaner.selectedImages.size} (${
                        FileListUtilCleaner.getSelectedImagesSize(
                            activity
                        )
                    })"
            }
        }

        // The counter is updated even when fromClick is false, so it still follows programmatic
        // changes.
        binding.actvSelectedGroupsCount.text =
            "${FileListUtilCleaner.selectedGroups.size}" + activity.getString(R.string.groups_selected)
        if (FileListUtilCleaner.selectedGroups.size > 5) {
            binding.actvSelectedGroupsCount.setTextColor(
                activity.resources.getColor(R.color.red_A100)
            )
        } else {
            binding.actvSelectedGroupsCount.setTextColor(
                activity.resources.getColor(R.color.blue_100)
            )
        }
    }

    /**
     * Opens the single image screen with the image name and object through the generated
     * directions.
     */
    override fun onImageClick(name: String, image: DuplicateImageCleaner) {
        DuplicateImagesFragmentCleanerDirections
            .actionDuplicateImagesFragmentToImageFragment(name, image).also { safeNavigateFromNavController(this, it) }
    }



    /**
     * Navigates only when the current destination is this fragment's own class, so a second tap
     * after navigation has started does nothing. Destinations of any other kind are ignored. If
     * the check throws, the catch navigates without it.
     */
    private fun safeNavigateFromNavController(fragment: Fragment, directions: NavDirections) {
        try {
            val navController = fragment.findNavController()
            val currentDestination = navController.currentDestination
            if (currentDestination is FragmentNavigator.Destination) {
                if (fragment::class.java.name == currentDestination.className) {
                    navController.navigate(directions)
                }
            } else if (currentDestination is DialogFragmentNavigator.Destination) {
                if (fragment::class.java.name == currentDestination.className) {
                    navController.navigate(directions)
                }
            }
        } catch (e: Exception) {
            fragment.findNavController().navigate(directions)
        }
    }

    internal fun showDelete(value: Boolean) {
        // Visibility only; the button text is set separately wherever the selection changes.
        binding.acbDeleteImages.isVisible = value
    }

    private fun setupListeners() {
        // Observed with viewLifecycleOwner, so the observer stops with the view as well as through
        // the explicit removal in onDestroyView.
        FileListUtilCleaner.refresh.observe(viewLifecycleOwner, observer)
        binding.acbDeleteImages.setOnClickListener {
            // Non-purchasers with more than five selected groups get the premium dialog; everyone
            // else goes straight to the delete confirmation.
            if (FileListUtilCleaner.selectedGroups.size > 5 && !SharedPrefsCleaner.getInAppPurchaseValue(
                    activity
                )
            ) {
                showPremiumDialog()
            } else {
                // The shared selectedImages list itself is passed, not a snapshot, so later
                // changes to the selection are visible to the worker.
                showDeleteDialog(FileListUtilCleaner.selectedImages)
            }
        }
        binding.rvDuplicateGroups.addOnScrollListener(scrollListener)
    }

    /**
     * Offers three choices: close, delete only five groups, or open the purchase screen.
     */
    private fun showPremiumDialog() {
        DialogSelectionPremiumCleanerBinding.inflate(
            layoutInflater
        ).run {
            val dialog = MaterialAlertDialogBuilder(activity)
                .setView(root)
                .setCancelable(false)
                .create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            acivClose.setOnClickListener {
                dialog.dismiss()
            }

            acbDeleteFive.setOnClickListener {
                dialog.dismiss()
                showDeleteFiveGroupsDialog()
            }

            acbPurchaseNow.setOnClickListener {
                dialog.dismiss()
                activity.startActivity(Intent(activity, InAppPremiumActivityCleaner::class.java))
            }
            dialog.show()
        }

    }

    /**
     * Confirms the five-group deletion, shows a loading dialog that matches the purchase state,
     * and starts the worker after 500 ms.
     */
    private fun showDeleteFiveGroupsDialog() {
        DialogDeleteWarningCleanerBinding.inflate(layoutInflater).run {
            val dialog = MaterialAlertDialogBuilder(activity)
                .setView(root)
                .setCancelable(true)
                .create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            acbCancel.setOnClickListener {
                dialog.dismiss()
            }

            acbDelete.setOnClickListener {
                dialog.dismiss()
                if (!SharedPrefsCleaner.getInAppPurchaseValue(activity)) {
                    showDeleteLoadingDialog()
                } else {
                    showDeletePremiumLoadingDialog()
                }
                // A standalone CoroutineScope is not tied to the fragment's lifecycle, so the
                // worker keeps running if the user leaves the screen.
                CoroutineScope(Dispatchers.Default).launch {
                    delay(500)
                    ShowDeleteFiveGroupsWorker(this@DuplicateImagesFragmentCleaner).run()
                }
            }
            dialog.show()
        }
    }

    /**
     * Confirms deletion of the given images. The interstitial ad starts loading before the dialog
     * closes, and the worker starts after a 500 ms pause on a scope not tied to the lifecycle.
     */
    private fun showDeleteDialog(selectedImages: ArrayList<DuplicateImageCleaner>) {
        DialogDeleteWarningCleanerBinding.inflate(
            layoutInflater
        ).run {
            val dialog = MaterialAlertDialogBuilder(activity)
                .setView(root)
                .setCancelable(true)
                .create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            acbCancel.setOnClickListener {
                dialog.dismiss()
            }

            acbDelete.setOnClickListener {
                AdManagerClass.loadInterstitialAd(
                    activity, AdConstantsClass.getDuplicateImagesInterstitialAdId(activity)
                )
                dialog.dismiss()
                if (!SharedPrefsCleaner.getInAppPurchaseValue(activity)) {
                    showDeleteLoadingDialog()
                } else {
                    showDeletePremiumLoadingDialog()
                }
                CoroutineScope(Dispatchers.Default).launch {
                    delay(500)
                    ShowDeleteDialogWorker(selectedImages, this@DuplicateImagesFragmentCleaner).run()
                }
            }
            dialog.show()
        }
    }

    /**
     * Deletes the MediaStore files row whose data column equals the absolute path. If the file
     * still exists, the same delete runs once more. The result comes from File.exists afterwards,
     * not from the number of deleted rows.
     */
    fun delete(context: Context, file: File): Boolean {
        var selectionArgs: Array<String?> = arrayOf(file.absolutePath)
        val contentResolver = context.contentResolver
        val filesUri = MediaStore.Files.getContentUri("external")
        contentResolver.delete(filesUri, MediaStore.Files.FileColumns.DATA + "=?", selectionArgs)
        if (file.exists()) {
            selectionArgs = arrayOf(file.absolutePath)
            contentResolver.delete(
                filesUri, MediaStore.Files.FileColumns.DATA + "=?", selectionArgs
            )
        }
        return !file.exists()
    }

    /**
     * The non-premium loading dialog covers the full screen and counts from 0 to 100 percent over
     * eight seconds. It is stored in deleteLoadingDialog, the same property the premium variant
     * uses.
     */
    private fun showDeleteLoadingDialog() =
        DialogDeleteNewLoadingCleanerBinding.inflate(
            layoutInflater
        ).run {
            deleteLoadingDialog = Dialog(activity)
            deleteLoadingDialog.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(root)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                // Inside this run block, actvPercentage is the dialog layout's view, not the one
                // in the fragment's binding.
                actvPercentage.isVisible = true
                ValueAnimator.ofInt(0, 100).run {
                    duration = 8000L
                    addUpdateListener {
                        if (isAttached) {
                            actvPercentage.text = it.animatedValue.toString() + "%"
                        }
                    }
                    start()
                }
                show()
            }
        }

    /**
     * The premium variant cannot be cancelled and shows no percentage animation.
     */
    private fun showDeletePremiumLoadingDialog() =
        DialogDeleteLoadingCleanerBinding.inflate(
            layoutInflater
        ).run {
            deleteLoadingDialog =
                MaterialAlertDialogBuilder(activity).setView(root).setCancelable(false).create()
            deleteLoadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            deleteLoadingDialog.show()
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the observer and marks the screen as gone before the view is released, then
        // unregisters the permission launcher.
        FileListUtilCleaner.refresh.removeObserver(observer)
        isFragmentVisible = false
        permissionLauncher.unregister()
    }

    /**
     * Removes the premium item from the main activity toolbar; requireActivity throws if the
     * fragment is not attached.
     */
    private fun removeItemFromToolbar() {
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.tb_main)
        val menu = toolbar.menu
        menu.removeItem(R.id.premiumItem)
    }
}
