package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesDataBaseCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.FolderScanListener
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.ScanStartListener
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.VirusDeepDetectFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.VirusDetectFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner
import com.lorlebex.sdk.data.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the antivirus tests share: the device they run on, where the app is, the waits. */
internal object Antivirus {
    const val INFECTED_APP = "com.example.infected"

    /** Grants all-files access, starts the app, waits for the home screen and puts the device online. */
    fun start() {
        Device.grantAllFilesAccess()
        Device.start()
        assertTrue(Device.idleUntil(20000) { at(R.id.homeScreen) })
        Device.online()
    }

    /** Taps [card], which opens a scan, and agrees to the consent sheet it shows first. */
    fun scanAfterConsent(card: String) {
        Device.tap(card)
        assertTrue(Device.texts().toString(), Device.idleUntil { shows("agreeBtn: Agree") })
        Device.tap("agreeBtn")
    }

    /**
     * The device of the antivirus jobs (StartApp's -Dantivirus): an app and a file in Download
     * with the antivirus test signature, a clean app and file, all-files access granted.
     */
    fun device(): File {
        installApps()
        Device.storageFile("Download/notes.txt", "a clean file")
        Device.grantAllFilesAccess()
        return Device.storageFile("Download/eicar.com", Device.EICAR)
    }

    /** An app whose APK file holds the antivirus test signature, and a clean one. */
    fun installApps(infected: Boolean = true) {
        if (infected) Device.installApp(INFECTED_APP, "Infected App", Device.EICAR)
        Device.installApp("com.example.clean", "Clean App", "a clean app")
    }

    /** The device goes offline (no active network). */
    fun offline() {
        shadowOf(Device.app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        assertFalse(AdConstantsClass.isNetworkAvailable(Device.app))
    }

    fun at(destination: Int) =
        runCatching { Device.top!!.findNavController(R.id.fcv_main).currentDestination?.id == destination }.getOrDefault(false)

    fun shows(line: String) = line in Device.texts()

    /** The screen's fragment now shown in the navigation host. */
    val fragment: Fragment
        get() = (Device.top as MainActivityCleaner).supportFragmentManager.findFragmentById(R.id.fcv_main)!!
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Waits for [done] while a scan runs. Its timers are long (the remote delay defaults to 20 s),
     * so meanwhile the app's clock runs about ten times as fast as the real one; the cloud scan,
     * Room and the app's background threads keep real time.
     */
    fun scanUntil(seconds: Long = 60, done: () -> Boolean) = Device.idleUntil(seconds * 1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90))
        done()
    }

    fun backgroundColor(idName: String): Int? {
        val id = Device.app.resources.getIdentifier(idName, "id", Device.app.packageName)
        return (Device.top!!.findViewById<View>(id).background as? ColorDrawable)?.color
    }

    fun color(id: Int) = ContextCompat.getColor(Device.app, id)

    /** The paths the virus files database holds. */
    fun storedVirusFiles(): List<String> {
        val cursor = VirusFilesDataBaseCleaner.getDatabase(Device.app).openHelper.readableDatabase
            .query("SELECT virusFilePath FROM VirusFilesClassCleaner")
        return cursor.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    /** Closes the app, so its scans and screens stop as they do when the activity goes. */
    fun close() {
        Device.top?.finish()
        Device.idleUntil(3000) { Device.top == null }
    }
}

@RunWith(RobolectricTestRunner::class)
class AntivirusTest {

    @After
    fun close() = Antivirus.close()

    @Test
    fun theConsentSheetDeclinedGoesHomeAndAgreedIsStoredAndScans() {
        Antivirus.installApps()
        Antivirus.start()
        Device.tap("mcv_anti_virus")
        assertTrue(Device.idleUntil { Antivirus.shows("agreeBtn: Agree") })
        Device.tap("declineBtn")
        assertTrue(Device.idleUntil { Antivirus.at(R.id.homeScreen) })
        val prefs = Device.app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("IS_TRUST_LOOK_POLICY_ACTIVE", false))

        Device.tap("mcv_anti_virus")
        assertTrue(Device.idleUntil { Antivirus.shows("agreeBtn: Agree") })
        Device.tap("agreeBtn")
        assertTrue(prefs.getBoolean("IS_TRUST_LOOK_POLICY_ACTIVE", false))
        assertTrue(Antivirus.scanUntil { Antivirus.shows("actv_scanning: Scanning...") })
        assertFalse(Antivirus.shows("agreeBtn: Agree"))
    }

    @Test
    fun theDeepScanWalksTheAppsAndFilesAndEndsOnTheThreatSummary() {
        Antivirus.installApps()
        val eicar = Device.storageFile("Download/eicar.com", Device.EICAR)
        Device.storageFile("Documents/readme.txt", "a clean file")
        Antivirus.start()
        Antivirus.scanAfterConsent("mcv_anti_virus")
        assertTrue(Antivirus.scanUntil {
            Antivirus.shows("tvProgressing: ${Antivirus.INFECTED_APP}") &&
                Device.top!!.findViewById<ImageView>(R.id.aciv_icon).drawable != null
        })
        assertTrue(Antivirus.scanUntil { Antivirus.shows("actv_percentage: 100%") })
        assertTrue(Antivirus.scanUntil { Device.texts().any { it.startsWith("actv_filename: ${Device.storage}/") } })
        // The app and the file with the signature score 10: malware, shown in light red.
        assertTrue(Antivirus.scanUntil { Antivirus.backgroundColor("virus_junk_bg") == Antivirus.color(R.color.light_red) })
        assertEquals(Antivirus.color(R.color.light_red), Antivirus.backgroundColor("tb_main"))
        assertTrue(Antivirus.scanUntil { Antivirus.at(R.id.virusDetectItemFragment) })
        assertTrue(Device.idleUntil { Antivirus.shows("actv_files_threats_count: 1 risky files found") })
        assertTrue(Antivirus.shows("actv_threats_count: 1 risky apps found"))
        assertEquals(listOf(eicar.path), Antivirus.storedVirusFiles())
    }

    @Test
    fun aDeepScanFindingNothingEndsOnTheResultListWithItsMessage() {
        Antivirus.installApps(infected = false)
        Device.storageFile("Download/notes.txt", "a clean file")
        Antivirus.start()
        Antivirus.scanAfterConsent("mcv_anti_virus")
        assertTrue(Antivirus.scanUntil { Antivirus.at(R.id.mainCommonListFragment) })
        assertTrue(Device.idleUntil { Antivirus.shows("no_files_found_tv: No risky files found") })
        assertTrue(Antivirus.storedVirusFiles().isEmpty())
    }

    @Test
    fun scoresFromEightAreMalwareSixAndSevenPotentiallyUnwantedAndOnlyMalwareFilesAreStored() {
        Antivirus.start()
        Antivirus.scanAfterConsent("mcv_anti_virus")
        assertTrue(Device.idleUntil(10000) { VirusDeepDetectFragmentCleaner.isScanning })
        val scan = Antivirus.fragment as VirusDeepDetectFragmentCleaner
        fun verdict(name: String, score: Int) = AppInfo(name, "", "${Device.storage}/$name", "", score, "")
        val pua = VirusConstantCleaner.apkPuaValue
        val benign = VirusConstantCleaner.apkBenignValue
        // What the cloud-scan client reports, as its listeners receive it: a scan starts, ends.
        val files = FolderScanListener("test", scan)
        files.onScanStarted()
        assertTrue(Device.idleUntil { Antivirus.storedVirusFiles().isEmpty() })
        ScanStartListener("test", scan).onScanFinished(
            mutableListOf(verdict("five", 5), verdict("six", 6), verdict("seven", 7), verdict("eight", 8))
        )
        assertEquals(1, VirusConstantCleaner.apkMalwareValue)
        assertEquals(pua + 2, VirusConstantCleaner.apkPuaValue)
        assertEquals(benign + 1, VirusConstantCleaner.apkBenignValue)
        files.onScanFinished(listOf(verdict("seven", 7), verdict("eight", 8), verdict("nine", 9)))
        assertEquals(2, VirusConstantCleaner.fileMalwareValue)
        assertTrue(Device.idleUntil { Antivirus.storedVirusFiles().size == 2 })
        assertEquals(setOf("${Device.storage}/eight", "${Device.storage}/nine"), Antivirus.storedVirusFiles().toSet())
    }

    @Test
    fun offlineTheAntivirusShowsItsInfoDialogInstead() {
        Antivirus.start()
        Antivirus.offline()
        Device.tap("mcv_anti_virus")
        assertTrue(Device.idleUntil { Antivirus.shows("info_title_tv: No internet connection") })
        Device.tap("info_okay_btn")
        Device.tap("layout_smart_scan")
        assertTrue(Device.idleUntil { Antivirus.shows("info_title_tv: No internet connection") })
        assertTrue(Antivirus.at(R.id.homeScreen))
    }

    @Test
    fun theSmartScanFromTheDrawerWalksTheAppsAndDownloadsAndEndsOnTheThreatSummary() {
        Antivirus.installApps()
        Device.storageFile("Download/game.apk", "a clean apk")
        Antivirus.start()
        Antivirus.scanAfterConsent("layout_smart_scan")
        assertTrue(Antivirus.at(R.id.virusDetectFragment))
        assertTrue(Antivirus.scanUntil { Antivirus.shows("tvProgressing: ${Antivirus.INFECTED_APP}") })
        assertTrue(Antivirus.scanUntil { Antivirus.shows("actv_filename: ${Device.storage}/Download/game.apk") })
        // A threat in an app alone: the summary, without waiting for files in the database.
        assertTrue(Antivirus.scanUntil { Antivirus.at(R.id.virusDetectItemFragment) })
        assertTrue(Device.idleUntil { Antivirus.shows("actv_threats_count: 1 risky apps found") })
        assertFalse(Device.texts().any { it.startsWith("actv_files_threats_count") })
    }

    @Test
    fun theSmartScanStartsWhenTheRemoteValuesCannotBeFetched() {
        Antivirus.installApps(infected = false)
        val apk = Device.storageFile("Download/game.apk", Device.EICAR)
        Antivirus.start()
        Device.tap("layout_smart_scan")
        assertTrue(Device.idleUntil { Antivirus.shows("agreeBtn: Agree") })
        Antivirus.offline()
        Device.tap("agreeBtn")
        assertTrue(Antivirus.scanUntil { Antivirus.at(R.id.virusDetectItemFragment) })
        assertTrue(Device.idleUntil { Antivirus.shows("actv_files_threats_count: 1 risky files found") })
        assertEquals(listOf(apk.path), Antivirus.storedVirusFiles())
    }

    @Test
    fun backDuringEitherScanAsksAndStopEndsItAndGoesBack() {
        Antivirus.installApps()
        Antivirus.start()
        Antivirus.scanAfterConsent("mcv_anti_virus")
        // The app's clock at its own pace here: a scan's timer (a Java timer, in real time) posts
        // the checks that Stop relies on. The walk of the apps ends long before the cloud scans.
        assertTrue(Device.idleUntil(20000) { Antivirus.shows("actv_percentage: 100%") })
        Device.tap("back")
        assertTrue(Device.idleUntil { Device.dialogs().isNotEmpty() && Antivirus.shows("acbOkay: Stop") })
        Device.tap("acbCancel")
        assertTrue(Device.idleUntil { Device.dialogs().isEmpty() })
        assertTrue(Antivirus.at(R.id.virusDeepDetectFragment))
        Device.tap("back")
        Device.tap("acbOkay")
        assertTrue(Device.idleUntil { Antivirus.at(R.id.homeScreen) })
        // The stopped scan does not come back with a result.
        assertFalse(Antivirus.scanUntil(3) { !Antivirus.at(R.id.homeScreen) })

        // Stopped just after the quick scan found the app: its colour, due a second later, is not
        // shown on a screen that has gone.
        Device.tap("layout_smart_scan")
        assertTrue(Antivirus.scanUntil { (Antivirus.fragment as? VirusDetectFragmentCleaner)?.isAllAppsScanningComplete1 == true })
        Device.run(300) // real time: the scan's timer posts its next check, as on a device
        Device.tap("back")
        assertTrue(Device.idleUntil { Antivirus.shows("acbOkay: Stop") })
        Device.tap("acbOkay")
        assertTrue(Device.idleUntil { Antivirus.at(R.id.homeScreen) })
        assertFalse(Antivirus.scanUntil(3) { !Antivirus.at(R.id.homeScreen) })
    }
}
