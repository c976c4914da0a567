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
    /**
     * Starts with no value, so observers receive nothing until setFiles posts a list.
     */
    private val files: MutableLiveData<ArrayList<File>> = MutableLiveData()
    fun setFiles(list: ArrayList<File>) {
        // postValue can be called from any thread; if several posts arrive before the main thread
        // runs, only the last is delivered.
        files.postValue(list)
    }

    fun getFiles(): LiveData<ArrayList<File>> {
        return files
    }

    fun ignoreFile(file: IgnoredFileCleaner) {
        // Fire-and-forget on the IO dispatcher; the job belongs to viewModelScope and ends when
        // the ViewModel is cleared.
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

    fun getIgnoredFiles(): LiveData<List<IgnoredFileCleaner>?> {
        return repository.getIgnoredFiles()
    }

    private val infectedFiles: MutableLiveData<ArrayList<File>> = MutableLiveData(ArrayList())
    /**
     * Adds to the list instance already held, skipping a file equal by path, then re-posts that
     * same instance. If the value is null, null is posted.
     */
    fun setInfectedFile(file: File) {
        val list = infectedFiles.value
        list?.let {
            if (!it.contains(file)) {
                it.add(file)
            }
        }
        infectedFiles.postValue(list)
    }

    fun setInfectedFile(files: ArrayList<File>) {
        this.infectedFiles.postValue(files)
    }

    fun getInfectedFiles(): LiveData<ArrayList<File>> {
        return infectedFiles
    }

}
