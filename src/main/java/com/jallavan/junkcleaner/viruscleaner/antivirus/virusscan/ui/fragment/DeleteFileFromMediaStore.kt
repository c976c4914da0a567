package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.content.ContentResolver
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the delete off the main thread in a new scope tied to no lifecycle; the returned Job is the
 * only way to wait or cancel.
 */
internal fun deleteFileFromMediaStore(file: File, contentResolver: ContentResolver): Job {
    // Canonical path resolves symlinks and "..". Resolution can throw IOException, so the absolute
    // path is used then.
    val canonicalPath = try {
        file.canonicalPath
    } catch (exp: IOException) {
        file.absolutePath
    }

    val external = MediaStore.Files.getContentUri("external")
    return CoroutineScope(Dispatchers.Default).launch {
        // Remove the entry by its canonical path, falling back to the absolute path when it
        // differs, then the file itself
        deleteFromMediaStore(
            contentResolver = contentResolver,
            uri = external,
            canonicalPath = canonicalPath,
            file = file
        )
    }
}
