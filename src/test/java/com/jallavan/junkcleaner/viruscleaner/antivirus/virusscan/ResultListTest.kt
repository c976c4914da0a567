/*
 * Opens the shared result list directly through the navigation controller, after setting the
 * message it is expected to show. It checks that the junk cleaner's card is hidden while the other
 * jobs' cards are visible. It also checks that a card navigates to its screen and back, and that
 * back from the list reaches home and then the exit dialog.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultListTest {
    /**
     * Both helpers read from whatever activity is on top, so the !! throws if the app has closed.
     */
    private fun nav() = Device.top!!.findNavController(R.id.fcv_main)
    private fun card(id: Int) = Device.top!!.findViewById<View>(id).visibility

    @Test
    fun theResultListShowsTheMessageAndTheOtherJobsCards() {
        Device.grantAllFilesAccess()
        Device.start()
        assertTrue(Device.idleUntil(20000) { Device.top is MainActivityCleaner && "acb_cleanNow: Clean now" in Device.texts() })

        // A job ends as the junk scan does when it finds nothing: its message, its card's flag.
        ConstantUtils.fragment_Value = Device.app.getString(R.string.no_risky_data_found)
        nav().navigate(R.id.mainCommonListFragment, bundleOf(ConstantUtils.IS_JUNK_CLEANER_ACTIVE to true))
        assertTrue(Device.idleUntil { "no_files_found_tv: No risky data found" in Device.texts() })
        assertEquals(View.GONE, card(R.id.mcv_cleaner))
        for (id in listOf(R.id.mcv_antivirus, R.id.mcv_duplicate_images, R.id.mcv_deep_clean, R.id.mcv_manage_apps, R.id.mcv_antivirus_deep, R.id.mcv_rate_us))
            assertEquals(View.VISIBLE, card(id))

        Device.tap("mcv_deep_clean")
        assertTrue(Device.idleUntil { nav().currentDestination?.id == R.id.deepCleanScreen })
        Device.tap("back")
        assertTrue(Device.idleUntil { nav().currentDestination?.id == R.id.mainCommonListFragment })

        // Back leaves the list for the home screen, where back asks to exit.
        Device.tap("back")
        assertTrue(Device.idleUntil { nav().currentDestination?.id == R.id.homeScreen })
        Device.tap("back")
        assertTrue(Device.idleUntil { "acb_okay: Exit" in Device.texts() })
    }
}
