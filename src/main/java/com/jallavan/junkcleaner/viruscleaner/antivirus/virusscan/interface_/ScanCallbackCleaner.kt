package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.interface_

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.JunkInfoCleaner

/**
 * @Describe 扫描回调
 */
interface ScanCallbackCleaner {
    //开始扫描
    fun onBegin()

    //扫描中
    fun onProgress(junkInfoCleaner: JunkInfoCleaner)

    //扫描完成
    fun onFinish(children : ArrayList<JunkInfoCleaner>)
}
