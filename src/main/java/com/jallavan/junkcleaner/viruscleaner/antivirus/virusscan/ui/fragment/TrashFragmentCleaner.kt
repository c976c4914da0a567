/*
 * Lists the files kept in the app-private Trash folder and lets the user select them, then either
 * delete them or restore them to a shared Restored Files folder. onViewCreated creates both
 * folders, loads the trash list, builds the adapter and wires the buttons. The adapter reports
 * each row toggle to onTrashFileClick, and the toolbar's select-all item flips every row.
 * selectedFiles mirrors the rows whose isSelected is true; the delete and restore flows walk it on
 * a background coroutine, then switch to the main thread to drop those entries from
 * trashFileCleaners and refresh the count, list and empty label.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter.TrashAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogConfirmRestoreCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteNewLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteWarningCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogRestoreLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentTrashCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.TrashFileCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileTypeCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the adapter's row-click listener and as the shared click listener for the delete and
 * restore buttons, which onClick tells apart by comparing the view against the binding.
 */
class TrashFragmentCleaner : Fragment(R.layout.fragment_trash_cleaner),
    TrashAdapterCleaner.OnTrashFileClickListener, View.OnClickListener {

    // Variables
    lateinit var activity: Activity

    lateinit var adapter: TrashAdapterCleaner
    /**
     * Every entry found in the Trash folder; entries leave this list only when a delete or restore
     * finishes.
     */
    val trashFileCleaners = ArrayList<TrashFileCleaner>()
    /**
     * Subset of trashFileCleaners; contains and remove here rely on TrashFileCleaner's equality,
     * so each entry should appear at most once.
     */
    val selectedFiles = ArrayList<TrashFileCleaner>()

    /**
     * Target folder for restored files, on shared external storage.
     */
    lateinit var storage: File
    /**
     * Folder inside the app's filesDir whose contents make up the trash list.
     */
    private lateinit var safeStorage: File

    lateinit var binding: FragmentTrashCleanerBinding

    private lateinit var dialogDeleteLoading: Dialog
    private lateinit var dialogDelete: Dialog

    lateinit var dialogRestoreLoading: Dialog
    private lateinit var dialogRestore: Dialog

    /**
     * Read by the delete progress animator so it writes to the dialog's text only while the
     * fragment is attached.
     */
    var isAttached = false

    // Functions
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an Activity context is kept; otherwise the lateinit activity stays unset and the
        // first later read of it throws UninitializedPropertyAccessException.
        if (context is Activity) {
            this.activity = context
        }

        isAttached = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be set before the setup calls below, since they all reach views through
        // it.
        binding = FragmentTrashCleanerBinding.bind(view)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putString("Trash_Fragment_View", "Trash_Fragment_View")
        firebaseAnalytics.logEvent("Trash_Fragment_View", bundle)

        setupMenu()
        // Must run before setupRecyclerView, which builds the adapter over trashFileCleaners and
        // checks it for emptiness.
        initTrashFiles()
        setupRecyclerView()
        setupListener()
    }

    private fun setupMenu() {
        // The provider is tied to viewLifecycleOwner at CREATED, so the menu is added with the
        // view and removed when the view is destroyed.
        if (view != null && this.isAdded && !isRemoving) {
            (activity as MenuHost).addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.tb_menu_cleaner, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    try {
                        when (menuItem.itemId) {
                            R.id.item_select_all -> {
                                selectAll()
                                return true
                            }
                        }
                    } catch (e: Exception) {
                        // On any exception the error is logged and the screen is left by popping
                        // the back stack.
                        Log.e("DebugDeviceCleaner", "onMenuItemSelected: ${e.message}", e)
                        findNavController().popBackStack()
                    }
                    // Other item ids return false so the host can still handle them.
                    return false
                }
            }, viewLifecycleOwner, Lifecycle.State.CREATED)
        }
    }

    private fun selectAll() {
        val allSelected = isAllSelected(trashFileCleaners)
        // Acts as a toggle: with 3 files all selected, every row is cleared and the count reads 0;
        // with 2 of 3 selected, all 3 become selected and the count reads 3.
        if (allSelected) {
            selectedFiles.clear()
            trashFileCleaners.forEach {
                it.isSelected = false
            }
            adapter.notifyDataSetChanged()
        } else {
            // Clearing first rebuilds the selection in list order instead of appending to whatever
            // was already selected.
            selectedFiles.clear()
            trashFileCleaners.forEach {
                it.isSelected = true
                if (!selectedFiles.contains(it)) {
                    selectedFiles.add(it)
                }
            }
            adapter.notifyDataSetChanged()
        }

        binding.actvSelectedFilesCount.text =
            "${selectedFiles.size} ${activity.getString(R.string.files_selected)}"
        // Both buttons are enabled only while at least one file is selected.
        binding.acbDelete.isEnabled = selectedFiles.isNotEmpty()
        binding.acbRestore.isEnabled = selectedFiles.isNotEmpty()
    }

    private fun isAllSelected(files: ArrayList<TrashFileCleaner>): Boolean {
        // An empty list never counts as all selected, so select-all on it takes the other branch
        // and leaves the selection empty with the buttons disabled.
        return if (files.isEmpty()) {
            false
        } else {
            val count = files.count { it.isSelected }
            count == files.size
        }
    }

    private fun initTrashFiles() {
        selectedFiles.clear()

        // The !! throws NullPointerException if the EXTERNAL_STORAGE variable is unset.
        val root = System.getenv("EXTERNAL_STORAGE")!!
        storage = File(root, "Phone Cleaner Kit/Restored Files")
        storage.mkdirs()
        storage.mkdir()

        safeStorage = File(activity.filesDir, "Trash")
        safeStorage.mkdirs()
        safeStorage.mkdir()

        // UtilsCleaner.findFilesAndFolders supplies the entries; they are appended to the list,
        // not replaced.
        val trashFiles = UtilsCleaner.findFilesAndFolders(safeStorage)
        trashFileCleaners.addAll(trashFiles)
    }

    private fun setupRecyclerView() {
        adapter = TrashAdapterCleaner(activity, trashFileCleaners, this)

        binding.actvSelectedFilesCount.text =
            "${selectedFiles.size} ${activity.getString(R.string.files_selected)}"

        binding.rvFiles.setHasFixedSize(true)
        binding.rvFiles.layoutManager = LinearLayoutManager(activity)
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        binding.rvFiles.itemAnimator = null
        binding.rvFiles.adapter = adapter

        // The empty label is only made visible here; the delete and restore flows set it both ways
        // afterwards.
        if (trashFileCleaners.isEmpty()) {
            binding.actvEmpty.visibility = View.VISIBLE
        }
    }

    private fun setupListener() {
        binding.acbDelete.setOnClickListener(this)
        binding.acbRestore.setOnClickListener(this)
    }

    /**
     * The item's own isSelected flag decides the outcome, not the isSelected parameter, so the
     * adapter has to update the item before calling.
     */
    override fun onTrashFileClick(trashFileCleaner: TrashFileCleaner, isSelected: Boolean) {
        // The contains checks keep the selection free of duplicates and skip removing an item that
        // was never added.
        if (trashFileCleaner.isSelected && !selectedFiles.contains(trashFileCleaner)) {
            selectedFiles.add(trashFileCleaner)
        } else if (!trashFileCleaner.isSelected && selectedFiles.contains(trashFileCleaner)) {
            selectedFiles.remove(trashFileCleaner)
        }

        binding.actvSelectedFilesCount.text =
            "${selectedFiles.size} ${activity.getString(R.string.files_selected)}"
        binding.acbDelete.isEnabled = selectedFiles.isNotEmpty()
        binding.acbRestore.isEnabled = selectedFiles.isNotEmpty()
    }

    override fun onClick(view: View?) {
        if (view == binding.acbDelete) {
            confirmDeleteDialog()
        } else if (view == binding.acbRestore) {
            confirmRestoreDialog()
        }
    }

    private fun confirmDeleteDialog() {
        val dialogBinding = DialogDeleteWarningCleanerBinding.inflate(layoutInflater)

        // Not cancelable, so only the dialog's cancel or delete button closes it.
        dialogDelete = MaterialAlertDialogBuilder(activity)
            .setView(dialogBinding.root)
            .setCancelable(false).create()

        dialogDelete.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.acbCancel.setOnClickListener { dialogDelete.dismiss() }
        dialogBinding.acbDelete.setOnClickListener {
            dialogDelete.dismiss()

            showDeleteLoadingDialog()
            // Runs in the view lifecycle scope, so the loop and the later UI update are cancelled
            // if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {

                for (i in 0 until selectedFiles.size) {
                    val file = selectedFiles[i]
                    // Only files still on disk are passed on; deleteFileFromMediaStore returns at
                    // once after launching its own coroutine, so this loop does not wait for the
                    // deletions.
                    if (file.file.exists()) {
                        val contentResolver = activity.applicationContext.contentResolver
                        deleteFileFromMediaStore(contentResolver, file.file)
                    }
                }
                // A fixed one-second pause before updating the UI, not a signal that the launched
                // deletions have finished.
                delay(1000)
                // List, adapter and view updates must run on the main thread.
                withContext(Dispatchers.Main) {
                    // Entries are removed from the full list before the selection is cleared;
                    // reversing these two lines would remove nothing.
                    selectedFiles.forEach { trashFileCleaners.remove(it) }
                    selectedFiles.clear()
                    dismissDeleteLoading()
                    adapter.notifyDataSetChanged()
                    binding.actvSelectedFilesCount.text =
                        "${selectedFiles.size} ${activity.getString(R.string.files_selected)}"
                    // Set both ways here, so the label hides again if files remain.
                    binding.actvEmpty.visibility =
                        if (trashFileCleaners.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        dialogDelete.show()
    }

    private fun showDeleteLoadingDialog() {
        val dialogDeleteLoadingBinding = DialogDeleteNewLoadingCleanerBinding.inflate(layoutInflater)

        dialogDeleteLoading = Dialog(activity)
        dialogDeleteLoading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogDeleteLoading.setContentView(dialogDeleteLoadingBinding.root)
        dialogDeleteLoading.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // MATCH_PARENT for both sizes makes the loading dialog fill the screen.
        val width = ConstraintLayout.LayoutParams.MATCH_PARENT
        val height = ConstraintLayout.LayoutParams.MATCH_PARENT
        dialogDeleteLoading.window!!.setLayout(width, height)

        dialogDeleteLoadingBinding.actvPercentage.visibility = View.VISIBLE
        // The percentage runs from 0 to 100 over eight seconds regardless of actual progress; the
        // dialog closes whenever the delete coroutine finishes, whatever number is showing.
        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = 8000
        animator.addUpdateListener { animation: ValueAnimator ->
            if (isAttached) {
                dialogDeleteLoadingBinding.actvPercentage.text = "${animation.animatedValue}%"
            }
        }
        animator.start()
        dialogDeleteLoading.show()
    }

    /**
     * Assumes showDeleteLoadingDialog has already run; otherwise the lateinit read throws.
     */
    fun dismissDeleteLoading() {
        dialogDeleteLoading.dismiss()
    }

    fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File) {
        // The canonical path resolves links and dot segments; if resolving throws, the absolute
        // path is used instead.
        val filePath = try {
            file.canonicalPath
        } catch (e: Exception) {
            file.absolutePath
        }
        // Rows are matched by their DATA column in the Files table of the external volume.
        val volume = MediaStore.VOLUME_EXTERNAL
        val uri = MediaStore.Files.getContentUri(volume)
        // A standalone scope not tied to any lifecycle, so this work continues even after the
        // fragment is gone.
        CoroutineScope(Dispatchers.Default).launch {
            val deletedRows = contentResolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", arrayOf(filePath))

            // Retry with the absolute path when the canonical one matched no row
            if (deletedRows == 0 && file.absolutePath != filePath) {
                contentResolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath))
            }
            // The file is deleted from disk whether or not any MediaStore row was removed.
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private fun confirmRestoreDialog() {
        val dialogBinding = DialogConfirmRestoreCleanerBinding.inflate(layoutInflater)

        dialogRestore = MaterialAlertDialogBuilder(activity)
            .setView(dialogBinding.root)
            .setCancelable(false).create()
        dialogRestore.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.acbCancel.setOnClickListener { dialogRestore.dismiss() }

        dialogBinding.acbRestore.setOnClickListener {
            dialogRestore.dismiss()

            val restoreLoadingDialogBinding = DialogRestoreLoadingCleanerBinding.inflate(layoutInflater)

            dialogRestoreLoading = MaterialAlertDialogBuilder(activity)
                .setView(restoreLoadingDialogBinding.root)
                .setCancelable(false).create()
            dialogRestoreLoading.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogRestoreLoading.show()

            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                // Declared outside the loop, so a file whose type is unknown or not image, audio
                // or video keeps the previous file's type: a.jpg then b.pdf passes b.pdf as
                // ImageFile, and such a file first in the list gets ImageFile.
                var fType = FileTypeCleaner.ImageFile

                for (i in 0 until selectedFiles.size) {
                    val file = selectedFiles[i]

                    val mime = MimeTypeMap.getSingleton()
                    // The extension is the text after the last dot; getMimeTypeFromExtension
                    // returns null for extensions it does not know.
                    val type = mime.getMimeTypeFromExtension(file.file.extension)

                    if (type != null) {
                        if (type.startsWith("image/")) {
                            fType = FileTypeCleaner.ImageFile
                        } else if (type.startsWith("audio/")) {
                            fType = FileTypeCleaner.AudioFile
                        } else if (type.startsWith("video/")) {
                            fType = FileTypeCleaner.VideoFile
                        }
                    }
                    // Called with the Restored Files path and the loading dialog's percentage and
                    // name views, before the trash copy is deleted below.
                    UtilsCleaner.copyFile(
                        file.file.path,
                        storage.path,
                        fType,
                        restoreLoadingDialogBinding.actvPercentage,
                        restoreLoadingDialogBinding.actvName
                    )
                    // The original in the trash is removed only after the copy call returns.
                    if (file.file.exists()) {
                        val contentResolver = activity.applicationContext.contentResolver
                        deleteFileFromMediaStore(contentResolver, file.file)
                    }

                }
                // Same fixed pause as in the delete flow before the main-thread update.
                delay(1000)
                withContext(Dispatchers.Main) {
                    // As in the delete flow, entries leave the full list before the selection is
                    // cleared.
                    selectedFiles.forEach { trashFileCleaners.remove(it) }
                    selectedFiles.clear()
                    dialogRestoreLoading.dismiss()
                    adapter.notifyDataSetChanged()
                    binding.actvSelectedFilesCount.text =
                        "${selectedFiles.size} ${activity.getString(R.string.files_selected)}"
                    Toast.makeText(
                        activity,
                        R.string.files_restored_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.actvEmpty.visibility =
                        if (trashFileCleaners.isNotEmpty()) View.GONE else View.VISIBLE
                    // Asks the media scanner to scan the Restored Files path after the restore.
                    MediaScannerConnection.scanFile(activity, arrayOf(storage.path), null, null)
                }
            }
        }

        dialogRestore.show()
    }

    /**
     * Each dialog is created only when first opened, so isInitialized guards every dismiss to
     * avoid reading an unset lateinit.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::dialogDelete.isInitialized) {
            dialogDelete.dismiss()
        }
        if (this::dialogDeleteLoading.isInitialized) {
            dialogDeleteLoading.dismiss()
        }
        if (this::dialogRestore.isInitialized) {
            dialogRestore.dismiss()
        }
        if (this::dialogRestoreLoading.isInitialized) {
            dialogRestoreLoading.dismiss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared here so any running delete animator stops writing to the dialog's text.
        isAttached = false
    }
}
