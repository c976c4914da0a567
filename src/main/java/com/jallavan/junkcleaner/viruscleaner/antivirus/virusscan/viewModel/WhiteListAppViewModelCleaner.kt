/*
 * Passes whitelist edits and queries for whitelisted apps and signatures straight to the
 * Hilt-injected repository. Unlike FilesViewModelCleaner, the writes launch no coroutine, so the
 * repository call is made on the caller's thread.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.AntivirusCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.WhiteListAppCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.repository.DatabaseRepositoryCleaner

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class WhiteListAppViewModelCleaner @Inject constructor(private val repository: DatabaseRepositoryCleaner) :
    ViewModel() {
    fun addWhiteListApp(app: WhiteListAppCleaner){
        repository.addWhiteListApp(app)
    }
    fun addWhiteListApps(apps:List<WhiteListAppCleaner>){
        repository.addWhiteListApps(apps)
    }
    fun removeWhiteListApp(app: WhiteListAppCleaner){
        repository.removeWhiteListApp(app)
    }
    /**
     * Returns the repository's LiveData unchanged; its value may be null, as the type allows.
     */
    fun getWhiteListApps(): LiveData<List<WhiteListAppCleaner>?> {
        return repository.getWhiteListApps()
    }

    /**
     * Signatures come from the same repository as the whitelist, exposed as a separate LiveData.
     */
    fun getSignatureList(): LiveData<List<AntivirusCleaner>?> {
        return repository.getSignatureList()
    }

}
