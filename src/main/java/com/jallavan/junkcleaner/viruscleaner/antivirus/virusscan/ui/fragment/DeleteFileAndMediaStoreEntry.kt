package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.content.ContentResolver
import android.net.Uri
import java.io.File

/**
 * Removes the MediaStore rows for the path, then the file itself. A file already gone is skipped.
 */
internal fun deleteFileAndMediaStoreEntry(
    contentResolver: ContentResolver,
    contentUri: Uri,
    canonicalPath: String,
    file: File
) {
    // Zero deleted rows means no row was stored under the canonical path.
    val deletedRows = contentResolver.delete(contentUri, "_data=?", arrayOf(canonicalPath))

    // Fall back to the absolute path when the MediaStore entry was stored under it
    if (deletedRows == 0 && file.absolutePath != canonicalPath) {
        contentResolver.delete(contentUri, "_data=?", arrayOf(file.absolutePath))
    }
    if (file.exists()) {
        file.delete()
    }
}
