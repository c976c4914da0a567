/*
 * Carries scan results to the UI: app lists split into ads, fake, sensitive and infected, plus two
 * counters. Each setter uses postValue, so a scanning thread can call it directly; calls made
 * before the main thread applies them keep only the latest value.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.InfectedAppCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.PermissionDetailCleaner

class ScanViewModelCleaner : ViewModel() {
    val adsApps = MutableLiveData<ArrayList<PermissionDetailCleaner>>()
    val fakeApps = MutableLiveData<ArrayList<PermissionDetailCleaner>>()
    val sensitiveApps = MutableLiveData<ArrayList<PermissionDetailCleaner>>()
    val infectedAppsCleaner = MutableLiveData<ArrayList<InfectedAppCleaner>>()
    /**
     * Both counters start at 0, so an observer gets a number before any scan posts one.
     */
    val fileAndApkValue = MutableLiveData<Int>(0)
    val findMalwareFilesNo = MutableLiveData<Int>(0)

    /**
     * Posts the caller's list itself, so changing that list afterwards changes what observers
     * hold.
     */
    fun setAdsAppList(adsApps: ArrayList<PermissionDetailCleaner>) {
        this.adsApps.postValue(adsApps)
    }

    fun setFakeAppList(fakeApps: ArrayList<PermissionDetailCleaner>) {
        this.fakeApps.postValue(fakeApps)
    }

    fun setSensitiveAppList(sensitiveApps: ArrayList<PermissionDetailCleaner>) {
        this.sensitiveApps.postValue(sensitiveApps)
    }

    fun setInfectedAppList(infectedAppCleaners: ArrayList<InfectedAppCleaner>) {
        infectedAppsCleaner.postValue(infectedAppCleaners)
    }


    fun setFileAndApkValue(newValue: Int) {
        fileAndApkValue.postValue(newValue)
    }

    fun setMalwareFilesNoValue(newValue: Int) {
        findMalwareFilesNo.postValue(newValue)
    }
}
