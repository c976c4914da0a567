/*
 * Checks that the home screen's storage text matches figures derived from Device's constants. The
 * total is system plus storage, used is total minus free, and the percentage is rounded.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import kotlin.math.roundToInt
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun theStartReachesTheHomeScreenShowingTheStorageFigures() {
        Device.start()
        val total = Device.SYSTEM_GIB + Device.STORAGE_GIB
        val used = total - Device.FREE_GIB
        val figures = "actv_storage: $used GB / $total GB"
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && figures in Device.texts() })
        // For example, a total of 64 with 16 free gives used 48, and 48 * 100.0 / 64 rounds to
        // 75%.
        assertTrue("actv_storage_percentage: ${(used * 100.0 / total).roundToInt()}% of storage space used" in Device.texts())
    }
}
