/*
 * Reads block statistics once, at construction, for the system root partition and for primary
 * external storage when it is mounted, then reports their combined total and used bytes. The
 * figures are never refreshed, so a new instance is needed for current values.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util

import android.os.Environment
import android.os.StatFs
import java.io.File

class DiskStatusCleaner {

    private var internalBlockSize: Long = 0L
    private var internalBlockCount: Long = 0L
    private var internalAvailableBlocks: Long = 0L
    /**
     * The external fields stay 0 when storage is not mounted, so they add nothing to either sum.
     */
    private var externalBlockSize: Long = 0L
    private var externalBlockCount: Long = 0L
    private var externalAvailableBlocks: Long = 0L

    fun getTotalSpace(): Long {
        return internalBlockSize * internalBlockCount + externalBlockSize * externalBlockCount
    }

    fun getUsedSpace(): Long {
        // Used space is block size × (total − available) blocks; for example, 4096-byte blocks
        // with 1000 total and 250 available give 3,072,000 bytes.
        return (internalBlockSize * (internalBlockCount - internalAvailableBlocks) +
                externalBlockSize * (externalBlockCount - externalAvailableBlocks))
    }


    /**
     * This runs after the zero initializers above, so the measured values are not overwritten.
     */
    init {
        calculateInternalSpace()
        calculateExternalSpace()
    }


    private fun calculateInternalSpace() {
        val path: File = Environment.getRootDirectory()
        val stats = StatFs(path.path)
        internalBlockSize = stats.blockSizeLong
        internalBlockCount = stats.blockCountLong
        internalAvailableBlocks = stats.availableBlocksLong
    }

    private fun calculateExternalSpace() {
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val path: File = Environment.getExternalStorageDirectory()
            val stats = StatFs(path.path)
            externalBlockSize = stats.blockSizeLong
            externalBlockCount = stats.blockCountLong
            externalAvailableBlocks = stats.availableBlocksLong
        }
    }
}
