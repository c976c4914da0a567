/*
 * Holds process-wide state for duplicate-image selection and builds a name-sorted list of visible
 * files from shared storage and any removable card. Screens share the lists and flags through this
 * singleton, and refresh() signals observers of refresh. loadLists finds the storage roots on the
 * caller's thread, then walks them with getFiles on a background coroutine and passes the merged
 * list to the view model.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util

import android.content.Context
import android.os.Environment
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateGroupCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateImageCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.viewModel.FilesViewModelCleaner
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object FileListUtilCleaner {
    /**
     * The list object itself never changes; setDuplicateGroups only replaces its contents, so
     * references held elsewhere see each update.
     */
    val duplicateGroupCleaners = ArrayList<DuplicateGroupCleaner>()
    val selectedImages = ArrayList<DuplicateImageCleaner>()
    val selectedGroups = ArrayList<DuplicateGroupCleaner>()
    var firstTimeSelection: Boolean = false
    var fromClick: Boolean = false
    val refresh = MutableLiveData<Boolean>()
    var updateList = true
    var selectAll = false

    /**
     * postValue can be called from any thread; several posts before the main thread runs deliver
     * only the last value.
     */
    fun refresh() {
        refresh.postValue(true)
    }

    /**
     * Adds the size of every selected image and formats the total for display, so an empty
     * selection gives a zero-size string.
     */
    fun getSelectedImagesSize(context: Context):String{
        var size = 0L
        for (selectedImage in selectedImages)
        {
            size += selectedImage.size
        }
        return Formatter.formatFileSize(context, size)
    }


    /**
     * The argument must not be this object's own list, since clearing first would empty it before
     * addAll copies from it.
     */
    fun setDuplicateGroups(duplicateGroupCleaners: ArrayList<DuplicateGroupCleaner>) {
        this.duplicateGroupCleaners.clear()
        this.duplicateGroupCleaners.addAll(duplicateGroupCleaners)
    }

    fun loadLists(context: Context, viewModel: FilesViewModelCleaner) {
        // Requires EXTERNAL_STORAGE to be set in the environment; otherwise the !! throws before
        // any scan starts.
        val root = File(System.getenv("EXTERNAL_STORAGE")!!)
        var removableRoot: String? = null
        // The removable SD card root is the part of its cache dir path before "/Android"
        for (element in context.externalCacheDirs) {
            if (element != null && Environment.isExternalStorageRemovable(element)) {
                // For a cache dir of /storage/1234-ABCD/Android/data/pkg/cache this yields
                // /storage/1234-ABCD.
                removableRoot = element.path.split("/Android").toTypedArray()[0]
                break
            }
        }

        val sdCard = if (removableRoot == null) null else File(removableRoot)
        // async is awaited at once, so the walk and the setFiles call both run on the Default
        // dispatcher, not the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            viewModel.setFiles(async {
                val allFiles = arrayListOf<File>()
                allFiles.addAll(getFiles(root))
                if (removableRoot!=null && sdCard != null)
                    allFiles.addAll(getFiles(sdCard))
                // Both roots are sorted on their own, so the merged list is sorted again to
                // interleave them case-insensitively.
                allFiles.sortBy { it.name.lowercase() }
                allFiles
            }.await())
        }
    }

    /**
     * Recursively collects non-hidden files, descending into non-hidden folders; listFiles returns
     * null for an unreadable folder, which then adds nothing.
     */
    private fun getFiles(root: File): ArrayList<File> {
        val filesList = arrayListOf<File>()
        val files = root.listFiles()
        if (files != null) {
            for (i in files) {
                if (i.isDirectory && !i.isHidden) {
                    // Skips every folder named Android at any depth, not only the one at the root.
                    if (i.name != "Android")
                        filesList.addAll(getFiles(i))
                } else if (!i.isHidden)
                    filesList.add(i)
            }
        }
        // Sorting here is per level; for b.txt and A.jpg the order becomes A.jpg, b.txt.
        filesList.sortBy { it.name.lowercase() }
        return filesList
    }
}
