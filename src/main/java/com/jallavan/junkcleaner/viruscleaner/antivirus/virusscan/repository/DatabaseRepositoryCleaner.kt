/*
 * Puts the three Room DAOs behind one injected class, so callers can read and write the whitelist,
 * signature and ignored-file tables without touching Room. Reads hand back the DAO's LiveData
 * unchanged, and Room refreshes it whenever its table changes. Whitelist writes are launched on
 * the IO dispatcher and return at once. Ignored-file writes are suspend functions, so the caller
 * must run them inside a coroutine and waits for them to finish.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.repository

import androidx.lifecycle.LiveData
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.AntivirusCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.IgnoredFileCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.WhiteListAppCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.AntivirusDaoCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.IgnoredFilesDaoCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.WhiteListAppDaoCleaner
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DatabaseRepositoryCleaner @Inject constructor(
    private val whiteListAppDaoCleaner: WhiteListAppDaoCleaner,
    private val antivirusDaoCleaner: AntivirusDaoCleaner,
    private val ignoredFilesDaoCleaner: IgnoredFilesDaoCleaner,
) {


    // The white list DAO calls are blocking, so they run fire-and-forget on the IO dispatcher.
    fun addWhiteListApp(app: WhiteListAppCleaner) {
        // Each call builds a fresh scope, so the method returns before the row is written and the
        // caller cannot wait for the write or see it fail.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            whiteListAppDaoCleaner.addWhiteListApp(app)
        }
    }

    /**
     * Rows that clash with existing keys are skipped here, while addWhiteListApp overwrites them.
     */
    fun addWhiteListApps(apps: List<WhiteListAppCleaner>) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            whiteListAppDaoCleaner.addWhiteListApps(apps)
        }
    }

    fun removeWhiteListApp(app: WhiteListAppCleaner) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            whiteListAppDaoCleaner.removeWhiteListApp(app)
        }
    }

    /**
     * No scope is needed here, because Room runs LiveData queries off the main thread itself.
     */
    fun getWhiteListApps(): LiveData<List<WhiteListAppCleaner>?> =
        whiteListAppDaoCleaner.getWhiteListApps()


    fun getSignatureList(): LiveData<List<AntivirusCleaner>?> =
        antivirusDaoCleaner.getSignatureList()


    /**
     * If a row with the same primary key already exists, the new row replaces it.
     */
    suspend fun ignoreFile(file: IgnoredFileCleaner) =
        ignoredFilesDaoCleaner.ignoreFile(file)

    suspend fun ignoreFile(files: List<IgnoredFileCleaner>) =
        ignoredFilesDaoCleaner.ignoreFile(files)

    /**
     * Nothing happens if no stored row matches the file's primary key.
     */
    suspend fun deleteIgnoredFile(file: IgnoredFileCleaner) =
        ignoredFilesDaoCleaner.deleteIgnoredFile(file)

    fun getIgnoredFiles(): LiveData<List<IgnoredFileCleaner>?> =
        ignoredFilesDaoCleaner.getIgnoredFiles()

}
