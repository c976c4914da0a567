/*
 * Lists the images in MediaStore's external image collection in a four-column grid, lets the user
 * select them, and then either moves the selection into an app-private Trash folder or deletes it.
 * onViewCreated binds the view, shows the progress bar and, from an IO coroutine, wires the delete
 * button before switching to the main thread to call showLoadedScreen. findImages rebuilds
 * imageCleaners from a cursor, sorts it by the sortTypeCleaner persisted under "imageSortType",
 * and hands the list to a new ImagesAdapterCleaner. Selection changes come from the adapter
 * callback and the menu's select-all item, and both are mirrored into selectedImageCleaners. The
 * delete button opens a confirmation dialog whose two actions each request an interstitial ad,
 * show a loading dialog and run the removal work on a Default-dispatcher coroutine.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter.ImagesAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter.ItemDecorationCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteNewLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogMoveToTrashDeleteCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ImagesScreenCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.ImageCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SortTypeCleaner

import java.io.File
import java.util.Timer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagesScreenCleaner : Fragment(R.layout.images_screen_cleaner),
    View.OnClickListener, ImagesAdapterCleaner.OnClickListener {

    /**
     * Assigned in onViewCreated, so any method that reaches the views before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ImagesScreenCleanerBinding
    /**
     * Set only when the attaching context is an Activity; every later use of activity, including
     * the MenuHost cast, depends on that being true.
     */
    internal lateinit var activity: Activity

    lateinit var adapter: ImagesAdapterCleaner
    private lateinit var layoutManager: GridLayoutManager
    /**
     * The same list instance is handed to every adapter this fragment creates, so clearing or
     * sorting it changes what the grid shows once a new adapter is set.
     */
    internal val imageCleaners = ArrayList<ImageCleaner>()
    /**
     * Holds the same objects as imageCleaners, and contains checks keep each one in it at most
     * once; findImages empties it because it replaces every ImageCleaner object.
     */
    internal val selectedImageCleaners = ArrayList<ImageCleaner>()

    private lateinit var dialogDelete: Dialog
    /**
     * Reassigned by both delete paths, so dismissDeleteLoading and onDestroy act on whichever
     * loading dialog was created last.
     */
    lateinit var deleteLoadingDialog: Dialog

    /**
     * Default until init replaces it with the stored preference.
     */
    private var sortTypeCleaner: SortTypeCleaner = SortTypeCleaner.SortBySizeDesc
    private lateinit var myTrace: Trace

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
        isAttached = true
    }
    /**
     * Read by the percentage animator so that progress text stops updating after onDetach clears
     * it.
     */
    private var isAttached = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ImagesScreenCleanerBinding.bind(view)

        FirebaseAnalytics.getInstance(activity).logEvent("Image_Screen_Fragment_View", Bundle().apply {
            putString("Image_Screen_Fragment_View", "Image_Screen_Fragment_View")
        })

        binding.loadingPB.visibility = View.VISIBLE

        // Only the click listener is set here; the work in showLoadedScreen runs after the switch
        // to Dispatchers.Main, 100 ms later.
        CoroutineScope(Dispatchers.IO).launch {
            setupListeners()
            delay(100)
            withContext(Dispatchers.Main) {
                this@ImagesScreenCleaner.showLoadedScreen()
            }
        }
    }



    override fun onResume() {
        super.onResume()
        // A fresh trace is made on each resume and stopped in onPause, so each trace spans one
        // resumed period.
        this.myTrace = FirebasePerformance.getInstance().newTrace("ImagesScreen")
        myTrace.start()
    }

    override fun onPause() {
        super.onPause()
        // Guards the case where onPause runs before any onResume has created the trace.
        if (this::myTrace.isInitialized) {
            myTrace.stop()
        }
    }

    /**
     * The provider is bound to viewLifecycleOwner at RESUMED, so its items are present only while
     * the view is resumed, and it is dropped when the view is destroyed.
     */
    internal fun setupMenu() {
        // Check if the fragment is still active and added to its activity, and the view is not null
        if (view == null || !isAdded || isRemoving) {
            return  // Do nothing if the conditions aren't met
        }

        (activity as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.tb_menu_cleaner, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)

                menu.findItem(R.id.item_sort)?.isVisible = true
                menu.findItem(R.id.item_sort_by_name_asc)?.isVisible = true
                menu.findItem(R.id.item_sort_by_name_desc)?.isVisible = true
                menu.findItem(R.id.item_sort_by_date_asc)?.isVisible = true
                menu.findItem(R.id.item_sort_by_date_desc)?.isVisible = true
            }

            // Each sort item stores the enum ordinal, and init maps 0 to 5 back to specific
            // constants, so the declaration order of SortTypeCleaner must match that mapping;
            // reordering the enum would restore the wrong sort.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                try {
                    when (menuItem.itemId) {
                        R.id.item_select_all -> {
                            selectAll()
                        }

                        R.id.item_sort_by_size_asc -> {
                            sortTypeCleaner = SortTypeCleaner.SortBySizeAsc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "imageSortType",
                                sortTypeCleaner.ordinal
                            )
                            findImages()
                        }

                        R.id.item_sort_by_size_desc -> {
                            sortTypeCleaner = SortTypeCleaner.SortBySizeDesc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "imageSortType",
                                sortTypeCleaner.ordinal
                            )
                            findImages()
                        }

                        R.id.item_sort_by_name_asc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByNameAsc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "imageSortType",
                                sortTypeCleaner.ordinal
                            )
                            findImages()
                        }

                        R.id.item_sort_by_name_desc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByNameDesc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "imageSortType",
                                sortTypeCleaner.ordinal
                            )
                            findImages()
                        }

                        R.id.item_sort_by_date_asc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByDateAsc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "imageSortType",
                                sortTypeCleaner.ordinal
                            )
                            findImages()
                        }

                        R.id.item_sort_by_date_desc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByDateDesc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "imageSortType",
                                sortTypeCleaner.ordinal
                            )
                            findImages()
                        }

                        else -> return false
                    }

                    return true
                } catch (e: Exception) {
                    Log.e("DebugDeviceCleaner", "onMenuItemSelected: ${e.message}", e)
                    findNavController().popBackStack()
                    return false
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Toggles the selection: if at least one image is selected, all are deselected, otherwise all
     * are selected. For example, with 10 images and 3 selected, the result is 0 selected; with 0
     * selected, it is 10. The list is cleared first, so the deselect branch leaves it empty.
     */
    private fun selectAll() {
        selectedImageCleaners.clear()

        if (isAllSelected(imageCleaners)) {
            imageCleaners.forEach { it.isSelected = false }
        } else {
            imageCleaners.forEach {
                it.isSelected = true
                if (!selectedImageCleaners.contains(it)) {
                    selectedImageCleaners.add(it)
                }
            }
        }
        // A full refresh is used because every item's flag may have changed.
        adapter.notifyDataSetChanged()
        binding.acbDelete.isEnabled = selectedImageCleaners.isNotEmpty()
        binding.actvSelectedImagesCount.text =
            "${selectedImageCleaners.size} ${activity.getString(R.string.images_selected)}"

    }

    /**
     * Returns true as soon as one item is selected; an empty list gives a count of 0 and therefore
     * false.
     */
    private fun isAllSelected(list: ArrayList<ImageCleaner>): Boolean {
        var selectedCount = 0
        if (list.isNotEmpty()) {
            selectedCount = list.count { it.isSelected }
        }
        return selectedCount != 0
    }

    internal fun init() {

        // The default of 1 corresponds to SortBySizeDesc; a stored value outside 0 to 5 leaves the
        // current sort unchanged.
        val sort = SharedPrefsCleaner.getInt(activity, "imageSortType", 1)
        when (sort) {
            0 -> sortTypeCleaner = SortTypeCleaner.SortBySizeAsc
            1 -> sortTypeCleaner = SortTypeCleaner.SortBySizeDesc
            2 -> sortTypeCleaner = SortTypeCleaner.SortByNameAsc
            3 -> sortTypeCleaner = SortTypeCleaner.SortByNameDesc
            4 -> sortTypeCleaner = SortTypeCleaner.SortByDateAsc
            5 -> sortTypeCleaner = SortTypeCleaner.SortByDateDesc
        }

        binding.actvSelectedImagesCount.text =
            "${selectedImageCleaners.size} ${activity.getString(R.string.images_selected)}"


        layoutManager = GridLayoutManager(activity, 4)
        binding.rvImages.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = this@ImagesScreenCleaner.layoutManager
            animate()
            val color = ContextCompat.getColor(activity, R.color.blue)
            addItemDecoration(ItemDecorationCleaner(activity, color, 0.8f))
        }
        findImages()
    }

    /**
     * Rebuilds the list from scratch, so the selection is reset and delete is disabled until the
     * user picks again.
     */
    private fun findImages() {

        imageCleaners.clear()
        selectedImageCleaners.clear()
        binding.acbDelete.isEnabled = false
        binding.actvSelectedImagesCount.text =
            "${selectedImageCleaners.size} ${activity.getString(R.string.images_selected)}"
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.SIZE,
            MediaStore.MediaColumns.DATE_TAKEN
        )
        try {
            // The query orders by size descending, but the list is reordered below by
            // sortTypeCleaner anyway.
            val cursor = activity.applicationContext.contentResolver.query(
                collection, projection, null, null, MediaStore.Video.Media.SIZE + " DESC"
            )

            // A null cursor makes the !! throw; the catch below then shows the empty state for the
            // still-empty list.
            val sizeId =
                cursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)

            while (cursor.moveToNext()) {
                // Columns 0 and 1 are read by position, so they depend on the projection's order;
                // missing values fall back to the "unknown" string.
                val data = cursor.getString(0) ?: activity.getString(R.string.unknown)
                val title = cursor.getString(1) ?: activity.getString(R.string.unknown)
                val size = cursor.getString(sizeId) ?: activity.getString(R.string.unknown)
                val dateIdx =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_TAKEN)
                val date = cursor.getLong(dateIdx)

                imageCleaners.add(
                    ImageCleaner(
                        data,
                        title,
                        false,
                        size,
                        date
                    )
                )

            }
            cursor.close()
            // Descending orders are an ascending sortBy followed by reverse. For sizes "300", "50"
            // and "1200", toLong gives ascending 50, 300, 1200 and descending 1200, 300, 50;
            // comparing the strings directly would put "1200" first.
            when (sortTypeCleaner) {
                SortTypeCleaner.SortBySizeAsc -> {
                    imageCleaners.sortBy { it.size.toLong() }
                }

                SortTypeCleaner.SortBySizeDesc -> {
                    imageCleaners.sortBy { it.size.toLong() }
                    imageCleaners.reverse()
                }

                SortTypeCleaner.SortByNameAsc -> {
                    // Names are compared as plain strings, which is case-sensitive lexicographic
                    // order.
                    imageCleaners.sortBy { it.name }
                }

                SortTypeCleaner.SortByNameDesc -> {
                    imageCleaners.sortBy { it.name }
                    imageCleaners.reverse()
                }

                SortTypeCleaner.SortByDateAsc -> {
                    imageCleaners.sortBy { it.date }
                }

                SortTypeCleaner.SortByDateDesc -> {
                    imageCleaners.sortBy { it.date }
                    imageCleaners.reverse()
                }
            }

            // A new adapter is created on every load instead of notifying the old one.
            adapter =
                ImagesAdapterCleaner(activity.applicationContext, imageCleaners, this@ImagesScreenCleaner)
            binding.rvImages.adapter = adapter

            binding.tvEmptyId.visibility = if (imageCleaners.isEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            // Whatever entries were collected before the failure are still shown, in the order
            // they had reached.
            Log.e("DebugDeviceCleaner", "findImages: ${e.message}", e)
            adapter =
                ImagesAdapterCleaner(activity.applicationContext, imageCleaners, this@ImagesScreenCleaner)
            binding.rvImages.adapter = adapter
            if (imageCleaners.isEmpty()) {
                binding.tvEmptyId.visibility =
                    if (imageCleaners.isEmpty()) View.VISIBLE else View.GONE
            }
        }

    }

    private fun setupListeners() {
        binding.acbDelete.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Only acbDelete registers this listener.
        if (view == binding.acbDelete) {
            confirmDeleteDialog()
        }
    }

    /**
     * Relies on imageCleaner.isSelected already holding the new state; the isSelected parameter is
     * not read. The contains checks keep the list free of duplicates and make repeated calls
     * harmless.
     */
    override fun onClick(imageCleaner: ImageCleaner, isSelected: Boolean) {
        if (imageCleaner.isSelected && !selectedImageCleaners.contains(imageCleaner)) {
            selectedImageCleaners.add(imageCleaner)
        } else if (!imageCleaner.isSelected && selectedImageCleaners.contains(imageCleaner)) {
            selectedImageCleaners.remove(imageCleaner)
        }

        binding.acbDelete.isEnabled = selectedImageCleaners.isNotEmpty()
        binding.actvSelectedImagesCount.text = "${selectedImageCleaners.size} ${
            activity.getString(
                R.string.images_selected
            )
        }"
    }


    private fun confirmDeleteDialog() {
        // The Trash folder lives under the app's private files directory; creating it when it
        // already exists does nothing.
        val trash = File(activity.filesDir, "Trash")
        trash.mkdirs()
        trash.mkdir()
        // Inflate the dialog layout using view binding
        val dialogBinding = DialogMoveToTrashDeleteCleanerBinding.inflate(layoutInflater)
        val dialogBuilder = MaterialAlertDialogBuilder(activity).setView(dialogBinding.root)
            .setCancelable(true)

        dialogDelete = dialogBuilder.create()
        // This overrides the builder's setCancelable(true), so back presses and outside touches do
        // not close the dialog; only its buttons do.
        dialogDelete.setCancelable(false)
        dialogDelete.setCanceledOnTouchOutside(false)

        dialogDelete.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        // The move-to-trash path shows a loading dialog driven by a timer task and passes the
        // Trash folder to deleteSelectedFiles on a background coroutine.
        dialogBinding.acbMoveToTrash.setOnClickListener {
            AdManagerClass.loadInterstitialAd(
                activity,
                AdConstantsClass.getDeepMediaInterstitialAdId(activity)
            )

            dialogDelete.dismiss()

            val deleteLoadingBinding = DialogDeleteLoadingCleanerBinding.inflate(layoutInflater)
            deleteLoadingDialog = MaterialAlertDialogBuilder(activity).setView(deleteLoadingBinding.root)
                .setCancelable(false)
                .create()


            // Counter shared with the progress timer
            val counter = Ref.IntRef()


            // Starts at once and fires every 150 ms. The timer thread is not a daemon, so it is
            // cancelled when the dialog is dismissed.
            val timer = Timer("IncrementTimer", false)
            timer.schedule(
                DeleteLoadingTimerTask(counter, deleteLoadingBinding),
                0,
                150
            )
            // Without this, the non-daemon timer thread would keep firing after the dialog is
            // gone.
            deleteLoadingDialog.setOnDismissListener { timer.cancel() }
            deleteLoadingDialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            deleteLoadingDialog.setCanceledOnTouchOutside(false)
            deleteLoadingDialog.setCancelable(false)
            deleteLoadingDialog.show()

            CoroutineScope(Dispatchers.Default).launch {
                deleteSelectedFiles(this@ImagesScreenCleaner, trash,deleteLoadingBinding)
            }
        }

        // Set up the delete button click listener
        dialogBinding.acbDelete.setOnClickListener {
            AdManagerClass.loadInterstitialAd(
                activity,
                AdConstantsClass.getDeepMediaInterstitialAdId(activity)
            )

            dialogDelete.dismiss()
            showDeleteLoadingDialog()
            CoroutineScope(Dispatchers.Default).launch {
                this@ImagesScreenCleaner.confirmDeleteSelected()
            }
        }

        dialogDelete.show()
    }

    /**
     * Returns right away: the Deferred from async is discarded, so the caller neither waits for
     * the MediaStore removal nor sees its failure.
     */
    internal fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File) {
        CoroutineScope(Dispatchers.Default).async {
            deleteFileFromMediaStore(file, contentResolver)
        }
    }

    /**
     * Shows a full-screen dialog whose percentage is driven by time, not by deletion progress. A
     * ValueAnimator counts from 0 to 100 over 8000 ms, so with the default interpolator it reads
     * 50% after 4 seconds, whatever the real work has done.
     */
    private fun showDeleteLoadingDialog() {
        // Create a layout for the loading dialog
        val dialogBinding = DialogDeleteNewLoadingCleanerBinding.inflate(layoutInflater)

        deleteLoadingDialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogBinding.root)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }

        // The window exists once the content view is set; MATCH_PARENT in both directions makes
        // the transparent dialog cover the screen.
        deleteLoadingDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialogBinding.actvPercentage.visibility = View.VISIBLE

        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = 8000
        animator.addUpdateListener { animation ->
            if (isAttached) {
                val progress = animation.animatedValue as Int
                dialogBinding.actvPercentage.text = "$progress%"
            }
        }
        animator.start()

        deleteLoadingDialog.show()
    }

    /**
     * Dismisses whichever loading dialog was last assigned; calling it before either delete path
     * ran throws, because the field is lateinit.
     */
    internal fun dismissDeleteLoading() {
        deleteLoadingDialog.dismiss()
    }

    /**
     * Dismissing here keeps dialog windows from outliving the fragment; the isInitialized checks
     * cover the case where a dialog was never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::dialogDelete.isInitialized) {
            dialogDelete.dismiss()
        }
        if (this::deleteLoadingDialog.isInitialized) {
            deleteLoadingDialog.dismiss()
        }
    }

    /**
     * After this, the percentage animator stops writing to its text view.
     */
    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }
}
