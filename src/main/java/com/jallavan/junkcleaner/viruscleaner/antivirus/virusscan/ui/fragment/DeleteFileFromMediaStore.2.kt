/*
 * Launches the MediaStore cleanup for a file on a background coroutine and returns its Job so the
 * caller can wait on it or cancel it. The work goes to deleteFromMediaStore with the file, its
 * resolved path and the external Files collection URI.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.content.ContentResolver
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun deleteFileFromMediaStore(file: File, contentResolver: ContentResolver) : Job {
    // canonicalPath does filesystem I/O and can throw; absolutePath needs no I/O, so it is the
    // fallback.
    val canonicalPath = try {
        file.canonicalPath
    } catch (e: Exception) {
        file.absolutePath
    }

    val uri = MediaStore.Files.getContentUri("external")

    val filter = Dispatchers.Default

    // The new scope is not tied to any lifecycle, so the work runs until it finishes or the
    // returned Job is cancelled.
    val job = CoroutineScope(filter).launch {
        deleteFromMediaStore(
            contentResolver = contentResolver,
            uri = uri,
            canonicalPath = canonicalPath,
            file = file
        )
    }

    return job
}
