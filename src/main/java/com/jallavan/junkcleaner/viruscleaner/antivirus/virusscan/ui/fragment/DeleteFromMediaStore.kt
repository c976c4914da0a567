/*
 * Removes a file's MediaStore row by matching its DATA column, first against the canonical path
 * and then against the absolute path, and then deletes the file itself from disk if it is still
 * there.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import java.io.File

suspend fun deleteFromMediaStore(
    contentResolver: ContentResolver,
    uri: Uri,
    canonicalPath: String,
    file: File
) {
            val row = contentResolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", arrayOf(canonicalPath))
            // Zero rows deleted means no row stored the canonical path, so the absolute path is
            // tried instead, but only when it differs.
            if (row == 0) {
                val absolutePath = file.absolutePath
                if (absolutePath != canonicalPath) {
                    contentResolver.delete(
                        uri,
                        MediaStore.MediaColumns.DATA + "=?",
                        arrayOf(absolutePath)
                    )
                }
            }
            // delete from file system if it still exists
            if (file.exists()) {
                file.delete()
            }
}
