/*
 * Lists the device's videos from MediaStore and lets the user pick some to move into a private
 * trash folder or delete outright. After the view is created and a one-second delay passes, init()
 * restores the saved sort order, sets up the list and calls findVideos() to query, sort and bind
 * rows; setupMenu() then adds select-all and sort actions that save the order and reload. Adapter
 * clicks keep selectedVideoCleaners in step with each item's isSelected flag, which drives the
 * counter and delete button. Both delete actions show a loading dialog and run work on
 * Dispatchers.Default.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter.VideosAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteNewLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogMoveToTrashDeleteCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.VideosScreenCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.VideoCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SortTypeCleaner

import java.io.File
import java.util.Timer

import kotlin.concurrent.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves both as the click listener for its own delete button and as the adapter's per-item
 * callback, so the two onClick overloads below are told apart only by their parameter types.
 */
class VideosScreenCleaner : Fragment(R.layout.videos_screen_cleaner), View.OnClickListener,
    VideosAdapterCleaner.OnClickListener {


    /**
     * Bound in onViewCreated; init(), findVideos() and the selection handlers all read it, so none
     * of them may run before that point.
     */
    lateinit var binding: VideosScreenCleanerBinding
    /**
     * Holds the performance trace for the current visible span; it is null until the first
     * onResume.
     */
    private var myTrace: Trace? = null
    /**
     * Set only when the attaching context is an Activity; otherwise it stays uninitialized and
     * every later use throws UninitializedPropertyAccessException.
     */
    internal lateinit var activity: Activity
    /**
     * True between onAttach and onDetach; the progress animator reads it so it stops writing text
     * once the fragment has left its host.
     */
    var isAttached = false

    /**
     * Reassigned by whichever delete path runs last, so dismissDeleteLoading() and onDestroy()
     * only ever close the most recent loading dialog.
     */
    lateinit var deleteLoadingDialog: Dialog
    private lateinit var dialogDelete: Dialog


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) {
            activity = context
        }

        isAttached = true

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from R.layout.videos_screen_cleaner by the Fragment
        // constructor instead of inflating a second copy.
        binding = VideosScreenCleanerBinding.bind(view)


        val eventName = "Videos_Screen_Fragment_View"
        var fAnalytics = FirebaseAnalytics.getInstance(activity)
        // The bundle uses the event name as both key and value, so the event carries exactly one
        // parameter.
        val paramsAnalytics = Bundle().apply {
            putString(eventName, eventName)
        }
        fAnalytics.logEvent(eventName, paramsAnalytics)

        // The spinner stays up for the one-second delay below and is hidden on the main thread
        // just before the list is built.
        binding.loadingPB.visibility = View.VISIBLE

        // This scope is not tied to the fragment lifecycle, so the block still runs if the user
        // leaves during the delay; setupMenu() rechecks view, isAdded and isRemoving for that
        // case.
        CoroutineScope(Dispatchers.IO).launch {
            setupListener()
            delay(1000)

            withContext(Dispatchers.Main) {
                binding.loadingPB.visibility = View.GONE
                init()
                setupMenu()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // A new trace is created on every resume and paired with the stop in onPause, so each
        // visit is timed separately.
        myTrace = FirebasePerformance.getInstance().newTrace("VideosScreen")
        myTrace!!.start()
    }

    override fun onPause() {
        super.onPause()
        // The null check covers a pause that arrives before any resume has created a trace.
        if (myTrace != null) {
            myTrace!!.stop()
        }
    }

    fun setupMenu() {
        if (view == null || !isAdded || isRemoving) {
            return
        }

        // Casting the host to MenuHost throws ClassCastException if the activity does not
        // implement it.
        val menuHost = activity as MenuHost
        if (view == null || !isAdded || isRemoving) {
            return
        }
        // Registered against viewLifecycleOwner at CREATED, so the provider is removed when this
        // view is destroyed and a new view gets its own provider on the next setupMenu() call.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.tb_menu_cleaner, menu)
            }

            // Only the sort parent and the name and date entries are forced visible here; the size
            // entries keep whatever visibility the menu resource gives them.
            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                val menuItem = menu.findItem(R.id.item_sort)
                menuItem?.isVisible = true
                var menuItem2: MenuItem? = menu.findItem(R.id.item_sort_by_name_asc)
                menuItem2?.isVisible = true
                menuItem2 =
                    menu.findItem(R.id.item_sort_by_name_desc)
                if (menuItem2 != null) {
                    menuItem2.isVisible = true
                }
                menuItem2 =
                    menu.findItem(R.id.item_sort_by_date_asc)
                if (menuItem2 != null) {
                    menuItem2.isVisible = true
                }
                menuItem2 =
                    menu.findItem(R.id.item_sort_by_date_desc)
                if (menuItem2 != null) {
                    menuItem2.isVisible = true
                }
            }

            // Each sort action saves the enum ordinal under videoSortType, which init() maps back
            // by the fixed numbers 0 to 5, then reloads so the new order applies at once.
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
                                "videoSortType",
                                sortTypeCleaner.ordinal
                            )
                            findVideos()
                        }

                        R.id.item_sort_by_size_desc -> {
                            sortTypeCleaner = SortTypeCleaner.SortBySizeDesc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "videoSortType",
                                sortTypeCleaner.ordinal
                            )
                            findVideos()
                        }

                        R.id.item_sort_by_name_asc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByNameAsc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "videoSortType",
                                sortTypeCleaner.ordinal
                            )
                            findVideos()
                        }

                        R.id.item_sort_by_name_desc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByNameDesc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "videoSortType",
                                sortTypeCleaner.ordinal
                            )
                            findVideos()
                        }

                        R.id.item_sort_by_date_asc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByDateAsc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "videoSortType",
                                sortTypeCleaner.ordinal
                            )
                            findVideos()
                        }

                        R.id.item_sort_by_date_desc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByDateDesc
                            SharedPrefsCleaner.setInt(
                                activity,
                                "videoSortType",
                                sortTypeCleaner.ordinal
                            )
                            findVideos()
                        }

                        else -> return false
                    }
                    // True marks the item as consumed; unmatched ids return false so the activity
                    // or other providers can handle them.
                    return true
                } catch (e: Exception) {
                    // Any exception from the handlers is logged and the screen is closed by
                    // popping the navigation back stack.
                    Log.e("DebugDeviceCleaner", "onMenuItemSelected: " + e.message, e)
                    findNavController().popBackStack()
                    return false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.CREATED)
    }

    lateinit var adapter: VideosAdapterCleaner
    /**
     * Backing list handed to every adapter built in findVideos(); it is cleared and refilled in
     * place, never replaced.
     */
    val videoCleaners = ArrayList<VideoCleaner>()
    /**
     * Subset of videoCleaners whose isSelected flag is set; the counter text and the delete
     * button's enabled state come from its size.
     */
    val selectedVideoCleaners = ArrayList<VideoCleaner>()

    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Also the value kept when the saved preference holds a number outside 0 to 5, since init()
     * then assigns nothing.
     */
    private var sortTypeCleaner = SortTypeCleaner.SortBySizeDesc

    /**
     * Rebuilds the selection from scratch: one branch clears every flag and leaves the list empty,
     * the other sets every flag and adds each item once; then the counter, delete button and whole
     * list are refreshed.
     */
    private fun selectAll() {
        selectedVideoCleaners.clear()
        if (isAllSelected(videoCleaners)) {
            videoCleaners.forEach {
                it.isSelected = false
            }
        } else {
            videoCleaners.forEach {
                it.isSelected = true
                if (!selectedVideoCleaners.contains(it)) {
                    selectedVideoCleaners.add(it)
                }
            }
        }
        binding.actvSelectedVideosCount.text =
            selectedVideoCleaners.size.toString() + " " + activity.getString(R.string.videos_selected)
        binding.acbDelete.isEnabled = selectedVideoCleaners.isNotEmpty()
        adapter.notifyDataSetChanged()
    }

    private fun isAllSelected(videoCleaners: ArrayList<VideoCleaner>): Boolean {
        return if (videoCleaners.isEmpty()) {
            false
        } else videoCleaners.filter {
            it.isSelected
        }.size != 0
    }

    /**
     * Must run on the main thread after binding is set, since it touches views and ends by loading
     * the list.
     */
    fun init() {

        // The default 1 maps to SortBySizeDesc below, the same as the field's initial value, so a
        // first launch sorts largest first.
        val videoSortType = SharedPrefsCleaner.getInt(activity, "videoSortType", 1)

        // These numbers must match SortTypeCleaner ordinals because the menu saves ordinal;
        // reordering the enum would change which sort a saved value restores.
        when (videoSortType) {
            0 -> sortTypeCleaner = SortTypeCleaner.SortBySizeAsc
            1 -> sortTypeCleaner = SortTypeCleaner.SortBySizeDesc
            2 -> sortTypeCleaner = SortTypeCleaner.SortByNameAsc
            3 -> sortTypeCleaner = SortTypeCleaner.SortByNameDesc
            4 -> sortTypeCleaner = SortTypeCleaner.SortByDateAsc
            5 -> sortTypeCleaner = SortTypeCleaner.SortByDateDesc
        }

        binding.actvSelectedVideosCount.text =
            selectedVideoCleaners.size.toString() + " " + activity.getString(R.string.videos_selected)

        layoutManager = LinearLayoutManager(activity)
        binding.rvVideos.apply {
            setHasFixedSize(true)
            // With no item animator, the full notifyDataSetChanged() refresh in selectAll()
            // redraws without change animations.
            itemAnimator = null
            layoutManager = this@VideosScreenCleaner.layoutManager
            animate()
        }

        findVideos()
    }

    /**
     * Resets both lists and the selection UI before each query, so a re-sort from the menu also
     * drops any selection the user had made.
     */
    private fun findVideos() {
        videoCleaners.clear()
        selectedVideoCleaners.clear()
        binding.acbDelete.isEnabled = false
        binding.actvSelectedVideosCount.text =
            selectedVideoCleaners.size.toString() + " " + activity.getString(R.string.videos_selected)
        // Positions 0 to 4 of this projection are read by index below, so inserting a column ahead
        // of them shifts which value each field receives.
        val videoProjection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Thumbnails.DATA,
            MediaStore.Video.Media.ALBUM,
            MediaStore.Video.Media.ARTIST,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_TAKEN
        )

        var cursor: Cursor? = null
        try {
            // The provider already orders rows by size descending; the in-memory sort further down
            // sets the final order for the chosen sort type.
            cursor = activity.applicationContext.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoProjection, null, null,
                MediaStore.Video.Media.SIZE + " DESC"
            )

            // A null cursor throws NullPointerException here, which the catch turns into an empty
            // list with the empty-state text shown.
            val idColumn = cursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val folderColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val pathOfOutputVideoColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)

            val pathOfThumbnail =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)

            val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)

            while (cursor.moveToNext()) {

                Log.e("DebugDeviceCleaner", "Column: " + cursor.getString(idColumn))
                Log.e("DebugDeviceCleaner", "Folder: " + cursor.getString(folderColumn))
                Log.e("DebugDeviceCleaner", "Column Id: " + cursor.getString(pathOfOutputVideoColumn))
                Log.e("DebugDeviceCleaner", "Thumbnail: " + cursor.getString(pathOfThumbnail))


                // Null columns fall back to the localized unknown string so every text argument to
                // VideoCleaner is non-null.
                val fileName = cursor
                    .getString(0)
                    ?: activity.getString(R.string.unknown)
                val filePathThumbnail =
                    cursor.getString(pathOfThumbnail) ?: activity.getString(R.string.unknown)
                val fileBucketDisplayName =
                    cursor.getString(1) ?: activity.getString(R.string.unknown)
                val fileDataId =
                    cursor.getString(2) ?: activity.getString(R.string.unknown)
                val fileDataId2 =
                    cursor.getString(3) ?: activity.getString(R.string.unknown)
                val fileAlbum =
                    cursor.getString(4) ?: activity.getString(R.string.unknown)
                val fileSize =
                    cursor.getString(sizeIndex) ?: activity.getString(R.string.unknown)
                // The date column index is looked up again on every row instead of once before the
                // loop.
                val date =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN))

                val videoCleaner =
                    VideoCleaner(
                        fileName,
                        filePathThumbnail,
                        fileAlbum,
                        false,
                        fileBucketDisplayName,
                        fileDataId,
                        fileDataId2,
                        fileSize,
                        date
                    )
                videoCleaners.add(
                    videoCleaner
                )
            }
            // Descending orders sort ascending and then reverse; sizes 5, 20, 10 become 5, 10, 20
            // and then 20, 10, 5. Items with equal keys end up in the reverse of their ascending
            // order.
            when (sortTypeCleaner) {
                // Size is converted with toLong() on every compare; a value that is not a number
                // throws and sends control to the catch below.
                SortTypeCleaner.SortBySizeAsc -> videoCleaners.sortWith { o1: VideoCleaner, o2: VideoCleaner ->
                    java.lang.Long.valueOf(
                        o1.size.toLong()
                    ).compareTo(o2.size.toLong())
                }
                SortTypeCleaner.SortBySizeDesc -> {
                    videoCleaners.sortWith { o1: VideoCleaner, o2: VideoCleaner ->
                        java.lang.Long.valueOf(
                            o1.size.toLong()
                        ).compareTo(o2.size.toLong())
                    }
                    videoCleaners.reverse()
                }
                SortTypeCleaner.SortByNameAsc -> videoCleaners.sortWith { o1: VideoCleaner, o2: VideoCleaner ->
                    o1.name.compareTo(o2.name)
                }
                SortTypeCleaner.SortByNameDesc -> {
                    videoCleaners.sortWith { o1: VideoCleaner, o2: VideoCleaner ->
                        o1.name.compareTo(o2.name)
                    }
                    videoCleaners.reverse()
                }
                SortTypeCleaner.SortByDateAsc -> videoCleaners.sortWith { o1: VideoCleaner, o2: VideoCleaner ->
                    o1.date
                        .compareTo(o2.date)
                }
                SortTypeCleaner.SortByDateDesc -> {
                    videoCleaners.sortWith { o1: VideoCleaner, o2: VideoCleaner ->
                        o1.date
                            .compareTo(o2.date)
                    }
                    videoCleaners.reverse()
                }
            }
            // A new adapter over the same videoCleaners list is attached on every load, and every
            // item was just built with its selected flag false.
            adapter = VideosAdapterCleaner(activity.applicationContext, videoCleaners, this)
            binding.rvVideos.adapter = adapter

            binding.tvEmptyId.visibility =
                if (videoCleaners.isEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            // The adapter is still attached over whatever rows were collected before the failure,
            // so the list and the empty text agree with videoCleaners.
            Log.e("DebugDeviceCleaner", "findVideos: " + e.message, e)
            adapter = VideosAdapterCleaner(activity.applicationContext, videoCleaners, this)
            binding.rvVideos.adapter = adapter
            binding.tvEmptyId.visibility = if (videoCleaners.isEmpty()) View.VISIBLE else View.GONE
        } finally {
            // Closing in finally releases the cursor on both the success and the failure path.
            cursor?.close()
        }
    }


    /**
     * Called from the IO coroutine in onViewCreated, before the one-second delay.
     */
    private fun setupListener() {
        binding.acbDelete.setOnClickListener(this)
    }

    /**
     * Only the screen's delete button is routed here; any other view falls through the when with
     * no action.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.acbDelete -> {
                confirmDeleteDialog()
            }
        }
    }


    /**
     * Syncs the selected list with the item's own isSelected flag, not the isSelected argument;
     * the contains checks keep the list free of duplicates when the same state is reported twice.
     */
    override fun onClick(videoCleaner: VideoCleaner, isSelected: Boolean) {
        if (videoCleaner.isSelected && !selectedVideoCleaners.contains(videoCleaner)) {
            selectedVideoCleaners.add(videoCleaner)
        } else if (!videoCleaner.isSelected && selectedVideoCleaners.contains(videoCleaner)) {
            selectedVideoCleaners.remove(videoCleaner)
        }

        // With three items selected the counter reads 3, a space, then the localized
        // videos_selected text.
        binding.acbDelete.isEnabled = selectedVideoCleaners.isNotEmpty()
        binding.actvSelectedVideosCount.text =
            selectedVideoCleaners.size.toString() + " " + activity.getString(R.string.videos_selected)
    }


    /**
     * Each tap builds a new confirmation dialog and overwrites dialogDelete, so onDestroy only
     * dismisses the latest one.
     */
    private fun confirmDeleteDialog() {

        // Trash folder inside the app's private files directory
        val privateDir = activity.filesDir
        val trashDir = File(privateDir, "Trash")
        // mkdirs() creates Trash and any missing parents and just returns false when it already
        // exists.
        trashDir.mkdirs()
        trashDir.mkdir()

        // This local binding shadows the fragment's binding field, so binding.acbDelete further
        // down is the dialog's delete button, not the screen's.
        val binding = DialogMoveToTrashDeleteCleanerBinding.inflate(layoutInflater)


        dialogDelete = MaterialAlertDialogBuilder(activity)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        dialogDelete.window?.setBackgroundDrawable(ColorDrawable(0))

        binding.acbMoveToTrash.setOnClickListener {
            AdManagerClass.loadInterstitialAd(
                activity,
                AdConstantsClass.getDeepMediaInterstitialAdId(activity)
            )
            dialogDelete.dismiss()
            // Another shadowing binding: inside this listener it is the loading dialog's layout,
            // which the timer and deleteSelectedVideos() both receive.
            val binding = DialogDeleteLoadingCleanerBinding.inflate(layoutInflater)
            deleteLoadingDialog = MaterialAlertDialogBuilder(activity)
                .setView(binding.root)
                .setCancelable(false)
                .create()
            // Back and outside-touch are both disabled, so only code can close the dialog, through
            // dismissDeleteLoading() or onDestroy().
            deleteLoadingDialog.apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(0))
            }.show()

            var durationSec = 0

            // Non-daemon timer ticking every 150 ms with no initial delay; after 1.5 seconds the
            // counter is 10, shown as 10% and 10 sec. Text changes are posted to the view's thread
            // because the task runs on the timer's own thread.
            val timer = Timer("IncrementTimer", false)
            timer.schedule(0, 150) {
                durationSec++
                binding.root.post {
                    binding.actvPercentage.text = "$durationSec%"
                    binding.actvName.text = "$durationSec sec"
                }
            }


            // Runs on Dispatchers.Default in an unscoped CoroutineScope; the finally cancels the
            // timer whether deleteSelectedVideos() finishes or throws.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    deleteSelectedVideos(this@VideosScreenCleaner, trashDir, binding)
                } finally {
                    timer.cancel()
                }
            }

        }
        // Permanent delete: shows the full-screen progress dialog, then runs confirmDeleteVideos()
        // on Dispatchers.Default, with no timer involved.
        binding.acbDelete.setOnClickListener {
            AdManagerClass.loadInterstitialAd(
                activity,
                AdConstantsClass.getDeepMediaInterstitialAdId(activity)
            )

            dialogDelete.dismiss()

            showDeleteLoadingDialog()


            CoroutineScope(Dispatchers.Default).launch {
                confirmDeleteVideos()
            }


        }
        dialogDelete.show()
    }

    /**
     * Full-screen, untitled, non-cancellable dialog whose percentage follows elapsed time, not
     * deletion progress.
     */
    private fun showDeleteLoadingDialog() {

        val binding = DialogDeleteNewLoadingCleanerBinding.inflate(layoutInflater)


        deleteLoadingDialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(0))
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        binding.actvPercentage.visibility = View.VISIBLE

        // Counts 0 to 100 over 8000 ms with the default ease-in-out curve, so halfway, at 4
        // seconds, it shows 50%; updates are skipped once the fragment is detached.
        ValueAnimator.ofInt(0, 100).apply {
            duration = 8000
            addUpdateListener {
                if (isAttached) {
                    binding.actvPercentage.text = "${animatedValue}%"
                }
            }
        }.start()

        deleteLoadingDialog.show()
    }


    /**
     * Closes whichever loading dialog was created last; calling it before either delete path has
     * run throws, because the field is lateinit.
     */
    fun dismissDeleteLoading() {
        deleteLoadingDialog.dismiss()
    }

    /**
     * Runs on the caller's thread, so the delete helpers drop the item only once its row is gone.
     * The row is matched by the file's absolute path in the DATA column.
     */
    fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File) {
        contentResolver.delete(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.DATA + "=?",
            arrayOf(file.absolutePath)
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // The isInitialized checks skip dialogs that were never created, since reading an unset
        // lateinit would throw.
        if (::dialogDelete.isInitialized) dialogDelete.dismiss()
        if (::deleteLoadingDialog.isInitialized) deleteLoadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the flag stops the progress animator's listener from writing to the dialog text
        // after detach.
        isAttached = false

    }
}
