/*
 * Reads block figures from StatFs once, at construction, for the root directory and, when mounted,
 * for external storage, and derives byte sizes from them on every property read. An instance is a
 * snapshot that never refreshes.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.os.Environment
import android.os.StatFs

class DiskStatus {
    private var internalBlockSize: Long = 0
    private var internalBlockCount: Long = 0
    private var internalAvailableBlocks: Long = 0

    private var externalBlockSize: Long = 0
    private var externalBlockCount: Long = 0
    private var externalAvailableBlocks: Long = 0

    val totalSpace: Long
        get() = internalBlockSize * internalBlockCount +
                externalBlockSize * externalBlockCount

    /**
     * Used space is total blocks minus available blocks, times block size; for example, 4096-byte
     * blocks with 1000 total and 250 available give 3,072,000 bytes.
     */
    val usedSpace: Long
        get() = internalBlockSize * (internalBlockCount - internalAvailableBlocks) +
                externalBlockSize * (externalBlockCount - externalAvailableBlocks)

    init {
        calculateInternalSpace()
        calculateExternalSpace()
    }

    private fun calculateInternalSpace() {
        val path = Environment.getRootDirectory()
        val stat = StatFs(path.path)
        internalBlockSize = stat.blockSizeLong
        internalBlockCount = stat.blockCountLong
        internalAvailableBlocks = stat.availableBlocksLong
    }

    private fun calculateExternalSpace() {
        val state = Environment.getExternalStorageState()
        // If external storage is not mounted, its fields stay 0, so both totals cover only the
        // root directory.
        if (state != null && Environment.MEDIA_MOUNTED == state) {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            externalBlockSize = stat.blockSizeLong
            externalBlockCount = stat.blockCountLong
            externalAvailableBlocks = stat.availableBlocksLong
        }
    }
}
