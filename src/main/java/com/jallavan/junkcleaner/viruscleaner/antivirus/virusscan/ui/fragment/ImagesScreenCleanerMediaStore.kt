package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.content.ContentResolver
import android.provider.MediaStore
import java.io.File
import java.io.IOException

internal fun deleteFileFromMediaStore(
        contentResolver: ContentResolver,
        file: File,
    ) {
        // The canonical path resolves symlinks and "..". If resolution throws IOException, the
        // absolute path is used.
        val canonicalPath: String = try {
            file.canonicalPath
        } catch (e: IOException) {
            file.absolutePath
        }
        val filesUri = MediaStore.Files.getContentUri("external")
        // Delete the file entry from MediaStore
        val deletedRows =
            contentResolver.delete(filesUri, "_data=?", arrayOf(canonicalPath))
        // The stored _data may hold the unresolved path, so a second delete is tried only when
        // that path differs.
        if (deletedRows == 0) {
            // If no rows were deleted, try with absolute path
            val absolutePath = file.absolutePath
            if (absolutePath != canonicalPath) {
                contentResolver.delete(filesUri, "_data=?", arrayOf(absolutePath))
            }
        }
        // Also delete the actual file
        if (file.exists()) {
            // Runs even when no MediaStore row matched. The boolean result is ignored.
            file.delete()
        }
    }
