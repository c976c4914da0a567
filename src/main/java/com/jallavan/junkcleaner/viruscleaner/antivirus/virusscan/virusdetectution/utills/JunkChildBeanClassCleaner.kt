/*
 * Keeps one shared set of junk category groups and their child lists for the whole process.
 * initData empties the group list, gives each group its child list, a localized name and a zero
 * size, then adds nine groups in display order. Each group object and child list is created once
 * and reused on every later call.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills

import android.app.Activity
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkChildBeanCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkMotherBeanCleaner

object JunkChildBeanClassCleaner {
    /**
     * Holds the ordered groups that initData fills. It is cleared first on each call, so calling
     * initData again does not add the same groups twice.
     */
    val junkMotherBeens = ArrayList<JunkMotherBeanCleaner>()
    /**
     * Each child list lives as long as this object. initData links the lists to their groups but
     * never clears them, so entries added by a scan stay across calls.
     */
    val adBeans = ArrayList<JunkChildBeanCleaner>()
    val apkBeans = ArrayList<JunkChildBeanCleaner>()
    val tmpBeans = ArrayList<JunkChildBeanCleaner>()
    val logBeans = ArrayList<JunkChildBeanCleaner>()
    val downloadCacheBeans = ArrayList<JunkChildBeanCleaner>()
    val residualBeans = ArrayList<JunkChildBeanCleaner>()
    val systemBeans = ArrayList<JunkChildBeanCleaner>()
    val audioBeans = ArrayList<JunkChildBeanCleaner>()
    val docBeans = ArrayList<JunkChildBeanCleaner>()

    val adJunkMotherBean = JunkMotherBeanCleaner()
    val apkJunkMotherBean = JunkMotherBeanCleaner()
    val tmpJunkMotherBean = JunkMotherBeanCleaner()
    val logJunkMotherBean = JunkMotherBeanCleaner()
    val downloadCacheJunkMotherBean = JunkMotherBeanCleaner()
    val residualJunkMotherBean = JunkMotherBeanCleaner()
    val systemJunkMotherBean = JunkMotherBeanCleaner()
    /**
     * The photo, video and thumbnail groups get no child list and no name here. They are also left
     * out of junkMotherBeens, so only their size is reset.
     */
    val photoJunkMotherBean = JunkMotherBeanCleaner()
    val videoJunkMotherBean = JunkMotherBeanCleaner()
    val audioJunkMotherBean = JunkMotherBeanCleaner()
    val thumbnailJunkMotherBean = JunkMotherBeanCleaner()
    val docJunkMotherBean = JunkMotherBeanCleaner()
    /**
     * Takes an Activity only to read string resources. Callers that read junkMotherBeens need to
     * call this first, because the list starts empty.
     */
    fun initData(activity: Activity) {
        junkMotherBeens.clear()
        adJunkMotherBean.junkChildrenItem = adBeans
        apkJunkMotherBean.junkChildrenItem = apkBeans
        tmpJunkMotherBean.junkChildrenItem = tmpBeans
        logJunkMotherBean.junkChildrenItem = logBeans
        downloadCacheJunkMotherBean.junkChildrenItem = downloadCacheBeans
        residualJunkMotherBean.junkChildrenItem = residualBeans
        systemJunkMotherBean.junkChildrenItem = systemBeans
        audioJunkMotherBean.junkChildrenItem = audioBeans
        docJunkMotherBean.junkChildrenItem = docBeans

        tmpJunkMotherBean.name = activity.resources.getString(R.string.lbl_tmp_junk)
        systemJunkMotherBean.name = activity.resources.getString(R.string.lbl_system_Cache)
        audioJunkMotherBean.name = activity.resources.getString(R.string.lbl_audios)
        docJunkMotherBean.name = activity.resources.getString(R.string.lbl_doc)

        adJunkMotherBean.name = activity.resources.getString(R.string.lbl_ad_junk)
        apkJunkMotherBean.name = activity.resources.getString(R.string.lbl_apk_files)
        logJunkMotherBean.name = activity.resources.getString(R.string.lbl_log_files)
        downloadCacheJunkMotherBean.name = activity.resources.getString(R.string.lbl_app_cache)
        residualJunkMotherBean.name = activity.resources.getString(R.string.lbl_app_residual)

        // All twelve groups are reset to zero, including the three that are never added below.
        // This way no earlier total carries over into a new run.
        adJunkMotherBean.size = 0
        apkJunkMotherBean.size = 0
        tmpJunkMotherBean.size = 0
        logJunkMotherBean.size = 0
        downloadCacheJunkMotherBean.size = 0
        residualJunkMotherBean.size = 0
        systemJunkMotherBean.size = 0
        videoJunkMotherBean.size = 0
        photoJunkMotherBean.size = 0
        audioJunkMotherBean.size = 0
        thumbnailJunkMotherBean.size = 0
        docJunkMotherBean.size = 0

        // The order of these add calls sets the display order: temp files, audio, documents,
        // system cache, ads, APKs, app cache, residual files, then logs.
        junkMotherBeens.add(tmpJunkMotherBean)
        junkMotherBeens.add(audioJunkMotherBean)
        junkMotherBeens.add(docJunkMotherBean)
        junkMotherBeens.add(systemJunkMotherBean)
        junkMotherBeens.add(adJunkMotherBean)
        junkMotherBeens.add(apkJunkMotherBean)
        junkMotherBeens.add(downloadCacheJunkMotherBean)
        junkMotherBeens.add(residualJunkMotherBean)
        junkMotherBeens.add(logJunkMotherBean)

    }
}
