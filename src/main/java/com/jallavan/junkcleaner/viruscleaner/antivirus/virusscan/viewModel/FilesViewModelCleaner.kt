/*
 * Holds the scanned file list and the infected-file list as LiveData for the UI, and hands ignore
 * and unignore requests to the repository on the IO dispatcher. Every list is published with
 * postValue, so setters may be called from any thread while observers receive values on the main
 * thread. The two infected-file setters are synchronized and share latestInfectedFiles, so a
 * single added file always builds on the list most recently posted.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.IgnoredFileCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.repository.DatabaseRepositoryCleaner

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class FilesViewModelCleaner @Inject constructor(private val repository: DatabaseRepositoryCleaner) :
    ViewModel() {
    private val files: MutableLiveData<ArrayList<File>> = MutableLiveData()
    fun setFiles(list: ArrayList<File>) {
        // postValue hands the list to the main thread later; if several posts arrive before then,
        // observers get only the last.
        files.postValue(list)
    }

    fun getFiles(): LiveData<ArrayList<File>> {
        return files
    }

    fun ignoreFile(file: IgnoredFileCleaner) {
        // Runs in viewModelScope, so the write is cancelled if the ViewModel is cleared first; the
        // caller returns at once and gets no completion signal.
        viewModelScope.launch(Dispatchers.IO) {
            repository.ignoreFile(file)
        }
    }

    fun ignoreFile(files: List<IgnoredFileCleaner>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.ignoreFile(files)
        }
    }

    fun deleteIgnoredFile(file: IgnoredFileCleaner) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteIgnoredFile(file)
        }
    }

    /**
     * The repository's LiveData is returned as is, so observers update whenever that source emits.
     */
    fun getIgnoredFiles(): LiveData<List<IgnoredFileCleaner>?> {
        return repository.getIgnoredFiles()
    }

    private val infectedFiles: MutableLiveData<ArrayList<File>> = MutableLiveData(ArrayList())
    /**
     * The list last posted, which the main thread may not have applied yet.
     */
    private var latestInfectedFiles: ArrayList<File> = ArrayList()
    /**
     * Adds to a copy of the list last posted, skipping a file equal by path, then posts the copy,
     * so the list that observers hold is never changed off the main thread.
     */
    @Synchronized
    fun setInfectedFile(file: File) {
        val list = ArrayList(latestInfectedFiles)
        if (!list.contains(file)) {
            list.add(file)
        }
        latestInfectedFiles = list
        infectedFiles.postValue(list)
    }

    /**
     * Replaces the whole list; the given list itself becomes the base that the next single-file
     * call copies from.
     */
    @Synchronized
    fun setInfectedFile(files: ArrayList<File>) {
        latestInfectedFiles = files
        this.infectedFiles.postValue(files)
    }

    fun getInfectedFiles(): LiveData<ArrayList<File>> {
        return infectedFiles
    }

}
