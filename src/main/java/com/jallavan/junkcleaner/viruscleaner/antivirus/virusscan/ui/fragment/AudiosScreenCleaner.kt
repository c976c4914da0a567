/*
 * Lists the device's audio files from MediaStore in a selectable, sortable list and starts
 * deleting or trashing the selected ones behind a progress dialog. Once the view exists, a
 * background coroutine wires the delete button, waits one second, then on the main thread adds the
 * toolbar menu and calls init, which restores the saved sort order and loads the list through
 * findAudios. Each menu sort choice saves its ordinal and reloads the list. Item taps and
 * select-all keep selectedAudioCleaners in step with each item's isSelected flag, and the delete
 * button opens a dialog whose two choices each run deleteSelectedAudios on Dispatchers.Default.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter.AudioAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.AudiosScreenCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteNewLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogMoveToTrashDeleteCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.AudioCleaner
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

class AudiosScreenCleaner : Fragment(R.layout.audios_screen_cleaner), View.OnClickListener, AudioAdapterCleaner.OnClickListener {
    lateinit var binding: AudiosScreenCleanerBinding
    /**
     * Every item loaded by the latest findAudios call, already in the current sort order; the
     * adapter is built over this same list, so changes here need notifyDataSetChanged to show.
     */
    val audioCleaners = ArrayList<AudioCleaner>()
    lateinit var adapter: AudioAdapterCleaner
    /**
     * Holds the same objects as audioCleaners whose isSelected is true; findAudios clears it on
     * every reload, so a sort change also drops the selection.
     */
    val selectedAudioCleaners = ArrayList<AudioCleaner>()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Starts as size-descending, which is also what init falls back to when the saved value is out
     * of range.
     */
    private var sortTypeCleaner: SortTypeCleaner = SortTypeCleaner.SortBySizeDesc
    private lateinit var dialogDelete : Dialog
    lateinit var deleteLoadingDialog : Dialog
    /**
     * Set only when the attaching context is an Activity; otherwise it stays uninitialized and
     * every later use throws.
     */
    lateinit var activity: Activity
    private  var myTrace: Trace? = null
    /**
     * Read by the delete progress animator so it stops writing to its label once onDetach has run.
     */
    var isAttached = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
        isAttached = true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AudiosScreenCleanerBinding.bind(view)
        FirebaseAnalytics.getInstance(activity).logEvent(
            "Audio_Screen_Fragment_Screen_View",
            Bundle().apply { putString("Audio_Screen_Fragment_Screen_View", "Audio_Screen_Fragment_Screen_View") })
        binding.loadingPB.visibility = View.VISIBLE
        // setupListener runs on the IO thread before the one-second delay; the menu, list load and
        // spinner hiding happen after it on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            setupListener()
            delay(1000)
            withContext(Dispatchers.Main) {
                setupMenu()
                init()
                binding.loadingPB.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new trace is made on every resume and replaces the previous one, so each trace covers
        // one resumed period and onPause stops it.
        myTrace = FirebasePerformance.getInstance().newTrace("AudiosScreen")
        myTrace?.let {
            it.start() 
        }
    }

    override fun onPause() {
        super.onPause()
        myTrace?.let { it.stop() }
    }

    internal fun setupMenu ()  {
        // Runs one second after onViewCreated, so the view may already be gone or the fragment
        // removed; adding a provider then would tie it to a dead view lifecycle.
        if (view == null || !isAdded || isRemoving) {
            return
        }
        (activity as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.tb_menu_cleaner, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                try {
                    // Each sort item stores the enum ordinal under "audioSortType", and init maps
                    // 0 to 5 back in enum order, so reordering SortTypeCleaner would change what
                    // saved values mean.
                    when (menuItem.itemId) {
                        R.id.item_select_all -> {
                            selectAll()
                            return true
                        }

                        R.id.item_sort_by_size_asc -> {
                            sortTypeCleaner = SortTypeCleaner.SortBySizeAsc
                            SharedPrefsCleaner.setInt(activity, "audioSortType", sortTypeCleaner.ordinal)
                            findAudios()
                            return true
                        }

                        R.id.item_sort_by_size_desc -> {
                            sortTypeCleaner = SortTypeCleaner.SortBySizeDesc
                            SharedPrefsCleaner.setInt(activity, "audioSortType", sortTypeCleaner.ordinal)
                            findAudios()
                            return true
                        }

                        R.id.item_sort_by_name_asc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByNameAsc
                            SharedPrefsCleaner.setInt(activity, "audioSortType", sortTypeCleaner.ordinal)
                            findAudios()
                            return true
                        }

                        R.id.item_sort_by_name_desc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByNameDesc
                            SharedPrefsCleaner.setInt(activity, "audioSortType", sortTypeCleaner.ordinal)
                            findAudios()
                            return true
                        }

                        R.id.item_sort_by_date_asc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByDateAsc
                            SharedPrefsCleaner.setInt(activity, "audioSortType", sortTypeCleaner.ordinal)
                            findAudios()
                            return true
                        }

                        R.id.item_sort_by_date_desc -> {
                            sortTypeCleaner = SortTypeCleaner.SortByDateDesc
                            SharedPrefsCleaner.setInt(activity, "audioSortType", sortTypeCleaner.ordinal)
                            findAudios()
                            return true
                        }
                        else -> return false
                    }
                }
                catch (e : Exception){
                    Log.e("DebugDeviceCleaner", "onMenuItemSelected: ${e.message}", e)
                    findNavController().popBackStack()
                }
                return false
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                menu.findItem(R.id.item_sort)?.isVisible = true

                menu.findItem(R.id.item_sort_by_name_asc)?.isVisible = true
                menu.findItem(R.id.item_sort_by_name_desc)?.isVisible = true
                menu.findItem(R.id.item_sort_by_date_asc)?.isVisible = true
                menu.findItem(R.id.item_sort_by_date_desc)?.isVisible = true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Acts as a toggle: if every item is selected, all are cleared, otherwise all become selected.
     * With three items and two selected, all three end up selected and the list holds three;
     * pressing again clears all three, leaves the list empty and disables delete.
     */
    private fun selectAll() {
        selectedAudioCleaners.clear()
        if (isAllSelected(audioCleaners)) {
            for (audio in audioCleaners) {
                audio.isSelected = false
            }
        } else {
            for (audio in audioCleaners) {
                audio.isSelected = true
                if (!selectedAudioCleaners.contains(audio))
                    selectedAudioCleaners.add(audio)
            }
        }
        adapter.notifyDataSetChanged()
        binding.acbDelete.isEnabled = selectedAudioCleaners.size != 0
        binding.actvSelectedAudiosCount.text =
            "${selectedAudioCleaners.size} ${activity.getString(R.string.audios_selected)}"
    }

    /**
     * An empty list counts as not all selected, so selectAll on no items takes the select branch,
     * loops over nothing and leaves the selection empty.
     */
    private fun isAllSelected(data: ArrayList<AudioCleaner>): Boolean {
        return if (data.isNotEmpty()) {
            data.count { it.isSelected } == data.size
        } else {
            false
        }
    }

     fun init() {
        // The default of 1 maps to size-descending when nothing has been saved yet.
        sortTypeCleaner = when (SharedPrefsCleaner.getInt(activity, "audioSortType", 1)) {
            0 -> {
                SortTypeCleaner.SortBySizeAsc
            }

            1 -> {
                SortTypeCleaner.SortBySizeDesc
            }

            2 -> {
                SortTypeCleaner.SortByNameAsc
            }

            3 -> {
                SortTypeCleaner.SortByNameDesc
            }

            4 -> {
                SortTypeCleaner.SortByDateAsc
            }

            5 -> {
                SortTypeCleaner.SortByDateDesc
            }

            else -> {
                sortTypeCleaner
            }
        }

        // Shows the count before loading; findAudios rewrites it with zero since it clears the
        // selection.
        binding.actvSelectedAudiosCount.text =
            "${selectedAudioCleaners.size} ${activity.getString(R.string.audios_selected)}"
        layoutManager = LinearLayoutManager(activity)
        binding.rvAudios.layoutManager = layoutManager
        binding.rvAudios.animate()
        findAudios()
    }

    /**
     * Reloads the whole list from MediaStore, so it is both the first load and the re-sort step;
     * each call resets the selection, disables delete and builds a fresh adapter.
     */
    private fun findAudios() {
        audioCleaners.clear()
        selectedAudioCleaners.clear()
        binding.acbDelete.isEnabled = false
        binding.actvSelectedAudiosCount.text =
            "${selectedAudioCleaners.size} ${activity.getString(R.string.audios_selected)}"
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED
        )
        // The query orders by size descending, but the list is sorted again in memory by
        // sortTypeCleaner, so that in-memory sort decides the final order.
        try {
            val cursor = activity.applicationContext.contentResolver.query(
                collection, projection, null, null, "${MediaStore.Audio.Media.SIZE} DESC"
            )
            // A null cursor throws here and lands in the catch below, which still installs an
            // adapter over the empty list and shows the empty label.
            val sizeColumn: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            while (cursor.moveToNext()) {
                // Columns 0 to 3 are read by position, so they depend on DATA, TITLE, ALBUM and
                // ARTIST staying first in the projection in that order.
                val path = cursor.getString(0)
                val name = cursor.getString(1)
                val album = cursor.getString(2)
                val artist = cursor.getString(3)
                val size = cursor.getString(sizeColumn)
                val date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED))
                // Null column values are replaced with the unknown string, and every item starts
                // unselected.
                val audioCleaner = AudioCleaner(
                    path ?: activity.getString(R.string.unknown),
                    name ?: activity.getString(R.string.unknown),
                    album ?: activity.getString(R.string.unknown),
                    artist ?: activity.getString(R.string.unknown),
                    false,
                    size ?: activity.getString(R.string.unknown),
                    date
                )
                audioCleaners.add(audioCleaner)
            }
            cursor.close()
            when (sortTypeCleaner) {
                SortTypeCleaner.SortBySizeAsc -> audioCleaners.sortBy { it.size.toLong() }
                // Descending orders are made by sorting ascending and reversing; for sizes 5, 20
                // and 10 this gives 5, 10, 20 and then 20, 10, 5.
                SortTypeCleaner.SortBySizeDesc -> {
                    audioCleaners.sortBy { it.size.toLong() }
                    audioCleaners.reverse()
                }

                SortTypeCleaner.SortByNameAsc -> audioCleaners.sortBy { it.name }
                SortTypeCleaner.SortByNameDesc -> {
                    audioCleaners.sortBy { it.name }
                    audioCleaners.reverse()
                }

                SortTypeCleaner.SortByDateAsc -> audioCleaners.sortBy { it.date }
                SortTypeCleaner.SortByDateDesc -> {
                    audioCleaners.sortBy { it.date }
                    audioCleaners.reverse()
                }
            }
            adapter = AudioAdapterCleaner(
                activity.applicationContext, audioCleaners, this
            )
            binding.rvAudios.setAdapter(adapter)
            binding.actvEmpty.visibility =
                if (audioCleaners.isEmpty()) View.VISIBLE else View.GONE
        }
        catch (e : Exception){
            // Items read before the failure stay in audioCleaners, so the screen can show a
            // partial list instead of an empty one.
            Log.e("DebugDeviceCleaner", "findAudios: ${e.message}", e)
            adapter = AudioAdapterCleaner(
                activity.applicationContext, audioCleaners, this
            )
            binding.rvAudios.setAdapter(adapter)
            binding.actvEmpty.visibility =
                if (audioCleaners.isEmpty()) View.VISIBLE else View.GONE

        }
    }

    private fun setupListener() {
        binding.acbDelete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.acbDelete) {
            confirmDeleteDialog()
        }
    }


    /**
     * The item's own isSelected flag decides the change, not the isSelected argument; the contains
     * checks keep an item from being added twice or removed when absent.
     */
    override fun onClick(audioCleaner: AudioCleaner, isSelected: Boolean) {
        if (audioCleaner.isSelected && !selectedAudioCleaners.contains(audioCleaner)) selectedAudioCleaners.add(audioCleaner) else if (!audioCleaner.isSelected && selectedAudioCleaners.contains(
                audioCleaner
            )
        ) selectedAudioCleaners.remove(
            audioCleaner
        )

        // Delete is enabled only while at least one item is selected.
        binding.acbDelete.isEnabled = selectedAudioCleaners.size != 0
        binding.actvSelectedAudiosCount.text =
            "${selectedAudioCleaners.size} ${activity.getString(R.string.audios_selected)}"
    }


    private fun confirmDeleteDialog() {
        // Makes a Trash folder in app-private storage before the dialog appears; its File is
        // handed to deleteSelectedAudios by the move-to-trash choice only.
        val dir = activity.filesDir
        val outDir = File(dir, "Trash")
        outDir.mkdirs()
        outDir.mkdir()

        val binding = DialogMoveToTrashDeleteCleanerBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(activity).setView(binding.root).setCancelable(true)
        dialogDelete = builder.create()
        dialogDelete.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.acbMoveToTrash.setOnClickListener {
            AdManagerClass.loadInterstitialAd(activity, AdConstantsClass.getDeepMediaInterstitialAdId(activity)
            )
            dialogDelete.dismiss()
            val movingBinding = DialogDeleteLoadingCleanerBinding.inflate(layoutInflater)
            deleteLoadingDialog =
                MaterialAlertDialogBuilder(activity).setView(movingBinding.root).setCancelable(false).create()
            // The timer runs off the main thread, so the label update is posted to the view; ticks
            // every 150 ms from zero reach 100% after about 15 seconds, and the timer also stops
            // if the dialog is dismissed.
            var count = 0
            val timer = Timer("IncrementTimer", false)
            timer.schedule(0, 150) {
                count++
                movingBinding.root.post { movingBinding.actvPercentage.text = "$count%" }
                if (count >= 100) timer.cancel()
            }
            deleteLoadingDialog.setOnDismissListener { timer.cancel() }
            deleteLoadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            deleteLoadingDialog.setCanceledOnTouchOutside(false)
            deleteLoadingDialog.setCancelable(false)
            deleteLoadingDialog.show()
            // The loading binding is passed along with the Trash folder, so deleteSelectedAudios
            // gets access to this dialog's views.
            CoroutineScope(Dispatchers.Default).launch {
                deleteSelectedAudios(outDir, movingBinding)
            }
        }
        binding.acbDelete.setOnClickListener {
            AdManagerClass.loadInterstitialAd(
                activity,
                AdConstantsClass.getDeepMediaInterstitialAdId(activity)
            )
            dialogDelete.dismiss()
            // This choice uses the full-screen dialog with its own 8-second animation, and
            // deleteSelectedAudios is called with no arguments.
            showDeleteLoadingDialog()
            CoroutineScope(Dispatchers.Default).launch {
                deleteSelectedAudios()
            }
        }

        dialogDelete.show()
    }


    private fun showDeleteLoading() {
        val binding = DialogDeleteLoadingCleanerBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(activity).setView(binding.root).setCancelable(false)
        deleteLoadingDialog = builder.create()
        deleteLoadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        deleteLoadingDialog.show()
    }

    /**
     * Replaces deleteLoadingDialog with a title-less dialog filling the window, whose label counts
     * 0 to 100% over 8000 ms, about 12.5 percent per second.
     */
    private fun showDeleteLoadingDialog() {
        val binding = DialogDeleteNewLoadingCleanerBinding.inflate(layoutInflater)
        deleteLoadingDialog = Dialog(activity)
        deleteLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        deleteLoadingDialog.setContentView(binding.root)
        deleteLoadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        deleteLoadingDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.actvPercentage.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = 8000

        animator.addUpdateListener { animation ->
            if(isAttached) {
                binding.actvPercentage.text = "${animation.animatedValue}%"
            }

        }
        animator.start()
        deleteLoadingDialog.show()

    }

    /**
     * Dismisses whichever dialog was last assigned to deleteLoadingDialog; calling it before
     * either loading dialog has been made throws, because the field is lateinit.
     */
    fun dismissDeleteLoading() {
        deleteLoadingDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Either dialog may never have been made, so each is dismissed only if its lateinit field
        // was set.
        if (this::dialogDelete.isInitialized) dialogDelete.dismiss()
        if (this::deleteLoadingDialog.isInitialized) deleteLoadingDialog.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

}
