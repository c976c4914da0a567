/*
 * Holds junk scan results and some UI state in LiveData, so that screens sharing this ViewModel
 * observe the same values. Each junk category is a String set through its own update method. It is
 * read back either by observing the exposed holder or through a getter that formats the current
 * value. Delay, percentage, theme flag and premium button visibility follow the same
 * set-then-observe pattern.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.models

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {

    val TAG = "Shared_view_model"
    private val _tempJunk = MutableLiveData<String>()
    private val _apkJunk = MutableLiveData<String>()
    private val _audioJunk = MutableLiveData<String>()
    private val _downloadJunk = MutableLiveData<String>()
    private val _docsJunk = MutableLiveData<String>()
    private val _residualJunk = MutableLiveData<String>()
    private val _delayValue = MutableLiveData(0L)
    private val _percentageValue = MutableLiveData(0)
    private val _updateThemeValue = MutableLiveData(false)
    /**
     * Starts true, so observers see the premium button shown until setPremiumButtonVisible(false)
     * is called. It is the only holder exposed as read-only LiveData.
     */
    private val _premiumButtonVisible = MutableLiveData(true)

    val premiumButtonVisible: LiveData<Boolean>
        get() = _premiumButtonVisible

    fun setPremiumButtonVisible(visible: Boolean) {
        _premiumButtonVisible.value = visible
    }

    /**
     * These expose the MutableLiveData itself, so callers can write to it directly instead of
     * going through the update methods.
     */
    val tempJunk: MutableLiveData<String> get() = _tempJunk
    val apkJunk: MutableLiveData<String> get() = _apkJunk
    val audioJunk: MutableLiveData<String> get() = _audioJunk
    val downloadJunk: MutableLiveData<String> get() = _downloadJunk
    val docsJunk: MutableLiveData<String> get() = _docsJunk
    val residualJunk: MutableLiveData<String> get() = _residualJunk
    val delayValue: MutableLiveData<Long> get() = _delayValue
    val percentageValue: MutableLiveData<Int> get() = _percentageValue
    val updateThemeValue: MutableLiveData<Boolean> get() = _updateThemeValue

    // Getter functions
    fun getTempJunkValue(): String {
        // String interpolation turns a value that was never set into the text "null" rather than
        // returning null or an empty string.
        return "${_tempJunk.value}"
    }

    fun getApkJunkValue(): String {
        return "${_apkJunk.value}"
    }

    fun getAudioJunkValue(): String {
        return "${_audioJunk.value}"
    }

    /**
     * Reads the download holder, which is the one written by updateDownloadCacheJunkValue.
     */
    fun getCacheJunkValue(): String {
        return "${_downloadJunk.value}"
    }

    fun getDocsJunkValue(): String {
        return "${_docsJunk.value}"
    }

    fun getResidualJunkValue(): String {
        return "${_residualJunk.value}"
    }

    // Setter functions
    fun updateApkJunkValue(newValue: String) {
        // Assigning value must happen on the main thread under LiveData rules, so a background
        // caller has to switch threads before calling these setters.
        _apkJunk.value = newValue
    }

    fun updateAudioJunkValue(newValue: String) {
        _audioJunk.value = newValue
    }

    fun updateResidualJunkValue(newValue: String) {
        _residualJunk.value = newValue
    }

    fun updateTempJunkValue(newValue: String) {
        _tempJunk.value = newValue
    }
    fun updateDownloadCacheJunkValue(newValue: String) {
        Log.d(TAG, "updateDownloadCacheJunkValue: NewValue: $newValue")
        _downloadJunk.value = newValue
    }

    fun updateDocsJunkValue(newValue: String) {
        _docsJunk.value = newValue
    }

    fun updateDelayValue(newValue: Long) {
        _delayValue.value = newValue
    }

    fun updatePercentageValue(newValue:Int) {
        _percentageValue.value = newValue
    }
    fun updateThemeValue(newValue:Boolean) {
        _updateThemeValue.value = newValue
    }
}
