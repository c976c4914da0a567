/*
 * Runs an on-device virus scan screen: it waits for a stored consent flag, reads a scan delay,
 * then animates through installed packages and files while a cloud scan client checks installed
 * apps and the Download folder's APKs. Cloud results come back through listener callbacks that
 * count malware (score 8 and up) and PUA (6 to 7) in the shared VirusConstantCleaner counters,
 * store malware file rows in the database and push a threat level that recolours the screen. A
 * repeating timer polls until the package progress reaches 100% and both cloud scans report done,
 * then shows an interstitial ad if one is ready and navigates to the result list or the no-risk
 * screen. Progress and state live partly in companion fields shared across instances, so lifecycle
 * callbacks reset or rebuild them. hostActivity is assigned in onAttach and must be set before any
 * other method runs.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.CommonUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.FirebaseConstant
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.LorleBexDialogBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.VirusDetectFargmentCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.viewModel.ScanViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.Region
import java.io.File
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VirusDetectFragmentCleaner : Fragment() {
    /**
     * Implemented by the host activity to receive each colour the screen switches to, both for
     * threat levels and when leaving the scan.
     */
    interface ToolbarColorChangeListener {
        fun onToolbarColorChanged(color: Int)
    }
    val TAG = "VirusDetectFragment_"
    /**
     * Stays null when the host activity does not implement the interface; every call goes through
     * ?. so colour updates are then skipped.
     */
    private var toolbarColorChangeListener: ToolbarColorChangeListener?= null

    lateinit var binding: VirusDetectFargmentCleanerBinding

    private lateinit var cloudScanClient: CloudScanClient
    lateinit var virusFilesVM : VirusFilesViewModelCleaner


    /**
     * Milliseconds read in initVirus; it delays the start of the quick scan and picks the spacing
     * between package steps in loadPackageWithPB.
     */
    internal var firebaseDelay = 0
    /**
     * With isAllFilesScanningComplete this pair is checked by the fileAndApkValue observer; both
     * true means the scan is over and all four flags are cleared.
     */
    internal var isAllAppsScanningComplete = false
    internal var isAllFilesScanningComplete = false
    internal var startTime: Long = 0
    /**
     * Elapsed milliseconds since startTime, recomputed each time a result list is counted.
     */
    private var millis: Long = 0
    /**
     * Set in onDestroyView so package callbacks that were already posted to the handler skip their
     * view updates.
     */
    private var isFragmentIsOnDestroyState: Boolean = false
    internal var counterTimer: Timer? = null
    /**
     * The pair ending in 1 marks that the cloud scans have finished (or, for files, failed); the
     * timer needs both before it completes.
     */
    var isAllFilesScanningComplete1 = false
    var isAllAppsScanningComplete1 = false
    /**
     * Denominator of the progress percentage; stays 0 until loadPackageWithPB has queried the
     * installed apps.
     */
    private var totalPackages: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Keeps the display awake for the whole scan, which can run for tens of seconds.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        MainActivityCleaner.sharedVM.setPremiumButtonVisible(false)
        // percentage is a companion field, so a value left by an earlier instance is cleared here.
        percentage = 0

        CommonUtils.setFireBaseEvents(hostActivity, "Virus_Detect_Fragment_Screen")
        // Scoped to this fragment, so its database LiveData lives as long as this screen.
        virusFilesVM = ViewModelProvider(this).get(VirusFilesViewModelCleaner::class.java)

        // The scan starts only after the LorleBex consent flag has been stored. Until then the
        // consent sheet is shown instead.
        if (SharedPref.getBoolean(hostActivity, "IS_TRUST_LOOK_POLICY_ACTIVE")) {
            initVirus()
        } else {
            setLorleBexPolicy()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VirusDetectFargmentCleanerBinding.inflate(
            LayoutInflater.from(hostActivity),
            container,
            false
        )
        return binding.root
    }

    /**
     * Recounts app results from scratch for malware but adds PUA and benign counts onto their
     * current values; also pushes threat level 3 or 2 to the view model for changeBackground.
     */
    fun updateApk(appInfoList: List<AppInfo>, totalFile: Int) {
        VirusConstantCleaner.apkMalwareValue = 0
        millis = System.currentTimeMillis() - startTime
        // Number of scanned items with no result, e.g. 120 scanned and 115 returned gives 5.
        VirusConstantCleaner.apkInValidApkSize = totalFile - appInfoList.size

        if (!appInfoList.isEmpty()) {
            // Sorts the caller's list in place, so the caller sees the new order too.
            Collections.sort(appInfoList)
            for (appInfo in appInfoList) {
                // Example: scores 9, 6 and 2 give apkMalwareValue 1, apkPuaValue +1 and
                // apkBenignValue +1, and the last threat level pushed is 2.
                if (appInfo.score >= 8) {
                    scanViewMode.setMalwareFilesNoValue(3)
                    VirusConstantCleaner.apkMalwareValue++
                    Log.d(TAG, "updateFile: Malware Apk Value: " + VirusConstantCleaner.apkMalwareValue)
                } else if (appInfo.score >= 6) {
                    VirusConstantCleaner.apkPuaValue++
                    scanViewMode.setMalwareFilesNoValue(2)
                } else {
                    VirusConstantCleaner.apkBenignValue++
                }
            }
        }
    }

    /**
     * Counts file results like updateApk: malware from zero on each call, PUA and benign added to
     * what is already there.
     */
    fun updateFile(appInfoList: List<AppInfo>, totalFile: Int) {
        millis = System.currentTimeMillis() - startTime
        VirusConstantCleaner.fileMalwareValue = 0

        // onScanFinished passes fileResultsList together with its own size, so this comes out 0 on
        // that path.
        VirusConstantCleaner.fileInValidApkSize = totalFile - appInfoList.size

        if (!appInfoList.isEmpty()) {
            Collections.sort(appInfoList)
            for (appInfo in appInfoList) {
                if (appInfo.score >= 8) {
                    VirusConstantCleaner.fileMalwareValue++
                    scanViewMode.setMalwareFilesNoValue(3)
                } else if (appInfo.score >= 6) {
                    VirusConstantCleaner.filePuaValue++
                    scanViewMode.setMalwareFilesNoValue(2)
                } else if (appInfo.score < 6) {
                    VirusConstantCleaner.fileBenignValue++
                }
            }
        }
    }

    /**
     * Stops the progress timer and any pending percentage update; package callbacks already posted
     * to the handler are not removed and rely on isFragmentIsOnDestroyState instead.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isScanning = false
        percentage = 0
        counterTimer?.cancel()
        handler.removeCallbacks(updateProgressRunnable)
        isFragmentIsOnDestroyState = true
        Log.d(TAG, "onDestroyView: ")
    }

    internal fun onScanSTartListener() {

        // Each scan entry point builds a new client with the international region and 30 000 ms
        // connection and socket timeouts.
        cloudScanClient = CloudScanClient.Builder(hostActivity)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30 * 1000)
            .setSocketTimeout(30 * 1000)
            .build()

        // The listener is given this fragment so it can report app results and update the public
        // fields.
        cloudScanClient.startQuickScan(VirusDetectFragmentCleanerScanListener("Virus_Detect_Fragment", this))

    }

    /**
     * Sends the collected APK paths plus the Download folder path to the cloud folder scan;
     * results reach FolderScanListener.
     */
    internal fun loadFolderData(folderDir: ArrayList<String>) {
        cloudScanClient = CloudScanClient.Builder(hostActivity)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30 * 1000)
            .setSocketTimeout(30 * 1000)
            .build()
        Log.d("Load_Folder_Data", "loadFolderData: ")
        cloudScanClient.startFolderScan(folderDir, FolderScanListener("Load_Folder_Data"))
    }

    /**
     * Starts the visible scan: swaps the animations, runs the file name tickers, and posts one
     * step per installed app to the handler, each step delayMillis later than the one before.
     */
    internal fun loadPackageWithPB() {
        binding.lavAntivirus1.visibility = View.INVISIBLE
        binding.lavAntivirus.visibility = View.VISIBLE
        loadAnimation(
            "lottie/a112/data.json",
            "lottie/a112/images",
            binding.lavAntivirus
        )
        val packageManager = hostActivity.packageManager
        val packageStatuses = ArrayList<String>()

        // The size of this list sets totalPackages, and so how many steps it takes to reach 100%.
        val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        totalPackages = packages.size

        // Delay between package updates follows the remotely configured scan duration
        if (firebaseDelay in 10000..20000) {
            // Ranges are inclusive and checked in order, so the default 20000 matches this first
            // branch and gives 235 ms. A value in none of the ranges, such as 45000, keeps the
            // current delayMillis.
            delayMillis = 235
        } else if (firebaseDelay in 20000..30000) {
            delayMillis = 335
        } else if (firebaseDelay in 30000..40000) {
            delayMillis = 435
        } else if (firebaseDelay in 50000..60000) {
            delayMillis = 535
        } else if (firebaseDelay in 60000..70000) {
            delayMillis = 635
        } else if (firebaseDelay in 70000..80000) {
            delayMillis = 735
        }
        Log.d(TAG, "loadPackageWithPB: Delay Millis: ${delayMillis}")

        binding.actvScanning.visibility = View.VISIBLE
        binding.actvPercentage.visibility = View.VISIBLE
        binding.pbScanning.visibility = View.VISIBLE

        val externalPath = Environment.getExternalStorageDirectory().absolutePath
        // The top level of the Download folder drives the file-complete flag; the storage root
        // below is only shown as names.
        val folderPath = File(externalPath + File.separator + "Download").toString()

        // Both tickers run at the same time and write to the same text view, so their file names
        // alternate.
        getAllFilesFromFolder(folderPath)
        getAllFilesFromFolder1(Environment.getExternalStorageDirectory().absolutePath)

        var delayCount: Long = 0

        // Example: 150 apps at 235 ms are posted at 0, 235, 470 and so on, so the last step lands
        // at 35 015 ms.
        for (packageInfo in packages) {

            handler.postDelayed({
                // A step that fires after the view is destroyed does nothing and leaves
                // currentProgress unchanged.
                if (!isFragmentIsOnDestroyState) {
                    val packageName1 = packageManager.getApplicationLabel(packageInfo).toString()
                    binding.tvProgressing.text = packageInfo.packageName

                    binding.acivIcon.setImageDrawable(getAppIconByPackageName(packageInfo.packageName))
                    // Each step moves currentProgress by one and then posts the percentage update,
                    // so the bar follows the shown app names.
                    currentProgress++
                    handler.post(updateProgressRunnable)

                    packageStatuses.add(packageName1)
                }
            }, delayCount)
            delayCount += delayMillis
        }
    }

    /**
     * Rebuilds apkFilePathList from scratch: every .apk under Download at any depth, with the
     * Download folder path appended last.
     */
    internal fun loadFOlderData() {
        val externalPath = Environment.getExternalStorageDirectory().absolutePath
        val specificFolder = File(externalPath + File.separator + "Download")
        VirusConstantCleaner.apkFilePathList.clear()
        // listFiles() may return null (no folder or no access); getFileName then adds nothing.
        getFileName(specificFolder.listFiles())
        VirusConstantCleaner.apkFilePathList.add(specificFolder.absolutePath)
    }

    /**
     * Walks directories depth-first and keeps paths whose names end in ".apk"; the check is
     * case-sensitive, so ".APK" is skipped.
     */
    private fun getFileName(files: Array<File>?) {
        if (files != null) {
            for (aFile in files) {
                if (aFile.isDirectory) {
                    getFileName(aFile.listFiles())
                } else {
                    if (aFile.name.endsWith(".apk")) {
                        VirusConstantCleaner.apkFilePathList.add(aFile.path)
                    }
                }
            }
        }
    }

    /**
     * Shows the top-level files of one folder one by one, 300 ms apart, and once the last regular
     * file is shown sets file-and-APK value 1 and isAllFilesScanningComplete.
     */
    private fun getAllFilesFromFolder(folderPath: String) {
        val allPaths: MutableList<String> = ArrayList()
        val handler = Handler(Looper.getMainLooper())

        val directory = File(folderPath)
        val allFiles: MutableList<File> = ArrayList()
        var count = 0

        if (directory.isDirectory) {
            val files = directory.listFiles()
            if (files != null) {
                // This first pass only counts regular files so the delayed callbacks know when the
                // last one has been shown.
                for (file in files) {
                    if (file.isFile) {
                        allPaths.add(file.absolutePath)
                    }
                }
                var delayCount: Long = 0
                for (file in files) {
                    // Subfolders still take a 300 ms slot but are not shown or counted; with 4
                    // files and 2 folders the last file can show as late as 1500 ms.
                    handler.postDelayed({
                        if (file.isFile) {
                            allFiles.add(file)
                            count++
                            binding.actvFileTitle.visibility = View.VISIBLE
                            binding.actvFilename.visibility = View.VISIBLE
                            binding.actvFilename.text = file.absolutePath

                            // If the folder holds no regular files, count never reaches a match
                            // and this method never sets the flag.
                            if (count == allPaths.size) {
                                scanViewMode.setFileAndApkValue(1)
                                isAllFilesScanningComplete = true
                            }
                        }
                    }, delayCount)
                    delayCount += 300
                }
            }
        }
    }


    /**
     * Same 300 ms name ticker for the top level of external storage, without counting or setting
     * any flag.
     */
    private fun getAllFilesFromFolder1(folderPath: String) {
        val handler = Handler(Looper.getMainLooper())

        val directory = File(folderPath)

        if (directory.isDirectory) {
            val files = directory.listFiles()
            if (files != null) {
                var delayCount: Long = 0
                for (file in files) {
                    handler.postDelayed({
                        if (file.isFile) {
                            binding.actvFileTitle.visibility = View.VISIBLE
                            binding.actvFilename.visibility = View.VISIBLE
                            binding.actvFilename.text = file.absolutePath
                        }
                    }, delayCount)
                    delayCount += 300
                }
            }
        }
    }

    /**
     * Returns null when the package cannot be found, and the icon view is then cleared.
     */
    private fun getAppIconByPackageName(packageName: String): Drawable? {
        val packageManager = hostActivity.packageManager
        var ico: Drawable? = null
        try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            ico = packageManager.getApplicationIcon(applicationInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ico
    }


    /**
     * Main-thread handler shared by the package steps and the percentage update, so onDestroyView
     * can remove the update from it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Period in milliseconds of the polling timer started in startVirusScanning.
     */
    var delay: Long = 100
    /**
     * Spacing between package steps; 235 until loadPackageWithPB picks a value from firebaseDelay.
     */
    private var delayMillis: Long = 235
    /**
     * Number of package steps run so far; onResume also uses it to rebuild percentage.
     */
    private var currentProgress: Int = 0

    private val updateProgressRunnable = Runnable {
        binding.pbScanning.max = 100
        // Integer division rounds down: 150 apps after 149 steps give 14900 / 150 = 99, and only
        // the last step gives 100.
        percentage = (currentProgress * 100) / totalPackages
        binding.pbScanning.progress = percentage
        binding.actvPercentage.text = percentage.toString() + "%"
    }


    /**
     * Assets load from the given folders; the image folder must be set before the animation JSON
     * that refers to it.
     */
    internal fun loadAnimation(
        animationName: String,
        imagePath: String,
        lottieAnimation: LottieAnimationView
    ) {
        lottieAnimation.imageAssetsFolder = imagePath
        lottieAnimation.setAnimation(animationName)
        lottieAnimation.playAnimation()
    }

    /**
     * Recolours background, status bar, toolbar and consent text from the threat level in the view
     * model: 1 blue, 2 light orange, 3 light red; other values change nothing.
     */
    internal fun changeBackground() {
        if (view != null && isAdded && !isRemoving) {
            // Bound to the view lifecycle, so calling this both from the tap and from the
            // auto-start adds two observers and each change posts two recolours.
            scanViewMode.findMalwareFilesNo.observe(viewLifecycleOwner) {

                when (it) {

                    1 -> {
                        // Every colour change waits 1000 ms before it is applied.
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The scan may have been stopped and the fragment gone in the meantime.
                            if (!isAdded) return@postDelayed
                            binding.virusJunkBg.setBackgroundColor(
                                resources.getColor(
                                    R.color.blue
                                )
                            )
                            hostActivity.window.statusBarColor = resources.getColor(R.color.blue)
                            toolbarColorChangeListener?.onToolbarColorChanged(resources.getColor(R.color.blue))
                            binding.lorleBexTV.setTextColor(Color.WHITE)
                        }, 1000)

                    }

                    2 -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isAdded) return@postDelayed
                            binding.virusJunkBg.setBackgroundColor(
                                resources.getColor(
                                    R.color.light_orange
                                )
                            )
                            hostActivity.window.statusBarColor =
                                resources.getColor(R.color.light_orange)
                            toolbarColorChangeListener?.onToolbarColorChanged(resources.getColor(R.color.light_orange))
                            binding.lorleBexTV.setTextColor(Color.WHITE)
                        }, 1000)

                    }

                    3 -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isAdded) return@postDelayed
                            binding.virusJunkBg.setBackgroundColor(
                                resources.getColor(
                                    R.color.light_red
                                )
                            )
                            hostActivity.window.statusBarColor =
                                resources.getColor(R.color.light_red)
                            toolbarColorChangeListener?.onToolbarColorChanged(resources.getColor(R.color.light_red))
                            binding.lorleBexTV.setTextColor(Color.WHITE)

                        }, 1000)

                    }

                }
            }
        }
    }


    /**
     * Gives the toolbar and status bar their normal colour: light black when the stored day/night
     * flag is true, blue otherwise.
     */
    internal fun onExitFragment() {
        if (SharedPrefsCleaner.getDayAndNight(hostActivity, true)) {
            toolbarColorChangeListener?.onToolbarColorChanged(
                ContextCompat.getColor(
                    hostActivity,
                    R.color.light_black
                )
            )
        } else {
            toolbarColorChangeListener?.onToolbarColorChanged(
                ContextCompat.getColor(
                    hostActivity,
                    R.color.blue
                )
            )
        }
        dayAndNightMood()
    }

    /**
     * Also clears translucent status and asks the window to draw the system bar background, which
     * is needed for statusBarColor to show.
     */
    private fun dayAndNightMood() {
        if (!SharedPrefsCleaner.getDayAndNight(hostActivity, true)) {
            val window = hostActivity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(hostActivity, R.color.blue)
        } else {
            val window = hostActivity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(hostActivity, R.color.light_black)
        }
    }

    /**
     * With percentage at 0 the timer cannot see 100 while the screen is paused, so the scan cannot
     * complete in the background.
     */
    override fun onPause() {
        super.onPause()
        isScanning = false
        percentage = 0

    }

    /**
     * Holds findMalwareFilesNo and fileAndApkValue, which the listeners, the file ticker and the
     * timer use to signal changes to the observers here.
     */
    internal val scanViewMode: ScanViewModelCleaner by viewModels()
    override fun onResume() {
        super.onResume()

        // Rebuilds percentage from the package steps done, e.g. 75 of 150 gives 50; before any
        // apps are loaded it stays 0.
        percentage = 0
        if (totalPackages > 0) percentage = (currentProgress * 100) / totalPackages
    }


    /**
     * Bottom consent sheet: agreeing stores the flag and starts the scan, declining goes back to
     * home.
     */
    private fun setLorleBexPolicy() {
        val lorleBexPolicyDialog = LorleBexDialogBinding.inflate(hostActivity.layoutInflater)
        val mLorleBexPolicyDialog = BottomSheetDialog(hostActivity)
        mLorleBexPolicyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back can close the sheet but a touch outside cannot; closing it with back starts no scan
        // and stays on this screen.
        mLorleBexPolicyDialog.setCancelable(true)
        mLorleBexPolicyDialog.setContentView(lorleBexPolicyDialog.root)
        mLorleBexPolicyDialog.setCanceledOnTouchOutside(false)
        if (mLorleBexPolicyDialog.window != null) {
            mLorleBexPolicyDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        mLorleBexPolicyDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mLorleBexPolicyDialog.window?.setGravity(Gravity.BOTTOM)
        lorleBexPolicyDialog.declineBtn.setOnClickListener {
            CommonUtils.setFireBaseEvents(
                hostActivity,
                "LorleBex Decline Button"
            )
            mLorleBexPolicyDialog.dismiss()
            findNavController().navigate(R.id.action_virusDetectFragment_to_homeScreen)
        }
        lorleBexPolicyDialog.agreeBtn.setOnClickListener {
            CommonUtils.setFireBaseEvents(
                hostActivity,
                "LorleBex Agree Button"
            )
            // The scan starts before the flag is stored; the stored flag only matters on later
            // visits, where onViewCreated skips this sheet.
            initVirus()
            SharedPref.setBoolean(
                hostActivity,
                "IS_TRUST_LOOK_POLICY_ACTIVE",
                true
            )
            mLorleBexPolicyDialog.dismiss()
        }
        lorleBexPolicyDialog.lorleBexTV.setText(hostActivity.resources.getString(R.string.lbl_consent_message) + "\n\n")
        val doYouWantToExit = hostActivity.resources.getString(R.string.please_must_read)
        val myHtmlString =
            doYouWantToExit + "<a href=\"https://www.lorlebex.com/privacy-policy\">" + "https://www.lorlebex.com/privacy-policy" + "</a>"
        // Renders the message with a link, and LinkMovementMethod makes the link tappable.
        lorleBexPolicyDialog.lorleBexLinkTV.text = Html.fromHtml(myHtmlString)
        lorleBexPolicyDialog.lorleBexLinkTV.setMovementMethod(LinkMovementMethod.getInstance())
        mLorleBexPolicyDialog.show()
    }


    /**
     * Disables the start button while it reads the delay on a background thread, then enables it
     * and starts scanning on the main thread.
     */
    private fun initVirus() {
        cloudScanClient = CloudScanClient.Builder(hostActivity)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30 * 1000)
            .setSocketTimeout(30 * 1000)
            .build()
        binding.pbLoading.visibility = View.VISIBLE
        binding.acbStartScan.isEnabled = false
        binding.acbStartScan.text = hostActivity.resources.getString(R.string.initializing)
        binding.acbStartScan.setTextColor(Color.BLACK)

        CoroutineScope(Dispatchers.IO).launch {

            // A fresh remote config read is only requested when the app was not installed from
            // Play.
            if (!AdConstantsClass.isAppInstalledFromPlay(hostActivity)) {
                FirebaseConstant.getValuesFromFireBase(hostActivity, FirebaseConstant.FIREBASE_AD_CONFIG_VALUE)
            }

            // Fixed 2000 ms wait so the remote read can store its values before they are read
            // below.
            kotlinx.coroutines.delay(2000)

            // The stored delay is used only when the app is not from Play and the switch flag is
            // on; otherwise 20000 ms.
            firebaseDelay = if (!AdConstantsClass.isAppInstalledFromPlay(hostActivity)
                && SharedPref.getBoolean(
                    hostActivity,
                    "${FirebaseConstant.VIRUS_DELAY_ID}_switcher",
                    false
                )
            ) {
                SharedPref.getInt(hostActivity, FirebaseConstant.VIRUS_DELAY_ID, 20000)
            } else {
                20000
            }

            Log.d(TAG, "initVirus: Firebase value: $firebaseDelay")

            withContext(Dispatchers.Main) {
                binding.pbLoading.visibility = View.GONE
                binding.acbStartScan.isEnabled = true
                binding.acbStartScan.text = hostActivity.resources.getString(R.string.start_scanning)
                binding.acbStartScan.setTextColor(Color.WHITE)
                startVirusScanning()
            }


        }
    }

    @SuppressLint("SetTextI18n")
    private fun startVirusScanning() {

        if (view != null && isAdded && !isRemoving) {
            binding.infoBtn.visibility = View.GONE

            // The interstitial is only preloaded for non-premium users on a fast enough network
            // with the data flag set; loadAdAndMoveToNextFragment later shows it only if it is
            // ready.
            if (AdConstantsClass.isNetworkAvailable(hostActivity) && !SharedPrefsCleaner.getInAppPurchaseValue(hostActivity) && SharedPref.getBoolean(
                    hostActivity,
                    "IS_INTERNET_DATA_AVAILABLE"
                ) && UtilsConstants.isNetworkSpeedHigh(hostActivity)
            ) {
                AdManagerClass.loadInterstitialAd(
                    hostActivity,
                    AdConstantsClass.getAntivirusInterstitialAdId(hostActivity)
                )
            }
            isScanning = true
            // Resets all four completion flags and leaves the scan colours once fileAndApkValue
            // changes while both first flags are set; later timer ticks then fail their checks.
            scanViewMode.fileAndApkValue.observe(viewLifecycleOwner) {
                Log.d(TAG, "onCreateView: 1")
                if (isAllAppsScanningComplete && isAllFilesScanningComplete) {
                    isAllAppsScanningComplete = false
                    isAllFilesScanningComplete = false
                    isAllAppsScanningComplete1 = false
                    isAllFilesScanningComplete1 = false
                    isScanning = false
                    onExitFragment()
                }
            }
            startTime = System.currentTimeMillis()



            // The APK list must be ready before the folder scan posted below reads it.
            loadFOlderData()
            Handler(Looper.getMainLooper()).postDelayed({

            }, 2000)

            loadAnimation(
                "lottie/a115/data.json", "lottie/a115/images",
                binding.lavAntivirus1
            )

            Handler(Looper.getMainLooper()).postDelayed({
                if (view != null && isAdded && !isRemoving) {
                    onScanSTartListener()
                }
            }, firebaseDelay.toLong())

            // running delay for showing files
            Handler(Looper.getMainLooper()).postDelayed({
                if (view != null && isAdded && !isRemoving) {
                    // The list built by loadFOlderData at the start of this method is read only
                    // now, when the post runs.
                    loadFolderData(VirusConstantCleaner.apkFilePathList)
                }
            }, firebaseDelay.toLong() + 3000)



            // A tap disables the button, which the 1000 ms auto-start below reads as already
            // started.
            binding.acbStartScan.setOnClickListener { view ->
                binding.acbStartScan.text = hostActivity.resources.getString(R.string.scanning)
                binding.acbStartScan.isEnabled = false
                binding.acbStartScan.setTextColor(Color.BLACK)
                loadPackageWithPB()
                changeBackground()
            }

            val handler = Handler(Looper.getMainLooper())

            // After 1000 ms the button is hidden and package loading starts on its own, just as a
            // tap would start it, unless a tap has already started it.
            handler.postDelayed({
                // A tap before this point has disabled the button, so the auto-start stops here
                // and loadPackageWithPB does not run twice.
                if (!binding.acbStartScan.isEnabled) return@postDelayed
                binding.pbLoading.visibility = View.GONE
                binding.acbStartScan.isEnabled = true
                binding.acbStartScan.text = hostActivity.resources.getString(R.string.start_scan)
                binding.acbStartScan.setTextColor(Color.WHITE)
                binding.acbStartScan.text = hostActivity.resources.getString(R.string.tap_to_scan)
                binding.acbStartScan.visibility = View.INVISIBLE
                binding.lavAntivirus1.loop(false)
                loadPackageWithPB()
                changeBackground()
            }, 1000)

            // Non-daemon timer running every delay ms; each tick only posts work to the main
            // thread, where the shared fields are read.
            counterTimer = Timer("IncrementTimer", false)
            counterTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // Kept so the posted main-thread code can cancel this repeating task.
                    val task = this

                    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                        override fun run() {

                            // The dismissed flag, when set, makes one tick clear it, reset
                            // percentage and stop the timer without navigating.
                            if (!ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED) {
                                Log.d(TAG, "initVirus: Percentage Value: $percentage")
                                // All three conditions are needed: package steps at 100%, app
                                // cloud scan done and file cloud scan done.
                                if (percentage >= 100 && isAllAppsScanningComplete1 && isAllFilesScanningComplete1) {
                                    Log.d(
                                        TAG,
                                        "initVirus: IsVirusScanning Value: $isVirusScanningPause"
                                    )
                                    // While paused, reaching 100 with both cloud scans finished
                                    // does nothing and the timer keeps polling.
                                    if (!isVirusScanningPause) {
                                        isAllAppsScanningComplete = true
                                        isAllFilesScanningComplete = true

                                        // Triggers the observer, which clears the flags and
                                        // restores the exit colours before navigation runs 100 ms
                                        // later.
                                        scanViewMode.setFileAndApkValue(1)
                                        Handler(Looper.getMainLooper()).postDelayed(object :
                                            Runnable {
                                            override fun run() {
                                                loadAdAndMoveToNextFragment()
                                                // Cancelling the task stops further timer runs; the
                                                // Timer itself is cancelled in onDestroyView.
                                                task.cancel()
                                            }
                                        }, 100)


                                    }

                                }
                            } else {
                                ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = false
                                percentage = 0
                                task.cancel()
                            }
                        }
                    }, 100)

                }
            }, 0, delay)
        }
    }




    /**
     * Shows the preloaded interstitial only under the same conditions used to load it and if one
     * is ready; moveToNext runs from its callback whatever the value, or straight away.
     */
    internal fun loadAdAndMoveToNextFragment() {
        if (AdConstantsClass.isNetworkAvailable(hostActivity) && UtilsConstants.isNetworkSpeedHigh(
                hostActivity
            ) && SharedPref.getBoolean(
                hostActivity,
                "IS_INTERNET_DATA_AVAILABLE"
            ) && !SharedPrefsCleaner.getInAppPurchaseValue(hostActivity)
            && AdManagerClass.zInterstitialAdInAdvance != null
        ) {
            AdManagerClass.showInterstitialAd(hostActivity, object : AdCallBacks {
                override fun getAdCallBacks(value: Boolean) {
                    moveToNext()
                }
            })
        } else {
            moveToNext()
        }
    }

    private fun moveToNext() {
        // Any malware in apps or files leads to the detail list; otherwise the counters are zeroed
        // and the no-risk screen is shown.
        if (VirusConstantCleaner.apkMalwareValue != 0 || VirusConstantCleaner.fileMalwareValue != 0) {
            if (view != null && isAdded && !isRemoving) {
                // Navigation waits for the database: if only files had malware, it runs when the
                // stored rows appear, which may be after the inserts finish.
                virusFilesVM.getAllVirusFiles().observe(viewLifecycleOwner) { virusFilesClasses: List<VirusFilesClassCleaner?> ->
                    if (virusFilesClasses.isNotEmpty() || VirusConstantCleaner.fileMalwareValue == 0) {
                        val bundle = Bundle()
                        bundle.putBoolean("IS_ANTIVIRUS_ACTIVE", true)
                        findNavController().navigate(
                            R.id.virusDetectItemFragment,
                            bundle
                        )
                        percentage = 0
                    }
                }
            }
        } else {
            VirusConstantCleaner.apkMalwareValue = 0
            VirusConstantCleaner.fileMalwareValue = 0
            val bundle = Bundle()
            bundle.putBoolean("IS_ANTIVIRUS_ACTIVE", true)
            findNavController().navigate(
                R.id.mainCommonListFragment,
                bundle
            )
            // Message read by the next screen for the case where nothing risky was found.
            ConstantUtils.fragment_Value =
                hostActivity.resources.getString(R.string.no_risky_files_found)
            isScanning = false
            percentage = 0
        }
    }

    /**
     * Overload by String; the Array<File> version above collects APK paths.
     */
    private fun getFileName(filePath: String): String {
        // Extract the file name from the file path
        val file = File(filePath)
        return file.name
    }

    /**
     * Receives folder scan results: clears the stored virus files on start, stores each file
     * scoring 8 or more, and marks the file scan done on finish or error.
     */
    inner class FolderScanListener(private val tag: String?) : CloudScanListener() {
        /**
         * Job for the database wipe; inserts join it so they never run before the old rows are
         * gone.
         */
        private var cleared: Job? = null

        override fun onScanStarted() {
            Log.d(tag, "onScanStarted: ")
            cleared = CoroutineScope(Dispatchers.IO).launch {
                // Stored file results from an earlier scan are wiped when a new scan starts; the
                // results of this scan are stored once that is done.
                virusFilesVM.deleteDataBase()
            }

        }

        override fun onScanProgress(curr: Int, total: Int, result: AppInfo) {
            // Stores the total reported by the latest progress event; onScanFinished overwrites it
            // when malware is found.
            VirusConstantCleaner.fileMalwareValue1 = total

        }

        override fun onScanError(errCode: Int, message: String) {
            Log.d(tag, "FolderScan onScanError $errCode")
            var errMsg: String? = null
            // Known codes get a label for the screen; 10 and any other code fall to the generic
            // branch with the server message.
            when (errCode) {
                1 -> errMsg = "Error $errCode: HOST_NOT_DEFINED"
                2 -> errMsg = "Error $errCode: INVALID_INPUT, no samples to scan"
                3 -> errMsg = "Error $errCode: SERVER_NOT_AVAILABLE"
                4 -> errMsg = "Error $errCode: JSON_EXCEPTION"
                5 -> errMsg = "Error $errCode: IO_EXCEPTION"
                6 -> errMsg = "Error $errCode: NO_NETWORK"
                7 -> errMsg = "Error $errCode: SOCKET_TIMEOUT_EXCEPTION"
                8 -> {
                    errMsg = "Error $errCode: INVALID_KEY, please check the key in AndroidManifest.xml"
                }

                9 -> errMsg = "Error $errCode: UNSTABLE_NETWORT"
                11 -> errMsg = "Error $errCode: INVALID_SIGNATURE"
                12 -> errMsg = "Error $errCode: KEY_SERVER_NOT_AVAILABLE"
                13 -> errMsg = "Error $errCode: SCAN_SERVER_NOT_AVAILABLE"
                else -> errMsg = "Error $errCode $message"
            }
            binding.actvFilename.text = errMsg
            // An error still counts as finished, so the timer can complete and navigate instead of
            // waiting forever.
            isAllFilesScanningComplete1 = true
        }

        /**
         * Only files with score 8 or more go into fileResultsList and the database; updateFile is
         * called after each one, so fileMalwareValue ends at the number of such files.
         */
        override fun onScanFinished(results: List<AppInfo>) {
            try {
                Log.d(tag, "onScanFinished: " + results.size)
                // Cleared first so results from an earlier scan are not counted again.
                VirusConstantCleaner.fileResultsList.clear()
                VirusConstantCleaner.fileMalwareValue = 0

                for (info in results) {
                    if (info.score >= 8) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // Waits for the wipe from onScanStarted; without it a new row could be
                            // inserted and then deleted.
                            cleared?.join()
                            val virusFilesClassCleaner = VirusFilesClassCleaner(
                                0,
                                getFileName(info.apkPath),
                                info.apkPath,
                                info.score
                            )
                            virusFilesVM.insertListData(virusFilesClassCleaner)
                        }
                        // Handle the virus files here
                        VirusConstantCleaner.fileResultsList.add(info)
                        updateFile(
                            VirusConstantCleaner.fileResultsList,
                            VirusConstantCleaner.fileResultsList.size
                        )
                        VirusConstantCleaner.fileMalwareValue1 = results.size
                    } else {

                        // The list only holds malware, so for a lower score this finds nothing and
                        // has no effect.
                        VirusConstantCleaner.fileResultsList.remove(info)
                    }
                }
                // Not reached if anything above throws; the exception is only logged and this flag
                // then stays false.
                isAllFilesScanningComplete1 = true

            } catch (e: Exception) {
                Log.d(tag, "onScanFinished: Exception :" + e.message)

            }
        }

        override fun onScanCanceled() {

        }

        override fun onScanInterrupt() {

        }

    }

    companion object {
        /**
         * Shared across all instances. Pause and view destruction reset the percentage to 0, and
         * resume restores it from the package progress.
         */
        var percentage: Int = 0
        /**
         * Companion state survives the fragment instance, so it is reset on pause, view
         * destruction, detach and completion.
         */
        var isScanning: Boolean = false
        /**
         * While true, the timer waits at completion instead of navigating.
         */
        var isVirusScanningPause: Boolean = false
    }

     /**
      * Saves the activity for later use; the cast fails quietly when the host has no colour
      * listener.
      */
     override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            hostActivity = context
            try {
                toolbarColorChangeListener = requireActivity() as ToolbarColorChangeListener
            } catch (e: ClassCastException) {

            }
        }
    }

    /**
     * Assigned in onAttach; methods that run before attach would throw on this property.
     */
    lateinit var hostActivity: Activity
    /**
     * Leaving the fragment clears the scanning flag and restores the normal toolbar and status bar
     * colours.
     */
    override fun onDetach() {
        super.onDetach()
        isScanning = false
        onExitFragment()
    }
}
