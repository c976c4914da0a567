/*
 * Loads image rows from MediaStore, split into the Camera bucket and every other bucket, and
 * groups visually similar images with a 64-bit average hash. Each find method first fingerprints
 * all images on the calling thread, posting progress through runOnUiThread, then compares images
 * pairwise and groups those whose fingerprints differ in fewer than 5 bits. The non-camera variant
 * also requires equal file size or capture times within 5 seconds, and it excludes screenshots.
 * Fingerprinting sets isValid and finger on each item and grouping sets isSimilar, so the items
 * carry those flags after a call. processesImages is object-wide state that counts images across
 * calls.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateGroupCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateImageCleaner
import kotlin.math.abs
import kotlin.math.roundToInt

object DuplicateImagesUtilCleaner {

    /**
     * Distances of 0 to 4 differing bits, out of 64, count as similar.
     */
    private const val SIMILARITY_CONDITION_DEFAULT = 5
    /**
     * The readers below fetch columns by position 0 to 6, so this order must match them.
     */
    private val STORE_IMAGES = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.DATE_TAKEN,
    )

    /**
     * Returns rows newest first by date taken. A null cursor or a failed query yields an empty or
     * partial list instead of an exception.
     */
    fun getCameraImages(context: Context): List<DuplicateImageCleaner> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cr = context.contentResolver
        val list = arrayListOf<DuplicateImageCleaner>()
        try {
            //bucket_display_name = Camera
            val selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?"
            val selectionArgs = arrayOf("Camera")
            val sortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN + " desc"
            cr.query(uri, STORE_IMAGES, selection, selectionArgs, sortOrder)?.use { c ->

                while (c.moveToNext()) {
                    val imageItem = DuplicateImageCleaner()
                    imageItem.id = c.getLong(0)
                    imageItem.path = c.getString(1)
                    imageItem.name = c.getString(2)
                    imageItem.mimetype = c.getString(3)
                    imageItem.size = c.getLong(4)
                    // DATE_MODIFIED is stored in seconds and is converted here to milliseconds,
                    // the unit DATE_TAKEN already uses.
                    imageItem.dateModified = c.getLong(5) * 1000
                    imageItem.dateTaken = c.getLong(6)

                    list.add(imageItem)
                }
            }
        } catch (e: Exception) {
            UtilsCleaner.excMsg(context, "Error getting images", e)
        }
        return list
    }

    /**
     * Under SQL comparison rules, a row whose bucket name is NULL matches neither this query nor
     * the Camera one.
     */
    fun getImages(context: Context): List<DuplicateImageCleaner> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cr = context.contentResolver
        val list = arrayListOf<DuplicateImageCleaner>()
        try {
            //bucket_display_name != Camera
            val selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " != ?"
            val selectionArgs = arrayOf("Camera")
            val sortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN + " desc"
            cr.query(uri, STORE_IMAGES, selection, selectionArgs, sortOrder)?.use { c ->
                while (c.moveToNext()) {
                    val imageItem = DuplicateImageCleaner()
                    imageItem.id = c.getLong(0)
                    imageItem.path = c.getString(1)
                    imageItem.name = c.getString(2)
                    imageItem.mimetype = c.getString(3)
                    imageItem.size = c.getLong(4)
                    imageItem.dateModified = c.getLong(5) * 1000
                    imageItem.dateTaken = c.getLong(6)

                    list.add(imageItem)
                }
            }
        } catch (e: Exception) {
            UtilsCleaner.excMsg(context, "Error getting images", e)
        }
        return list
    }

    //===============================================DUPLICATE=======================================
    fun findDuplicateCameraImages(
        activity: Activity,
        images: List<DuplicateImageCleaner>,
        progressBar: ProgressBar?,
        actvPercentage: AppCompatTextView,
        totalCount: Int
    ): List<DuplicateGroupCleaner> {
        // Resets the shared counter so the progress percentage starts from zero for this pass.
        processesImages = 0
        calculateFingerPrint(activity, images, progressBar, actvPercentage, totalCount)
        val list = arrayListOf<DuplicateGroupCleaner>()

        for (i in images.indices) {
            val mainImageItem = images[i]
            // Images that failed to load, or that already joined an earlier group, never start a
            // group.
            if (mainImageItem.isValid && !mainImageItem.isSimilar) {
                val similarImages = arrayListOf<DuplicateImageCleaner>()
                similarImages.add(mainImageItem)
                for (j in i + 1 until images.size) {
                    val anotherImageItem = images[j]
                    // Each image is compared only with the group's first image, so grouping is not
                    // transitive: if A–B is 3 and B–C is 3 but A–C is 6, C stays out of A's group.
                    if ((anotherImageItem.isValid && !anotherImageItem.isSimilar)
                        && hammingDist(
                            mainImageItem.finger,
                            anotherImageItem.finger
                        ) < SIMILARITY_CONDITION_DEFAULT
                    ) {
                        similarImages.add(anotherImageItem)
                        // The mark keeps this image from joining or starting any later group.
                        anotherImageItem.isSimilar = true
                    }
                }
                // remove duplicates
                for (group in list) {
                    // Drops from the new group any image already held by an earlier group, so an
                    // image is listed at most once.
                    for (image in group.duplicateImageCleaners) {
                        if (similarImages.contains(image)) {
                            similarImages.remove(image)
                        }
                    }
                }
                // Every starting image produces a group, including a group of one when nothing
                // matched it.
                list.add(DuplicateGroupCleaner(true, similarImages))
            }
        }
        return list
    }

    fun findDuplicateImages(
        activity: Activity,
        images: List<DuplicateImageCleaner>,
        progressBar: ProgressBar?,
        actvPercentage: AppCompatTextView,
        totalCount: Int
    ): List<DuplicateGroupCleaner> {
        // The counter is not reset here, so after a camera pass the progress count continues from
        // that pass.
        calculateFingerPrint(activity, images, progressBar, actvPercentage, totalCount)
        val list = arrayListOf<DuplicateGroupCleaner>()

        for (i in images.indices) {
            val mainImageItem = images[i]
            if (mainImageItem.isValid && !mainImageItem.isSimilar) {
                val mainDateTaken = mainImageItem.dateTaken
                val mainSize = mainImageItem.size

                val similarImages = arrayListOf<DuplicateImageCleaner>()
                similarImages.add(mainImageItem)
                for (j in i + 1 until images.size) {
                    val anotherImageItem = images[j]
                    if (anotherImageItem.isValid && !anotherImageItem.isSimilar) {
                        val hamDist = hammingDist(
                            mainImageItem.finger,
                            anotherImageItem.finger
                        )
                        val dateTaken = anotherImageItem.dateTaken
                        // Both values are in milliseconds; for example, 1,700,000,003,000 −
                        // 1,700,000,000,000 = 3000 passes the under-5000 check below.
                        val diffTaken = mainDateTaken - dateTaken
                        val sizeDiff = abs(mainSize - anotherImageItem.size)
                        // A null name becomes empty so the screenshot checks cannot fail on null.
                        val mainName = mainImageItem.name ?: ""
                        val anotherName = anotherImageItem.name ?: ""

                        /**
                         * to reduce the data, we make sure that:
                         * there is a hamming distance fewer than 5
                         * the date taken differs by less than 5 seconds, or the size is the same.
                         * the name of neither image contains "screenshot"
                         * the image is not already in the group
                         */
                        if (hamDist < SIMILARITY_CONDITION_DEFAULT
                            && (sizeDiff == 0L || abs(diffTaken) < 5000)
                            && !mainName.contains("screenshot", true)
                            && !anotherName.contains("screenshot", true)
                            && !similarImages.contains(anotherImageItem)
                        ) {
                            similarImages.add(anotherImageItem)
                            anotherImageItem.isSimilar = true
                        }
                    }
                }
                // remove duplicates
                for (group in list) {
                    for (image in group.duplicateImageCleaners) {
                        if (similarImages.contains(image)) {
                            similarImages.remove(image)
                        }
                    }
                }
                list.add(DuplicateGroupCleaner(true, similarImages))
            }
        }
        return list
    }

    // 1: Scale down image
    // 2: Apply grayscale to it
    // 3. Calculate the average colour of the down-scaled image.
    // 4. Traverse every pixel column by column, starting from top-left corner
    // 5. If pixel’s colour is more than average, write 1 to an array else write 0.
    // 6. That will fit in a big long integer only 8 * 8 = 64 valued array.
    private var processesImages = 0

    /**
     * Views are touched only through runOnUiThread, so this loop can run on a worker thread while
     * each image is decoded synchronously.
     */
    private fun calculateFingerPrint(
        activity: Activity,
        images: List<DuplicateImageCleaner>,
        progressBar: ProgressBar?,
        actvPercentage: AppCompatTextView,
        totalItemCount: Int
    ) {
        progressBar?.let {
            activity.runOnUiThread {
                progressBar.isIndeterminate = false
                progressBar.visibility = View.VISIBLE
                actvPercentage.visibility = View.VISIBLE
            }
        }
        try {
            for (img in images) {
                processesImages++
                progressBar?.let {
                    // Progress updates only on every 10th image; for example, 30 processed out of
                    // a total of 120 shows 25%.
                    if (processesImages % 10 == 0) {
                        activity.runOnUiThread {
                            val percentage =
                                (processesImages.toFloat() / totalItemCount * 100f).roundToInt()
                            progressBar.progress = percentage
                            actvPercentage.text = "${percentage}%"
                        }
                    }
                }
                var bitmap: Bitmap? = null
                try {
                    val contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, img.id)

                    // API 29 and above ask the provider for a 96×96 thumbnail. Older versions
                    // decode the full image and stretch it to 96×96 without keeping its aspect
                    // ratio.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val signal = CancellationSignal()
                        bitmap = activity.contentResolver
                            .loadThumbnail(contentUri, Size(96, 96), signal)
                    } else {
                        val imgStream = activity.contentResolver
                            .openInputStream(contentUri)
                        // If decoding returns null, createScaledBitmap throws, and the catch below
                        // turns that into an invalid image.
                        var tempBitmap = BitmapFactory.decodeStream(imgStream)
                        imgStream?.close()
                        tempBitmap = Bitmap.createScaledBitmap(
                            tempBitmap,
                            96, 96,
                            false
                        )
                        bitmap = tempBitmap
                    }
                } catch (e: Exception) {
                    bitmap = null
                }
                if (bitmap == null) {
                    // An invalid image is skipped by both grouping loops, and its finger is left
                    // unchanged.
                    img.isValid = false
                    continue
                }
                // The scale factors shrink any size to 8×8; for example, a 96-pixel width gives
                // 8/96 ≈ 0.083.
                val scaleWidth = 8f / bitmap.width
                val scaleHeight = 8f / bitmap.height
                val m = Matrix()
                m.postScale(scaleWidth, scaleHeight)
                val scaledBmp = Bitmap.createBitmap(
                    bitmap, 0, 0,
                    bitmap.width,
                    bitmap.height, m, false
                )
                img.finger = getFingerPrint(scaledBmp)
                // Both bitmaps are recycled right after hashing, so neither may be used past this
                // point.
                bitmap.recycle()
                scaledBmp.recycle()
            }
        } catch (e: Exception) {
            Log.d("DebugDeviceCleaner", "Exception in calculateFingerPrint", e)
        }
    }

    /**
     * Average hash: each of the 64 gray pixels becomes one bit, 1 when it is at or above the mean
     * and 0 when it is below.
     */
    private fun getFingerPrint(image: Bitmap): Long {
        val pixels = getGrayPixels(image)
        val gray_avg = getGrayAvg(pixels)
        return getFingerPrint(pixels, gray_avg)
    }

    /**
     * Each gray value is truncated to an integer before it is summed, so the mean is of whole
     * numbers; for example, 10.9 and 20.9 average to 15.0, not 15.9.
     */
    private fun getGrayAvg(pixels: Array<DoubleArray>): Double {
        val columnCount = pixels[0].size
        val rowCount = pixels.size
        var gray_avg = 0
        (0 until columnCount).forEach { c ->
            (0 until rowCount).forEach { r ->
                gray_avg += pixels[c][r].toInt()
            }
        }
        return gray_avg.toDouble() / (columnCount * rowCount)
    }

    private fun getGrayPixels(bitmap: Bitmap): Array<DoubleArray> {
        // Indexed as [column][row] through getPixel(x, y), which assumes the bitmap is at least
        // 8×8; the scaled bitmap above always is.
        val pixelResArray = Array(8) { DoubleArray(8) }
        (0 until 8).forEach { c ->
            (0 until 8).forEach { r ->
                pixelResArray[c][r] = computeGrayValue(bitmap.getPixel(c, r))
            }
        }
        return pixelResArray
    }


    private fun getFingerPrint(pixels: Array<DoubleArray>, gray_avg: Double): Long {
        val columnCount = pixels[0].size
        val rowCount = pixels.size
        // The bit index is column × 8 + row, so bits run down each column in turn, starting at the
        // top-left.
        val bits = ByteArray(rowCount * columnCount)
        (0 until columnCount).forEach { c ->
            (0 until rowCount).forEach { r ->
                if (pixels[c][r] >= gray_avg) {
                    bits[c * rowCount + r] = 1.toByte()
                } else {
                    bits[c * rowCount + r] = 0.toByte()
                }
            }
        }
        var longLow: Long = 0
        var longHigh: Long = 0
        (0 until 64).forEach { i ->
            if (i < 32) {
                // bits[63 − i] goes to bit i, so bits[0], the top-left pixel, ends up as the most
                // significant bit 63, and bits[63] ends up as bit 0.
                longLow += (bits[63 - i].toLong() shl i)
            } else {
                longHigh += (bits[63 - i].toLong() shl (i - 32))
            }
        }
        // longLow stays below 2^32, so this addition never carries and acts as a bitwise OR. The
        // top bit can make the result negative, which does not affect the XOR comparison.
        return longLow + (longHigh shl 32)
    }

    /**
     * Weighted luma from the RGB channels, with alpha ignored; the result ranges from 0 to 255.
     */
    private fun computeGrayValue(pixel: Int): Double {
        val red = (pixel shr 16) and 0xff
        val green = (pixel shr 8) and 0xff
        val blue = pixel and 0xff
        return (0.3 * red + 0.59 * green + 0.11 * blue)
    }

    private fun hammingDist(finger1: Long, finger2: Long): Int {
        var hamDist = 0
        var xor = finger1 xor finger2
        while (xor != 0L) {
            hamDist++
            xor = (xor and (xor - 1))
        }
        return hamDist
    }
}
