/*
 * Runs the deep virus scan screen: a one-time consent sheet, then initialisation, then an animated
 * progress display over installed apps and storage files while cloud scans run, and finally
 * navigation to a result screen. Progress is the shared counter currentProgress. Each call to
 * executePackageLoading raises it and posts updateProgressRunnable, which turns it into a
 * percentage. At fixed percentages the runnable pushes a new delay into the shared view model,
 * whose observer rebuilds the runnable and launches package loading again. Cloud results come back
 * through updateApk and updateFile, which tally counts into VirusConstantCleaner and push a
 * severity level that changeBackground turns into colors. The activity field is set in onAttach,
 * so every other method depends on attach having run first.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.CommonUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.FirebaseConstant
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DeepScanConfirmDialogLayoutBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.LorleBexDialogBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.VirusDetectFargmentCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.viewModel.ScanViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.models.SharedViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.Region

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VirusDeepDetectFragmentCleaner : Fragment() {

    /**
     * Implemented by the host activity. onAttach casts the activity to it, and if the cast fails
     * the listener stays null, so every color callback made through it with ?. is silently
     * skipped.
     */
    interface ToolbarColorChangeListener {
        fun onToolbarColorChanged(color: Int)
    }

    private var toolbarColorChangeListener: ToolbarColorChangeListener? = null
    /**
     * Assigned only in onAttach from the context, and read by onCreateView, so it must not be
     * touched before the fragment is attached.
     */
    lateinit var activity: Activity
    lateinit var binding: VirusDetectFargmentCleanerBinding
    var counterTimer: Timer? = null
    val TAG = "VirusDeepDetectFrag_"
    /**
     * Subtracted from the current time in updateApk and updateFile to get millis.
     */
    var startTime: Long = 0
    private lateinit var cloudScanClient: CloudScanClient
    lateinit var virusFilesVM: VirusFilesViewModelCleaner
    /**
     * Rebuilt on every delayValue emission in loadPackageWithPB and posted by
     * executePackageLoading, so it has to be assigned before the first package step runs.
     */
    private lateinit var updateProgressRunnable: Runnable
    internal val scanViewMode: ScanViewModelCleaner by viewModels()
    var delay = 1000L
    /**
     * Holds the most recent delay received from viewModel.delayValue.
     */
    var delayMillis: Long = 1000L
    val viewModel: SharedViewModel by viewModels()
    /**
     * Main-looper handler shared by the package steps, the progress runnable and the file display.
     * onDestroyView drops everything queued on it, but not work posted on the separate Handler
     * instances created elsewhere in this class.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Collects app labels in the order the package steps run.
     */
    private val applicationsList = ArrayList<String>()
    /**
     * Chooses, in the progress runnable, between the long staged waits and a 50 ms wait.
     */
    var isScanFinished = false
    private var millis: Long = 0
    var isAllFilesScanningComplete = false
    var isAllAppsScanningComplete = false
    var isAllFilesScanningComplete1 = false
    var isAllAppsScanningComplete1 = false
    /**
     * Added to the 2000 ms wait before the folder scan starts.
     */
    var firebaseDelay = 0

    /**
     * Companion values are shared by all instances, so they outlive a recreated fragment.
     * currentProgress is reset in onViewCreated and after navigating away in moveToNext.
     */
    companion object{
        var isScanning = false
        var isVirusDeepScanningPause = false
        var currentProgress = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates from the attached activity rather than the supplied inflater, which relies on
        // onAttach having set activity.
        binding = VirusDetectFargmentCleanerBinding.inflate(
            LayoutInflater.from(activity),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Hides the premium button on the activity-wide view model while this screen is shown.
        MainActivityCleaner.sharedVM.setPremiumButtonVisible(false)
        currentProgress = 0

        CommonUtils.setFireBaseEvents(activity,"Virus_Deep_Detect_Fragment_Screen")

        // Scoped to this fragment, so the virus file list is observed only for this fragment's
        // lifetime.
        virusFilesVM = ViewModelProvider(this)[VirusFilesViewModelCleaner::class.java]

        // Consent is stored under this key when the agree button is pressed. The first visit shows
        // the sheet, and later visits go straight to initVirus.
        if (!SharedPref.getBoolean(
                activity,
                "IS_TRUST_LOOK_POLICY_ACTIVE"
            )
        ) {
            setLorleBexPolicy()
        } else {
            initVirus()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an Activity context sets activity and the listener, so a non-activity context would
        // leave activity uninitialised.
        if (context is Activity) {
            activity = context
            try {
                toolbarColorChangeListener = requireActivity() as ToolbarColorChangeListener
            } catch (e: ClassCastException) {

            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the scanning flag and restores the theme colors when the fragment leaves its
        // activity. activity still holds its last reference at this point.
        isScanning = false
        onExitFragment()
    }

    /**
     * Builds a cloud client for the international region with 30 second connection and socket
     * timeouts and starts a quick scan. The listener receives this fragment so it can call back
     * into it.
     */
    @SuppressLint("SetTextI18n")
    internal fun onScanSTartListener() {
        cloudScanClient = CloudScanClient.Builder(activity)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30000)
            .setSocketTimeout(30000)
            .build()
        cloudScanClient.startQuickScan(ScanStartListener("Virus_Detect_Fragment", this))
    }

    /**
     * Uses the same client settings but starts a comprehensive scan. This replaces the
     * cloudScanClient field, so afterwards it refers to the folder scan client.
     */
    private fun loadFolderData() {
        Log.d("Load_Files_Folder_Data", "loadFolderData: ")
        cloudScanClient = CloudScanClient.Builder(activity)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30000)
            .setSocketTimeout(30000)
            .build()
        cloudScanClient.startComprehensiveScan(
            FolderScanListener(
                "Load_Files_Folder_Data",
                this
            )
        )
    }

    /**
     * Drives the visible app scan. The percentage uses integer division, so 200 apps and a counter
     * of 21 give 21*100/200 = 10. Several consecutive apps can land on the same listed percentage,
     * and each one posts its own delay, while percentages missing from the table only update the
     * bar.
     */
    @SuppressLint("SetTextI18n")
    internal fun loadPackageWithPB() {
        var percentage = 0
        binding.lavAntivirus1.visibility = View.INVISIBLE
        binding.lavAntivirus.visibility = View.VISIBLE
        loadAnimation("lottie/a112/data.json", "lottie/a112/images", binding.lavAntivirus)
        val packageManager = activity.packageManager
        // The installed-app list is read once, and its size is the denominator for every
        // percentage computed later.
        val installedPackages: List<ApplicationInfo> =
            packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val totalApps = installedPackages.size
        binding.actvScanning.visibility = View.VISIBLE
        binding.actvPercentage.visibility = View.VISIBLE
        binding.pbScanning.visibility = View.VISIBLE

        // The storage walk starts on an IO coroutine but only posts its UI work onto the main
        // handler.
        CoroutineScope(Dispatchers.IO).launch {
            val externalStorageDir = Environment.getExternalStorageDirectory()
            val rootDirectory = externalStorageDir.absolutePath
            getAllFilesFromFolder(rootDirectory!!)
        }

        // The folder scan starts firebaseDelay + 2000 ms later and is skipped if the view has gone
        // or the fragment is being removed by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null && isAdded && !isRemoving) {
                loadFolderData()
            }
        },firebaseDelay.toLong()+2000)

        try {
            // Passed as the context of every loadPackages launch, so those coroutines are children
            // of job1 rather than of the lifecycle scope's own job. Cancelling job1 at 100%
            // cancels them all, and any later launch under the cancelled job is cancelled at once.
            val job1 = Job()
            // distinctUntilChanged drops a repeat of the same delay. For example, two 50 ms values
            // in a row after the scan finishes trigger the observer only once.
            viewModel.delayValue.distinctUntilChanged()
                .observe(viewLifecycleOwner) { delay ->
                    delayMillis = delay
                    updateProgressRunnable = Runnable {
                        binding.pbScanning.max = 100
                        // With 50 apps and a counter of 5, the result is 5*100/50 = 10, which
                        // selects the 10 branch below.
                        percentage = currentProgress * 100 / totalApps
                        viewModel.updatePercentageValue(percentage)
                        binding.pbScanning.progress = percentage
                        binding.actvPercentage.text = "$percentage%"
                        var delay: Long = 0
                        when (percentage) {
                            10 -> {
                                viewModel.updatePercentageValue(percentage)
                                delay = if (!isScanFinished) 3500 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            20 -> {
                                viewModel.updatePercentageValue(percentage)
                                delay = if (!isScanFinished) 5500 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            30 -> {
                                viewModel.updatePercentageValue(percentage)
                                delay = if (!isScanFinished) 6500 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            40 -> {
                                viewModel.updatePercentageValue(percentage)
                                delay = if (!isScanFinished) 9000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            50 -> {
                                viewModel.updatePercentageValue(percentage)
                                delay = if (!isScanFinished) 12000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            60 -> {
                                viewModel.updatePercentageValue(percentage)
                                delay = if (!isScanFinished) 18000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            70 -> {
                                viewModel.updatePercentageValue(percentage)
                                delay = if (!isScanFinished) 22000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            75 -> {
                                viewModel.updatePercentageValue(percentage)
                                delay = if (!isScanFinished) 30000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            85 -> {
                                delay = if (!isScanFinished) 60000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            90 -> {
                                delay = if (!isScanFinished) 850000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            95 -> {
                                delay = if (!isScanFinished) 1200000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            98 -> {
                                delay = if (!isScanFinished) 1500000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                            99 -> {
                                delay = if (!isScanFinished) 2000000 else 50
                                handler.postDelayed(
                                    {
                                        viewModel.updateDelayValue(delay)
                                    },
                                    delay
                                )
                            }
                        }
                        // Reaching 100 or more marks both apps and files complete, reports value 1
                        // to scanViewMode and cancels job1, so no further package loading runs.
                        if(percentage >= 100) {
                            isAllAppsScanningComplete = true
                            isAllFilesScanningComplete = true
                            scanViewMode.setFileAndApkValue(1)
                            job1.cancel()
                        }
                    }

                    // A new loadPackages run is launched for every distinct delay emitted, and
                    // each one receives this fragment.
                    viewLifecycleOwner.lifecycleScope.launch(job1) {
                        loadPackages(
                            installedPackages,
                            this@VirusDeepDetectFragmentCleaner
                        )
                    }
                }
        } catch (_: Exception) {
        }
    }

    /**
     * Runs on the main handler after the given delay, so every increment of currentProgress
     * happens on the main thread in post order. Each step shows the package name and icon, raises
     * the counter and then posts the progress runnable, which reads the new count.
     */
    @SuppressLint("SetTextI18n")
    internal fun executePackageLoading(packageInfo: ApplicationInfo, delay: Long) {
        handler.postDelayed({
            val appName = activity.packageManager.getApplicationLabel(packageInfo).toString()
            binding.tvProgressing.text = packageInfo.packageName
            binding.acivIcon.setImageDrawable(getAppIconByPackageName(packageInfo.packageName))
            currentProgress += 1
            handler.post(updateProgressRunnable)
            applicationsList.add(appName)
        }, delay)
    }

    /**
     * Lists a single directory level without descending further. The returned list holds only
     * regular files, while apkFilePathList gets the path of every entry, files and folders alike.
     */
    private fun getAllFilesFromFolder1(directoryPath: String): List<File> {
        val fileList = mutableListOf<File>()
        var loadedFilesCount = 0
        val directory = File(directoryPath)
        val validFilePaths = mutableListOf<String>()
        if (directory.isDirectory) {
            val filesAndDirectories = directory.listFiles()
            // The caller runs this on the main thread, so the list is cleared immediately. Each
            // add then runs in a later main-thread coroutine, one per entry.
            VirusConstantCleaner.apkFilePathList.clear()
            filesAndDirectories?.forEach { fileOrDirectory ->
                if (fileOrDirectory.isFile) {
                    fileList.add(fileOrDirectory)
                }
                loadedFilesCount++
                CoroutineScope(Dispatchers.Main).launch {
                    binding.actvFileTitle.visibility = View.VISIBLE
                    binding.actvFilename.visibility = View.VISIBLE
                    VirusConstantCleaner.apkFilePathList.add(fileOrDirectory.absolutePath)
                    binding.actvFilename.text = fileOrDirectory.absolutePath
                    if (loadedFilesCount == validFilePaths.size) {
                        scanViewMode.setFileAndApkValue(1)
                        isAllFilesScanningComplete = true
                    }
                }
            }
        }
        return fileList
    }


    /**
     * Lists the top level of external storage and shows one entry every 4 seconds. For example,
     * [dir, a.txt, b.txt] post at 0, 4000 and 8000 ms. validFilePaths has size 2, so the
     * completion flag is set when b.txt is shown. The returned list is filled by those posted
     * callbacks and is still empty when the function returns.
     */
    private fun getAllFilesFromFolder(folderPath: String): List<File> {
        val fileList = mutableListOf<File>()
        val validFilePaths = mutableListOf<String>()

        val folder = File(folderPath)

        var loadedFilesCount = 0

        if (folder.isDirectory) {
            val files = folder.listFiles()

            // listFiles returns null for an unreadable folder or one that is not a directory, and
            // orEmpty turns that into no iterations.
            for (file in files.orEmpty()) {
                if (file.isFile) {
                    validFilePaths.add(file.absolutePath)
                }
            }


            // each entry is shown 4 seconds after the previous one
            files?.forEachIndexed { index, file ->
                handler.postDelayed({
                    if (file.isFile) {
                        fileList.add(file)
                        loadedFilesCount++
                        binding.actvFileTitle.visibility = View.VISIBLE
                        binding.actvFilename.visibility = View.VISIBLE
                        binding.actvFilename.text = file.absolutePath
                        if (loadedFilesCount == validFilePaths.size) {
                            scanViewMode.setFileAndApkValue(1)
                            isAllFilesScanningComplete = true
                        }
                    } else if (file.isDirectory) {
                        val directoryPath = file.absolutePath
                        // A subdirectory is expanded one level through getAllFilesFromFolder1.
                        fileList.addAll(getAllFilesFromFolder1(directoryPath))
                    }
                }, (index * 4000).toLong())
            }
        }

        return fileList
    }

    /**
     * Tallies app results by score: 8 or above is malware, 6 to below 8 is potentially unwanted,
     * and lower is benign. For example, scores [9, 7, 3] give one of each. Only the malware count
     * is reset here, so the other two counts keep adding up across calls.
     */
    fun updateApk(appInfoList: List<AppInfo>, totalFile: Int) {
        VirusConstantCleaner.apkMalwareValue = 0
        val endTime = System.currentTimeMillis()
        millis = endTime - startTime
        // Entries submitted but not returned. For example, 50 submitted and 47 returned gives 3.
        VirusConstantCleaner.apkInValidApkSize = totalFile - appInfoList.size

        // An empty result list skips the tally, which leaves the malware count at 0.
        if (!appInfoList.isNullOrEmpty()) {
            // sort the scan results before counting
            Collections.sort(appInfoList)
            appInfoList.forEachIndexed { _, appInfo ->
                if (appInfo.score >= 8) {
                    VirusConstantCleaner.apkMalwareValue += 1
                    // Called once per matching item, so one result list can push several levels in
                    // sorted order.
                    scanViewMode.setMalwareFilesNoValue(3)
                    Log.d(TAG, "updateFile: Malware Apk Value: " + VirusConstantCleaner.apkMalwareValue)
                } else if (appInfo.score >= 6) {
                    VirusConstantCleaner.apkPuaValue += 1
                    scanViewMode.setMalwareFilesNoValue(2)
                } else {
                    VirusConstantCleaner.apkBenignValue += 1
                }
            }
        }

    }

    /**
     * Applies the same score thresholds to file results and stores them in the file counters. The
     * last branch covers the same scores an else would.
     */
    @SuppressLint("LogNotTimber")
    fun updateFile(appInfoList: List<AppInfo>, totalFile: Int) {
        Log.d(TAG, "updateFile: Total File: $totalFile")
        val endTime = System.currentTimeMillis()
        millis = endTime - startTime
        VirusConstantCleaner.fileMalwareValue = 0
        // For example, 120 files submitted and 115 returned gives 5.
        VirusConstantCleaner.fileInValidApkSize = totalFile - appInfoList.size

        if (!appInfoList.isNullOrEmpty()) {
            // sort the scan results before counting
            Collections.sort(appInfoList)
            appInfoList.forEachIndexed { _, appInfo ->
                if (appInfo.score >= 8) {
                    VirusConstantCleaner.fileMalwareValue += 1
                    scanViewMode.setMalwareFilesNoValue(3)
                } else if (appInfo.score >= 6) {
                    VirusConstantCleaner.filePuaValue += 1
                    scanViewMode.setMalwareFilesNoValue(2)
                } else if (appInfo.score < 6) {
                    VirusConstantCleaner.fileBenignValue += 1
                }
            }
        }

    }

    /**
     * Returns null when the package is no longer installed between listing and display. Passing
     * null to setImageDrawable clears the icon.
     */
    @SuppressLint("MissingPermission")
    private fun getAppIconByPackageName(packageName: String): Drawable? {
        val packageManager = activity.packageManager
        return try {
            val packageInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationIcon(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    internal fun loadAnimation(
        fileName: String,
        folderName: String,
        lavAntivirus: LottieAnimationView
    ) {
        // The image folder is set before the animation, so the animation's image assets are
        // resolved from it.
        lavAntivirus.setImageAssetsFolder(folderName)
        lavAntivirus.setAnimation(fileName)
        lavAntivirus.playAnimation()

    }

    /**
     * Maps the severity level to a color 1 second after each change: 1 is blue, 2 is light orange
     * and 3 is light red. The background, status bar and toolbar are all recolored. The observer
     * is registered only while the view exists, and each call adds another observer.
     */
    internal fun changeBackground() {
        if (view != null && isAdded && !isRemoving) {
            scanViewMode.findMalwareFilesNo.observe(viewLifecycleOwner) { value ->
                when (value) {
                    1 -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The scan may have been stopped and the fragment gone in the meantime.
                            if (!isAdded) return@postDelayed
                            binding.virusJunkBg.setBackgroundColor(resources.getColor(R.color.blue))
                            activity.window.statusBarColor =
                                (resources.getColor(R.color.blue))
                            toolbarColorChangeListener?.onToolbarColorChanged(resources.getColor(R.color.blue))
                            binding.lorleBexTV.setTextColor(Color.WHITE)
                        }, 1000)
                    }

                    2 -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isAdded) return@postDelayed
                            binding.virusJunkBg.setBackgroundColor(resources.getColor(R.color.light_orange))
                            activity.window.statusBarColor =
                                (resources.getColor(R.color.light_orange))
                            toolbarColorChangeListener?.onToolbarColorChanged(resources.getColor(R.color.light_orange))
                            binding.lorleBexTV.setTextColor(Color.WHITE)
                        }, 1000)

                    }

                    3 -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isAdded) return@postDelayed
                            binding.virusJunkBg.setBackgroundColor(resources.getColor(R.color.light_red))
                            activity.window.statusBarColor = (resources.getColor(R.color.light_red))
                            toolbarColorChangeListener?.onToolbarColorChanged(resources.getColor(R.color.light_red))
                            binding.lorleBexTV.setTextColor(Color.WHITE)
                        }, 1000)
                    }
                }
            }
        }
    }

    internal fun onExitFragment() {
        // getDayAndNight defaults to true here, so an unset preference gives light_black and false
        // gives blue.
        val toolbarColor =
            if (SharedPrefsCleaner.getDayAndNight(activity, true))
                ContextCompat.getColor(activity, R.color.light_black)
            else
                ContextCompat.getColor(activity, R.color.blue)

        toolbarColorChangeListener?.onToolbarColorChanged(toolbarColor)
        dayAndNightMood()
    }

    private fun dayAndNightMood() {
        // The default is true, so an unset preference takes the light_black branch.
        if (!SharedPrefsCleaner.getDayAndNight(activity, true)) {
            val window: Window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(activity, R.color.blue)
        } else {
            val window: Window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(activity, R.color.light_black)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing marks the scan as not running. The app counter is kept so a resumed scan goes on.
        isScanning = false
    }

    /**
     * Shows the consent bottom sheet. Decline goes home without storing anything, so the sheet
     * appears again on the next visit. Agree starts initVirus and then stores the flag. The back
     * action can cancel the sheet, but a touch outside it cannot; cancelling this way runs neither
     * branch.
     */
    private fun setLorleBexPolicy() {
        val view = LorleBexDialogBinding.inflate(activity.layoutInflater)

        val bottomSheet = BottomSheetDialog(activity)
        bottomSheet.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(view.root)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }

        view.declineBtn.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "LorleBex Decline Button")
            bottomSheet.dismiss()
            findNavController().navigate(R.id.action_virusDeepDetectFragment_to_homeScreen)
        }
        view.agreeBtn.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "LorleBex Agree Button")
            initVirus()
            SharedPref.setBoolean(activity, "IS_TRUST_LOOK_POLICY_ACTIVE", true)
            bottomSheet.dismiss()
        }
        // The anchor is rendered by Html.fromHtml, and LinkMovementMethod makes it clickable.
        val privacyPolicyText =
            activity.resources.getString(R.string.please_must_read) + "<a href=\"https://www.lorlebex.com/privacy-policy\">https://www.lorlebex.com/privacy-policy</a>"
        view.lorleBexLinkTV.text = Html.fromHtml(privacyPolicyText)
        view.lorleBexLinkTV.movementMethod = LinkMovementMethod.getInstance()

        view.lorleBexTV.text =
            activity.resources.getString(R.string.trust_look_desc) + "\n\n"
        bottomSheet.show()
    }

    /**
     * Resets the delay to 1000 ms, preloads the interstitial ad and disables the start button with
     * the initializing text. On an IO coroutine it fetches remote ad config only for installs not
     * from the Play store, waits 2 seconds and then runs InitVirusAction on the main thread with
     * this fragment.
     */
    private fun initVirus() {
        viewModel.updateDelayValue(1000L)
        AdManagerClass.loadInterstitialAd(activity, AdConstantsClass.getAntivirusInterstitialAdId(activity))
        binding.apply {
            pbLoading.visibility = View.VISIBLE
            acbStartScan.isEnabled = false
            acbStartScan.text = activity.resources.getString(R.string.initializing)
            acbStartScan.setTextColor(Color.BLACK)
        }
        CoroutineScope(Dispatchers.IO).launch {
            if (!AdConstantsClass.isAppInstalledFromPlay(activity)) {
                FirebaseConstant.getValuesFromFireBase(activity, FirebaseConstant.FIREBASE_AD_CONFIG_VALUE)
            }
            delay(2000)
            withContext(Dispatchers.Main) {
                InitVirusAction(this@VirusDeepDetectFragmentCleaner).run()
            }
        }
    }

    private fun moveToNext() {
        if (view != null && isAdded && !isRemoving) {
            // If any malware was counted, it goes to the threat summary, once the stored virus
            // file list holds the files counted. Otherwise it goes to the shared list screen
            // flagged as an antivirus result.
            if (VirusConstantCleaner.apkMalwareValue != 0 || VirusConstantCleaner.fileMalwareValue != 0) {
                // Any nonzero malware count waits on the stored list. When only apps were flagged,
                // fileMalwareValue is 0, so navigation happens even while the list is empty.
                virusFilesVM.getAllVirusFiles().observe(viewLifecycleOwner) { result ->
                    if (result.isNotEmpty() || VirusConstantCleaner.fileMalwareValue == 0) {
                        findNavController().navigate(R.id.virusDetectItemFragment)
                        currentProgress = 0
                    }
                }
            } else {
                VirusConstantCleaner.apkMalwareValue = 0
                VirusConstantCleaner.fileMalwareValue = 0
                val bundle = Bundle()
                bundle.putBoolean("IS_ANTIVIRUS_ACTIVE", true)
                activity.findNavController(R.id.fcv_main)
                    .navigate(R.id.mainCommonListFragment, bundle)
                ConstantUtils.fragment_Value = activity.resources.getString(R.string.no_risky_files_found)
                isScanning = false
                currentProgress = 0
            }
        }
    }

    /**
     * Assigned only in deepScanConfirmDialog. If that never ran, the dismiss below throws an
     * uninitialised-property exception, which the catch absorbs.
     */
    private lateinit var dialog : AlertDialog
    internal fun loadAdAndMoveToNextFragment() {
        try {
            dialog.dismiss()
        } catch (_: Exception) {

        }
        // The ad is shown only when all of these hold: the network is available and fast, no
        // in-app purchase is recorded, the stored data flag is true and a preloaded ad exists.
        // Otherwise the fragment navigates directly.
        if (AdConstantsClass.isNetworkAvailable(activity) && UtilsConstants.isNetworkSpeedHigh(activity) && !SharedPrefsCleaner.getInAppPurchaseValue(
                activity
            ) && SharedPref.getBoolean(activity, "IS_INTERNET_DATA_AVAILABLE")
            && AdManagerClass.zInterstitialAdInAdvance != null
        ) {
            AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                // adClosed is not read, so every ad callback leads to moveToNext.
                override fun getAdCallBacks(adClosed: Boolean) {
                    moveToNext()
                }
            })

        } else {
            moveToNext()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun removeItemFromToolbar() {
        val toolbar: Toolbar = requireActivity().findViewById(R.id.tb_main)
        toolbar.menu.removeItem(R.id.premiumItem)
    }

    /**
     * Builds the deep scan confirmation. Cancel closes it and pops this screen off the back stack,
     * while OK only closes it so the scan screen stays. The later setCancelable(false) overrides
     * the builder's true, so only the two buttons close it.
     */
    internal fun deepScanConfirmDialog() {
        val viewDialog = DeepScanConfirmDialogLayoutBinding.inflate(activity.layoutInflater)

        dialog = MaterialAlertDialogBuilder(activity)
            .setView(viewDialog.root)
            .setCancelable(true)
            .create()
        dialog.window?.attributes?.windowAnimations = com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R.style.DialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        viewDialog.acbCancel.setOnClickListener {
            dialog.dismiss()
            findNavController().popBackStack()
        }
        viewDialog.acbOkay.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Returns the last path segment. For example, "/storage/emulated/0/Download/a.apk" gives
     * "a.apk".
     */
    internal fun getFileName(filePath: String): String {
        return File(filePath).name
    }

    override fun onDestroyView() {
        super.onDestroyView()
        counterTimer?.cancel()
        // Clears every pending post on the shared handler, so queued package steps and file
        // displays stop with the view. Delayed work on other Handler instances still runs, which
        // is why those callbacks check isAdded or view themselves.
        handler.removeCallbacksAndMessages(null)
    }

}
