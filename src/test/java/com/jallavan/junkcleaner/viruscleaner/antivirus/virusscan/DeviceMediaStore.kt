package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

/**
 * The device's MediaStore (authority "media"); no part of the app. Robolectric's own fake indexes
 * nothing on the storage and keeps the files when their rows go. A small stand-in for the device's media provider: one table of the columns the app reads, filled
 * as the media scanner does for the image, video and audio files on the storage (Device.media),
 * served as the external volume's images, video, audio and files collections with each item's
 * bytes, and taking the app's inserts, updates and deletes; deleting a row deletes its file, as
 * the device's provider does.
 */
class DeviceMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT," +
                " title TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER," +
                " date_modified INTEGER, datetaken INTEGER, bucket_display_name TEXT, album TEXT, artist TEXT," +
                " duration INTEGER)"
        )
        return true
    }

    /** The media scanner: a row for each image, video or audio file under [dir]. */
    fun scan(dir: File) = dir.walk().filter { it.isFile }.forEach { index(it) }

    /** The media scanner's row for one file: its kind by its type, its size, folder and dates. */
    fun index(file: File, given: ContentValues = ContentValues()): Long {
        val mime = given.getAsString("mime_type") ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        val type = when (mime?.substringBefore('/')) { "image" -> 1; "audio" -> 2; "video" -> 3; else -> return -1 }
        val values = ContentValues(given).apply {
            put("_data", file.absolutePath)
            put("mime_type", mime)
            put("media_type", type)
            put("_display_name", file.name)
            if (!containsKey("title")) put("title", file.nameWithoutExtension)
            put("_size", file.length())
            put("bucket_display_name", file.parentFile?.name)
            put("date_added", System.currentTimeMillis() / 1000)
            put("date_modified", file.lastModified() / 1000)
            put("datetaken", file.lastModified())
        }
        return db.insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The rows a content URI names: content://media/external/{images|video|audio}/media[/id] or .../file[/id]. */
    private fun where(uri: Uri, selection: String?, selectionArgs: Array<String>?): Pair<String, Array<String>> {
        val clauses = ArrayList<String>()
        val args = ArrayList<String>()
        val type = when (uri.pathSegments.getOrNull(1)) { "images" -> 1; "audio" -> 2; "video" -> 3; else -> 0 }
        if (type != 0) { clauses.add("media_type = ?"); args.add(type.toString()) }
        uri.lastPathSegment?.toLongOrNull()?.let { clauses.add("_id = ?"); args.add(it.toString()) }
        if (!selection.isNullOrEmpty()) { clauses.add("($selection)"); args.addAll(selectionArgs.orEmpty()) }
        return Pair(clauses.joinToString(" AND ").ifEmpty { "1" }, args.toTypedArray())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.query("files", projection, where, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val path = values?.getAsString("_data") ?: return null
        val id = index(File(path), values)
        return if (id < 0) null else ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.update("files", values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        db.query("files", arrayOf("_data"), where, args, null, null, null).use { while (it.moveToNext()) File(it.getString(0)).delete() }
        return db.delete("files", where, args)
    }

    override fun getType(uri: Uri): String? =
        db.query("files", arrayOf("mime_type"), "_id = ?", arrayOf(uri.lastPathSegment.orEmpty()), null, null, null)
            .use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = db.query("files", arrayOf("_data"), "_id = ?", arrayOf(uri.lastPathSegment.orEmpty()), null, null, null)
            .use { if (it.moveToFirst()) it.getString(0) else throw FileNotFoundException(uri.toString()) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }
}
