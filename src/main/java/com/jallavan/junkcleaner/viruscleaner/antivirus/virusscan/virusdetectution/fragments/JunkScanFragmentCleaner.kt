/*
 * Runs a junk scan of external storage while a bound counting service reports progress, then moves
 * to a result screen. onViewCreated clears the shared category lists and the Room rows, then
 * starts two IO walks, one over the whole storage tree and one over the Download folder. Each
 * matched file becomes a Room row, a bean in a JunkChildBeanClassCleaner list and part of a
 * running byte total, and per-category observers and staggered one-second timers show those
 * totals. onStart binds CounterServiceCleaner with its count reset, and a reported count of 100
 * unbinds, may show a preloaded interstitial, and navigates to a screen chosen by whether all nine
 * category lists are empty. State is shared through the companion flags, the static lists and
 * totals in JunkChildBeanClassCleaner and CounterServiceCleaner's statics, and the lifecycle
 * callbacks reset those flags and cancel the timer tasks.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.CommonUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.IMyAidlCallbackCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentJunkScanResultCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.IPackageStatsToolsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.adapter.NormalExpandableListAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkChildBeanCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.models.ExtensionType
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.models.SharedViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.CounterServiceCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class JunkScanFragmentCleaner : Fragment() {
    val TAG = "Junk_Scan_Fragment"
    /**
     * Assigned only in onAttach, and only when the context is an Activity; onViewCreated and every
     * timer read it, so any use before attach throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    /**
     * Inflated in onCreateView; the IO walks and the category timers write their labels through it
     * from the main thread.
     */
    lateinit var binding: FragmentJunkScanResultCleanerBinding
    /**
     * Built in onViewCreated, which runs before onStart binds with it; stopService unbinds with
     * the same object.
     */
    private lateinit var serviceConnection: ServiceConnection
    /**
     * Holds the local binder from onServiceConnected so its runningService can take the progress
     * callback.
     */
    var binderService: CounterServiceCleaner.MyBinder? = null
    /**
     * Pairs each bind in onStart with at most one unbind in stopService; onServiceDisconnected
     * also clears it so a later onStart binds again.
     */
    private var isServiceBound = false
    private var normalExpandableListAdapterCleaner: NormalExpandableListAdapterCleaner? = null
    /**
     * Its observer is started in onViewCreated and fills systemBeans and systemJunkMotherBean,
     * which initJunk has just emptied.
     */
    private var iPackageStatsToolsCleaner: IPackageStatsToolsCleaner? = null
    /**
     * Kept so the count-100 branch can cancel the countdown started in initProgressView.
     */
    private var junkCountDownTimer: CountDownTimer? = null
    private var isMoveToNext = false
    /**
     * Tick length in milliseconds for the countdown; with totalTime 50000 that makes 500 ticks.
     */
    private val interval = 100
    var apk = 0
    var app = 0
    /**
     * Raised by one for each download file added in getFileName and shown as the left number of
     * the appCache label.
     */
    var log = 0
    private var isTmpFinish = false
    private var isAudioFinish = false
    private var isDownLoadFinish = false
    internal var isApkFinish = false
    private var isDocFinish = false
    internal var isResidualFinish = false
    private var isScanningComplete = false
    /**
     * Scoped to this fragment by ViewModelProvider(this); its tempJunk, downloadJunk, audioJunk,
     * docsJunk, residualJunk and apkJunk LiveData feed getCallBacks.
     */
    internal lateinit var sharedViewModel: SharedViewModel
    /**
     * Also fragment-scoped; initJunk empties its repository, and the walks use insertData and
     * getItemCountByPath through it.
     */
    lateinit var roomViewModelCleaner: RoomViewModelCleaner
    /**
     * Companion fields are static, so their values outlive one fragment instance and are visible
     * to other code; the lifecycle callbacks reset isScanning and isJunkStated for that reason.
     */
    companion object {
        /**
         * Target for the 10 ms increment timer, which copies it into totalPercentage whenever it
         * is larger; this fragment only ever resets it to 0.
         */
        var currentValue = 0
        /**
         * While true, the increment timer and every category timer skip their UI work, though the
         * storage walks keep posting labels.
         */
        var isPaused = false
        var isJunkStated = false
        var isScanning = false
        /**
         * Called from stopScanningFun before the service is unbound, so ticking timers stop
         * touching the views first.
         */
        fun pauseIncrement() {
            isPaused = true
        }

        /**
         * Called when the service reports 100, so a pause set earlier does not carry into the next
         * scan's timers.
         */
        fun resumeIncrement() {
            isPaused = false
        }
    }
    /**
     * Copied from CounterServiceCleaner.delay while the count is below cleanPercentage and again
     * at 100; stopScanningFun puts it back to 1000.
     */
    var delay: Long = 1000
    /**
     * Countdown length in milliseconds, 50 seconds.
     */
    private var totalTime = 50000
    /**
     * Only the increment timer raises it; count 100 sets it to 100, and navigation, onPause and
     * onDestroy set it back to 0.
     */
    var totalPercentage = 0
    /**
     * stopIncrement cancels it; when it is null the !! throws and stopIncrement's empty catch
     * swallows that.
     */
    var timer: TimerTask? = null

    /**
     * These six category tasks are stored only so onDestroyView can cancel them; each is created
     * in getCallBacks.
     */
    var tempTimerTask: TimerTask? = null
    var cacheTimerTask: TimerTask? = null
    var audioTimerTask: TimerTask? = null
    var docsTimerTask: TimerTask? = null
    var residualTimerTask: TimerTask? = null
    var apkTimerTask: TimerTask? = null
    /**
     * Stored by onViewCreated for the same cancel loop in onDestroyView.
     */
    private var incrementTimerTask: TimerTask? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing container with attachToRoot false gives the root its layout params while leaving
        // the attach to the fragment manager.
        binding = FragmentJunkScanResultCleanerBinding.inflate(LayoutInflater.from(context),container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the host window's screen on for as long as the flag stays on that window.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // loadAd repeats this availability check before asking for an ad.
        if (AdConstantsClass.isAdAvailable(activity)) {
            loadAd()
        }
        // Hides the premium button through MainActivityCleaner's shared view model while the scan
        // runs.
        MainActivityCleaner.sharedVM.setPremiumButtonVisible(false)
        // ViewModelProvider(this) ties both view models to this fragment, so a new instance gets
        // new ones and they are cleared when the fragment is destroyed.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        roomViewModelCleaner = ViewModelProvider(this).get(RoomViewModelCleaner::class.java)
        CommonUtils.setFireBaseEvents(activity, "Junk_Scan_Fragment_Screen")
        // Preloads the interstitial that loadAdAndMoveToNexFragment shows if
        // AdManagerClass.zInterstitialAdInAdvance is set by the time the scan ends.
        AdManagerClass.loadInterstitialAd(
            activity, AdConstantsClass.getVirusJunkInterstitialAdId(
                activity
            )
        )
        // Emptied before the adapter below is built over it, so the adapter starts with no groups.
        JunkChildBeanClassCleaner.junkMotherBeens.clear()
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // Only the service's local MyBinder type is handled; any other binder is ignored
                // and no callback is registered.
                if (service is CounterServiceCleaner.MyBinder) {
                    binderService = service
                    val runningService = binderService!!.runningService
                    try {
                        // onIncrement is called from the service side, possibly off the main
                        // thread, so all UI and navigation work inside it is posted with
                        // runOnUiThread.
                        runningService.registerCallback(object : IMyAidlCallbackCleaner.Stub() {
                            override fun onIncrement(count: Int) {
                                // Below cleanPercentage the fragment mirrors the service delay; at
                                // or above it the last mirrored value stays until count 100.
                                if (count < UtilsConstants.cleanPercentage) {
                                    delay = CounterServiceCleaner.delay
                                }

                                // requireActivity throws IllegalStateException if the callback
                                // arrives after the fragment has been detached.
                                requireActivity().runOnUiThread {
                                    // Count 100 ends the scan: unbind, clear the pause, cancel the
                                    // countdown, reset the shared progress and move on. isAdded
                                    // guards the navigation below.
                                    if (isAdded && count == 100) {
                                        // The delay is copied before stopService, which then
                                        // resets CounterServiceCleaner.delay to 1000, so this
                                        // field keeps the service's last value.
                                        delay = CounterServiceCleaner.delay
                                        stopService()
                                        resumeIncrement()
                                        // Set to 100 for the moment before moveToNextFragment,
                                        // which sets it back to 0 after navigating.
                                        totalPercentage = 100
                                        isMoveToNext = true
                                        junkCountDownTimer?.cancel()
                                        currentValue = 0
                                        isJunkStated = false
                                        // Either shows the preloaded interstitial and navigates
                                        // from its callback, or navigates at once.
                                        loadAdAndMoveToNexFragment()
                                        isMoveToNext = true
                                    }
                                }
                            }
                        })
                    } catch (e: RemoteException) {
                        // If registration fails no count arrives, so only the category timers'
                        // offline branch can still navigate away.
                        e.printStackTrace()
                    }
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // The system calls this when the service's connection is lost, not on
                // unbindService; clearing the flag lets the next onStart bind again.
                isServiceBound = false
                stopIncrement()
            }
        }

        // initData runs before initJunk, which clears the category lists. The walk and the
        // observer then start on the emptied lists.
        isScanning = true
        // Prepares JunkChildBeanClassCleaner's data with the host activity before initJunk resets
        // the lists.
        JunkChildBeanClassCleaner.initData(activity)
        initJunk()
        // Walks all of external storage off the main thread. Rows are written to Room, and labels
        // are posted back on Dispatchers.Main. The walk ends when this fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // The returned file list is not kept; the walk's effects are the Room rows, the static
            // lists and totals, and the label posts.
            getAllImages1(Environment.getExternalStorageDirectory())
        }
        iPackageStatsToolsCleaner = IPackageStatsToolsCleaner()
        // Fed with the same system list and total that initJunk just cleared.
        iPackageStatsToolsCleaner!!.startObserver(
            JunkChildBeanClassCleaner.systemBeans,
            JunkChildBeanClassCleaner.systemJunkMotherBean
        )
        // Built over junkMotherBeens, which was emptied above, with the fragment's context.
        normalExpandableListAdapterCleaner = NormalExpandableListAdapterCleaner(JunkChildBeanClassCleaner.junkMotherBeens,context)
        // Non-daemon timer ticking every 10 ms. It only raises totalPercentage to currentValue and
        // never lowers it. Its task is cancelled with the others when the view is destroyed.
        val incrementTimer = Timer("IncrementTimer", false)
        val incrementTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // The copy runs on the main thread, and only while the fragment is added and not
                // paused; for example currentValue 40 and totalPercentage 35 gives 40 on the next
                // tick.
                activity.runOnUiThread {
                    if (isAdded) {
                        if (!isPaused) {
                            if (totalPercentage < currentValue) {
                                totalPercentage = currentValue
                            }
                        }
                    }
                }
            }
        }
        // No initial delay, then every 10 ms with fixed delay between runs.
        incrementTimer.schedule(incrementTimerTask, 0, 10)
        this.incrementTimerTask = incrementTimerTask

        // Starts the 50-second countdown only after all timers are scheduled.
        initProgressView()
    }

    private fun initProgressView() {
        // onTick and onFinish are both empty, so the object matters only as something the
        // count-100 branch can cancel.
        junkCountDownTimer = object : CountDownTimer(totalTime.toLong(), interval.toLong()) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
            }
        }.start()
    }

    /**
     * Resets the previous scan's rows and the nine category lists, starts the Download walk, then
     * registers the observers and timers; deleteAllDatabase runs inside runBlocking, so the
     * calling thread waits for it first.
     */
    private fun initJunk() {
        // The rows of an earlier scan go with its lists, before this scan's walks store their own.
        runBlocking { roomViewModelCleaner.roomRepositoryCleaner.deleteAllDatabase() }
        // These are the same nine lists moveToNextFragment checks to choose its destination.
        JunkChildBeanClassCleaner.audioBeans.clear()
        JunkChildBeanClassCleaner.tmpBeans.clear()
        JunkChildBeanClassCleaner.downloadCacheBeans.clear()
        JunkChildBeanClassCleaner.residualBeans.clear()
        JunkChildBeanClassCleaner.systemBeans.clear()
        JunkChildBeanClassCleaner.apkBeans.clear()
        JunkChildBeanClassCleaner.adBeans.clear()
        JunkChildBeanClassCleaner.logBeans.clear()
        JunkChildBeanClassCleaner.docBeans.clear()
        // Runs alongside the whole-storage walk started in onViewCreated; the two can meet the
        // same Download files, but each stores them in its own category.
        lifecycleScope.launch(Dispatchers.IO) {
            loadDownloadFolderData()
        }

        // Registered after the lists are cleared, so the first timer reads start from zero totals.
        getCallBacks()
    }

    /**
     * The interstitial is tried only when the network is available, its speed counts as high, the
     * IS_INTERNET_DATA_AVAILABLE pref is true, no in-app purchase is recorded and an ad is
     * preloaded; every other case navigates at once.
     */
    private fun loadAdAndMoveToNexFragment() {
        if (AdConstantsClass.isNetworkAvailable(activity)
            && UtilsConstants.isNetworkSpeedHigh(activity)
            && SharedPref.getBoolean(activity, "IS_INTERNET_DATA_AVAILABLE")) {
            if (!SharedPrefsCleaner.getInAppPurchaseValue(activity)) {
                if (AdManagerClass.zInterstitialAdInAdvance != null) {
                    // The callback navigates whatever value it receives, so the scan leaves this
                    // screen once the ad reports back.
                    AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                        override fun getAdCallBacks(value: Boolean) {
                            moveToNextFragment()
                        }
                    })
                } else {
                    moveToNextFragment()
                }
            } else {
                moveToNextFragment()
            }
        } else {
            moveToNextFragment()
        }
    }

    /**
     * Picks the destination from the nine category lists: for example one apk found leaves
     * apkBeans with size 1, so the else branch goes to R.id.junkScanFragment; with all nine empty
     * it goes to the common list screen.
     */
    private fun moveToNextFragment() {
        if (JunkChildBeanClassCleaner.tmpBeans.isEmpty()
            && JunkChildBeanClassCleaner.downloadCacheBeans.isEmpty()
            && JunkChildBeanClassCleaner.audioBeans.isEmpty()
            && JunkChildBeanClassCleaner.residualBeans.isEmpty()
            && JunkChildBeanClassCleaner.systemBeans.isEmpty()
            && JunkChildBeanClassCleaner.apkBeans.isEmpty()
            && JunkChildBeanClassCleaner.adBeans.isEmpty()
            && JunkChildBeanClassCleaner.logBeans.isEmpty()
            && JunkChildBeanClassCleaner.docBeans.isEmpty()
        ) {
            // The bundle marks the junk cleaner as the source for the common list screen.
            val bundle = Bundle()
            bundle.putBoolean(
                "IS_JUNK_CLEANER_ACTIVE", true
            )
            // The no-risky-data message is stored in ConstantUtils.fragment_Value before
            // navigating.
            ConstantUtils.fragment_Value = activity.resources.getString(R.string.no_risky_data_found)
            findNavController().navigate(
                R.id.action_junkScanResultFragment_to_mainCommonListFragment, bundle
            )
            // Reset after each navigation, so a later view of this fragment starts its progress
            // from 0.
            totalPercentage = 0

        } else {
            findNavController().navigate(
                R.id.junkScanFragment
            )
            totalPercentage = 0

        }
    }

    /**
     * The service's statics are reset before binding, so each start counts from 0 with quit
     * cleared.
     */
    override fun onStart() {
        super.onStart()
        if (!isServiceBound) {
            CounterServiceCleaner.quit = false
            CounterServiceCleaner.count = 0
            val intent = Intent(requireActivity(), CounterServiceCleaner::class.java)
            // The intent names the service class directly; the action string is set in addition to
            // that.
            intent.action = "org.crazyit.service.BIND_SERVICE"
            // BIND_AUTO_CREATE creates the service if it is not running.
            requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            // Marked bound as soon as bindService is called, before onServiceConnected arrives.
            isServiceBound = true
        }
    }

    /**
     * Unbinds only when the flag says bound, so repeated calls from the count-100 branch, onStop
     * and stopScanningFun do not unbind twice.
     */
    private fun stopService() {
        if (isServiceBound) {
            requireActivity().unbindService(serviceConnection)
            isServiceBound = false
        }
        // Reset whether or not an unbind happened.
        CounterServiceCleaner.delay = 1000
    }

    /**
     * Cancels the timer field; the catch covers a null timer as well as a second cancel.
     */
    private fun stopIncrement() {
        try {
            timer!!.cancel()
        } catch (e: Exception) {
        }
    }

    /**
     * Public stop path: resets the shared progress, tells the service to quit through its static
     * flag, pauses the timers, then unbinds; onStart clears quit again on the next bind.
     */
    fun stopScanningFun() {
        isJunkStated = false
        currentValue = 0
        totalPercentage = 0
        CounterServiceCleaner.quit = true
        CounterServiceCleaner.count = 0
        delay = 1000
        pauseIncrement()
        stopIncrement()
        stopService()
    }

    /**
     * For each category a local string starts as "null", an observer updates it one second after
     * each emission, and a one-second timer starting at 15, 20, 25, 30, 35 or 40 seconds shows
     * either that string or the running total from the walks.
     */
    private fun getCallBacks() {
        // The string "null" marks no value yet. An empty emission only bumps tempEmpty and leaves
        // it as "null", and a value such as one read as "12 MB" replaces it for good.
        var tempVal: String? = "null"
        var tempEmpty = 0

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        sharedViewModel.tempJunk.observe(viewLifecycleOwner
        ) { s: String? ->
            Handler(Looper.getMainLooper()).postDelayed({
                if (s.isNullOrEmpty()) {
                    tempEmpty++
                } else {
                    tempVal = s
                }
                // Maps "null" to null and back through toString, which gives "null" again, so this
                // line leaves the value unchanged.
                tempVal = (if (tempVal == "null") null else tempVal).toString()
            }, 1000)
        }

        // A separate non-daemon Timer thread serves each category.
        val tmpIncrementTimer = Timer("IncrementTimer", false)
        val tmpIncrementTimerTask: TimerTask = object : TimerTask() {
            override fun run() {

                activity.runOnUiThread {
                    if (isAdded) {
                        if (!isPaused) {

                            // Once a tmp value has been received it wins; until then the label
                            // shows the walk's running tmp total.
                            if (tempVal != "null") {
                                binding.itemFiles.size
                                    .text = tempVal
                            } else {
                                // Only without a preloaded interstitial, while visible and with no
                                // network does a tick leave the screen early; the surrounding
                                // catch swallows any navigation error.
                                if (AdManagerClass.zInterstitialAdInAdvance == null) {
                                    try {
                                        if (isAdded) {
                                            if (isVisible) {
                                                if (!AdConstantsClass.isNetworkAvailable(activity)) {
                                                    moveToNextFragment()
                                                    totalPercentage = 0
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                binding.itemFiles.size
                                    .text = UtilsCleaner.humanReadableByteCountBin(
                                    JunkChildBeanClassCleaner.tmpJunkMotherBean.size
                                )

                            }
                        }
                    }
                }
            }
        }
        // First run 15 seconds after registration, then once per second.
        tmpIncrementTimer.schedule(tmpIncrementTimerTask, 15000, 1000)
        tempTimerTask = tmpIncrementTimerTask

        var cacheVal: String? = "null"
        var cacheEmpty = 0

        sharedViewModel.downloadJunk.observe(viewLifecycleOwner
        ) { s: String ->
            Handler(Looper.getMainLooper()).postDelayed({
                if (s.isNullOrEmpty()) {
                    cacheEmpty++
                } else {
                    cacheVal = s
                }
                // Same sentinel rule as the tmp value: "null" stays "null" and any non-empty
                // string is kept.
                cacheVal = (if (cacheVal == "null") null else cacheVal).toString()
            }, 1000)
        }
        val cacheIncrementTimer = Timer("IncrementTimer", false)
        val cacheIncrementTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    if (isAdded) {
                        if (!isPaused) {
                            // Until a download value arrives, both the size and the count label
                            // follow getFileName's totals.
                            if (cacheVal != "null") {
                                binding.appCacheSize
                                    .text = cacheVal
                            } else {
                                binding.appCacheSize
                                    .text = UtilsCleaner.humanReadableByteCountBin(
                                    JunkChildBeanClassCleaner.downloadCacheJunkMotherBean.size
                                )
                                // Both numbers grow together in getFileName, one per added file,
                                // so three download files show 3/3.
                                binding.appCache.text = log.toString() + "/" + JunkChildBeanClassCleaner.downloadCacheBeans.size

                                if (AdManagerClass.zInterstitialAdInAdvance == null) {
                                    try {
                                        if (isAdded) {
                                            if (isVisible) {
                                                if (!AdConstantsClass.isNetworkAvailable(activity)) {
                                                    moveToNextFragment()
                                                    totalPercentage = 0
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // First run 20 seconds after registration, then once per second.
        cacheIncrementTimer.schedule(cacheIncrementTimerTask, 20000, 1000)
        cacheTimerTask = cacheIncrementTimerTask

        var audioVal: String? = "null"
        var audioEmpty = 0

        sharedViewModel.audioJunk.observe(viewLifecycleOwner
        ) { s: String ->
            Handler(Looper.getMainLooper()).postDelayed({
                if (s.isNullOrEmpty()) {
                    audioEmpty++
                } else {
                    audioVal = s
                }
                // Same sentinel rule as the other categories.
                audioVal = (if (audioVal == "null") null else audioVal).toString()
            }, 1000)
        }

        val audIncrementTimer = Timer("IncrementTimer", false)
        val audIncrementTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    if (isAdded) {
                        if (!isPaused) {
                            if (audioVal != "null") {
                                // The audio, docs and residual tasks all write residualJunkSize
                                // and residualJunk, so from 35 seconds on, whichever task runs
                                // last in a second sets what is shown.
                                binding.residualJunkSize
                                    .text = audioVal
                            } else {
                                binding.residualJunkSize
                                    .text = UtilsCleaner.humanReadableByteCountBin(
                                    JunkChildBeanClassCleaner.audioJunkMotherBean.size
                                )
                                binding.residualJunk.text = JunkChildBeanClassCleaner.audioBeans.size.toString()

                                if (AdManagerClass.zInterstitialAdInAdvance == null) {
                                    try {
                                        if (isAdded) {
                                            if (isVisible) {
                                                if (!AdConstantsClass.isNetworkAvailable(activity)) {
                                                    moveToNextFragment()
                                                    totalPercentage = 0
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // First run 25 seconds after registration, then once per second.
        audIncrementTimer.schedule(audIncrementTimerTask, 25000, 1000)
        audioTimerTask = audIncrementTimerTask

        var docsVal: String? = "null"
        var docsEmpty = 0

        sharedViewModel.docsJunk.observe(viewLifecycleOwner
        ) { s: String ->
            Log.d("get_call_backs", "getJunkCallBacks: Docs: $s")
            Handler(Looper.getMainLooper()).postDelayed({
                if (s.isNullOrEmpty()) {
                    docsEmpty++
                } else {
                    docsVal = s
                }
                docsVal = (if (docsVal == "null") null else docsVal).toString()
            }, 1000)
        }
        val docIncrementTimer = Timer("IncrementTimer", false)
        val docIncrementTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    if (isAdded) {
                        if (!isPaused) {
                            if (docsVal != "null") {
                                binding.residualJunkSize
                                    .text = docsVal
                            } else {
                                binding.residualJunkSize
                                    .text = UtilsCleaner.humanReadableByteCountBin(
                                    JunkChildBeanClassCleaner.docJunkMotherBean.size
                                )
                                binding.residualJunk.text = JunkChildBeanClassCleaner.docBeans.size.toString()

                                if (AdManagerClass.zInterstitialAdInAdvance == null) {
                                    try {
                                        if (isAdded) {
                                            if (isVisible) {
                                                if (!AdConstantsClass.isNetworkAvailable(activity)) {
                                                    moveToNextFragment()
                                                    totalPercentage = 0
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // First run 30 seconds after registration, then once per second.
        docIncrementTimer.schedule(docIncrementTimerTask, 30000, 1000)
        docsTimerTask = docIncrementTimerTask

        var residualVal: String? = "null"
        var residualEmpty = 0

        sharedViewModel.residualJunk.observe(viewLifecycleOwner
        ) { s: String ->
            Handler(Looper.getMainLooper()).postDelayed({
                if (s.isNullOrEmpty()) {
                    residualEmpty++
                } else {
                    residualVal = s
                }
                residualVal = (if (residualVal == "null") null else residualVal).toString()
            }, 1000)
        }
        val residualIncrementTimer = Timer("IncrementTimer", false)
        val residualIncrementTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    if (isAdded) {
                        if (!isPaused) {
                            if (residualVal != "null") {
                                binding.residualJunkSize
                                    .text = residualVal
                            } else {
                                binding.residualJunkSize
                                    .text = UtilsCleaner.humanReadableByteCountBin(
                                    JunkChildBeanClassCleaner.residualJunkMotherBean.size
                                )
                                binding.residualJunk.text = JunkChildBeanClassCleaner.residualBeans.size.toString()

                                if (AdManagerClass.zInterstitialAdInAdvance == null) {
                                    try {
                                        if (isAdded) {
                                            if (isVisible) {
                                                if (!AdConstantsClass.isNetworkAvailable(activity)) {
                                                    moveToNextFragment()
                                                    totalPercentage = 0
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // First run 35 seconds after registration, then once per second.
        residualIncrementTimer.schedule(residualIncrementTimerTask, 35000, 1000)
        residualTimerTask = residualIncrementTimerTask

        var previousApkValue: String? = "null"
        var apkEmpty = 0
        sharedViewModel.apkJunk.observe(viewLifecycleOwner
        ) { s: String? ->
            Handler(Looper.getMainLooper()).postDelayed({
                // Logs the apk value held before this emission is applied.
                Log.d("get_call_backs", "getJunkCallBacks: 2-> previousApkValue: $previousApkValue")
                if (s.isNullOrEmpty()) {
                    apkEmpty++
                } else {
                    previousApkValue = s
                }
                previousApkValue = (if (previousApkValue == "null") null else previousApkValue).toString()
            }, 1000)
        }
        val apkIncrementTimer = Timer("IncrementTimer", false)
        val apkIncrementTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    if (isAdded) {
                        if (!isPaused) {
                            if (previousApkValue != "null") {
                                binding.apkSize
                                    .text = previousApkValue
                            } else {
                                binding.apkSize
                                    .text = UtilsCleaner.humanReadableByteCountBin(
                                    JunkChildBeanClassCleaner.apkJunkMotherBean.size
                                )
                                // Counts apk beans found by the storage walk, not bytes.
                                binding.apkItem.text = JunkChildBeanClassCleaner.apkBeans.size.toString()

                                if (AdManagerClass.zInterstitialAdInAdvance == null) {
                                    try {
                                        if (isAdded) {
                                            if (isVisible) {
                                                if (!AdConstantsClass.isNetworkAvailable(activity)) {
                                                    moveToNextFragment()
                                                    totalPercentage = 0
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // First run 40 seconds after registration, the last of the staggered starts.
        apkIncrementTimer.schedule(apkIncrementTimerTask, 40000, 1000)
        apkTimerTask = apkIncrementTimerTask
    }


    /**
     * Loads an interstitial from the VIRUS_JUNK_INTERSTITIAL_AD_VALUE string resource only when
     * ads are available and none is preloaded.
     */
    private fun loadAd() {
        if (AdConstantsClass.isAdAvailable(activity)) {
            if (AdManagerClass.zInterstitialAdInAdvance == null) {
                AdManagerClass.loadInterstitialAd(
                    activity,
                    activity.resources.getString(R.string.VIRUS_JUNK_INTERSTITIAL_AD_VALUE)
                )
            }
        }
    }

    /**
     * Depth-first walk that recurses into each subfolder before judging that folder, so a
     * thumbnails folder's contents are handled before the folder itself. For each file the tmp,
     * apk, docs and audio tests run in that order and the first match wins. The returned list
     * holds matched files, not thumbnails folders.
     */
    private suspend fun getAllImages1(fileOrDirectory: File?): List<File> {
        val fList: MutableList<File> = ArrayList()
        val tag = "Get_All_Images"
        // These formatted totals are read by the Main coroutines launched below.
        var docSize = ""
        var apkSize = ""
        var tmpSize = ""
        var audioSize = ""
        var residualSize = ""
        // The !! needs a non-null start; a start that is not a directory yields an empty list.
        if (fileOrDirectory!!.isDirectory) {
            val files = fileOrDirectory.listFiles()
            // listFiles gives null for an unreadable folder, which is skipped.
            if (files != null) {
                for (file in files) {
                    // Throws CancellationException once lifecycleScope is cancelled, which ends
                    // the walk at the next entry.
                    coroutineContext.ensureActive()
                    if (file.isDirectory) {
                        fList.addAll(getAllImages1(file))
                        val name = file.name
                        // Case-sensitive substring match: ".thumbnails" matches, "Thumbnails" does
                        // not.
                        if (name.contains("thumbnails")) {
                            val childBean = JunkChildBeanCleaner()
                            childBean.path = file.path
                            // getFolderSize walks the folder each time it is called, and this
                            // branch calls it three times: for the bean, the row and the total.
                            childBean.size = getFolderSize(file)
                            childBean.name = file.name
                            // The database lookup is by path, so only this very folder counts as
                            // already stored and is skipped.
                            if (!isItemAvailableInDatabase(childBean)) {
                                val name1 = file.name
                                val path = file.path
                                // toInt keeps the low 32 bits, so a size above 2147483647 bytes is
                                // stored as a wrapped value.
                                val size = getFolderSize(file).toInt()
                                val data = RoomDataClassCleaner(
                                    0,
                                    "ResidualJunk",
                                    name1,
                                    path,
                                    size,
                                    false
                                )
                                roomViewModelCleaner.insertData(data)
                                // The running total keeps the full Long size, unlike the row's Int
                                // size.
                                JunkChildBeanClassCleaner.residualJunkMotherBean.size =
                                    JunkChildBeanClassCleaner.residualJunkMotherBean
                                        .size + getFolderSize(
                                        file
                                    )
                                JunkChildBeanClassCleaner.residualBeans.add(childBean)
                                residualSize = UtilsCleaner.humanReadableByteCountBin(
                                    JunkChildBeanClassCleaner.residualJunkMotherBean
                                        .size
                                )
                                // View writes must happen on the main thread, so the formatted
                                // total is posted there.
                                CoroutineScope(Dispatchers.Main).launch {
                                    binding.residualJunkSize
                                        .text = residualSize
                                }
                            }
                        }
                    } else {
                        val name = file.name
                        val extension = file.extension
                        // For tmp files the row is inserted before the in-memory duplicate check;
                        // only a path not yet in tmpBeans adds to the list and total.
                        if (extension.equals("tmp", ignoreCase = true)) {
                            val childBean = JunkChildBeanCleaner()
                            fList.add(file)
                            childBean.path = file.path
                            childBean.size = getFolderSize(file)
                            childBean.name = file.name
                            if (!isItemAvailableInDatabase(childBean)) {
                                val name1 = file.name
                                val path = file.path
                                val size = getFolderSize(file).toInt()
                                val data = RoomDataClassCleaner(
                                    0,
                                    "TempJunk",
                                    name1,
                                    path,
                                    size,
                                    true
                                )
                                roomViewModelCleaner.insertData(data)
                                // Guards against a path already in tmpBeans, for example one added
                                // by an earlier walk in this process.
                                if (!JunkChildBeanClassCleaner.tmpBeans.any {
                                        it.path == file.path
                                    }) {
                                    JunkChildBeanClassCleaner.tmpBeans.add(
                                        childBean
                                    )
                                    JunkChildBeanClassCleaner.tmpJunkMotherBean.size =
                                        JunkChildBeanClassCleaner.tmpJunkMotherBean
                                            .size + getFolderSize(
                                            file
                                        )
                                    tmpSize = UtilsCleaner.humanReadableByteCountBin(
                                        JunkChildBeanClassCleaner.tmpJunkMotherBean
                                            .size
                                    )
                                    CoroutineScope(Dispatchers.Main).launch {
                                        binding.itemFiles.size
                                            .text = tmpSize
                                    }
                                }
                            }
                        } else if (extension.equals("apk", ignoreCase = true)) {
                            val childBean = JunkChildBeanCleaner()
                            fList.add(file)
                            childBean.path = file.path
                            childBean.size = getFolderSize(file)
                            childBean.name = file.name
                            // For apk files the in-memory check runs first, so a path already in
                            // apkBeans skips the database lookup and the insert.
                            if (!JunkChildBeanClassCleaner.apkBeans.any {
                                    it.path == file.path
                                }) {
                                if (!isItemAvailableInDatabase(childBean)) {
                                    val name1 = file.name
                                    val path = file.path
                                    val size = getFolderSize(file).toInt()
                                    val data = RoomDataClassCleaner(
                                        0,
                                        "ApkJunk",
                                        name1,
                                        path,
                                        size,
                                        true
                                    )
                                    roomViewModelCleaner.insertData(data)
                                    JunkChildBeanClassCleaner.apkBeans.add(
                                        childBean
                                    )
                                    JunkChildBeanClassCleaner.apkJunkMotherBean.size =
                                        JunkChildBeanClassCleaner.apkJunkMotherBean
                                            .size + getFolderSize(
                                            file
                                        )
                                    apkSize = UtilsCleaner.humanReadableByteCountBin(
                                        JunkChildBeanClassCleaner
                                            .apkJunkMotherBean.size
                                    )
                                    CoroutineScope(Dispatchers.Main).launch {
                                        binding.apkSize
                                            .text = apkSize
                                    }
                                }
                            }
                        } else if (ExtensionType.isDocsFile(name)) {
                            val childBean = JunkChildBeanCleaner()
                            fList.add(file)
                            childBean.path = file.path
                            childBean.size = getFolderSize(file)
                            childBean.name = file.name
                            if (!isItemAvailableInDatabase(childBean)) {
                                val name1 = file.name
                                val path = file.path
                                val size = getFolderSize(file).toInt()
                                val data = RoomDataClassCleaner(
                                    0,
                                    "DocsJunk",
                                    name1,
                                    path,
                                    size,
                                    false
                                )
                                roomViewModelCleaner.insertData(data)
                                // Formatted before this file is added, so the label lags one file:
                                // after the first doc it still shows the total from before that
                                // doc.
                                docSize = UtilsCleaner.humanReadableByteCountBin(
                                    JunkChildBeanClassCleaner
                                        .docJunkMotherBean.size
                                )
                                if (!JunkChildBeanClassCleaner.docBeans.any {
                                        it.path == file.path
                                    }) {
                                    JunkChildBeanClassCleaner.docBeans.add(
                                        childBean
                                    )
                                    JunkChildBeanClassCleaner.docJunkMotherBean.size =
                                        JunkChildBeanClassCleaner.docJunkMotherBean
                                            .size + getFolderSize(
                                            file
                                        )
                                    CoroutineScope(Dispatchers.Main).launch {
                                        binding.residualJunkSize
                                            .text = docSize
                                    }
                                }
                            }
                        } else if (ExtensionType.isAudioFile(name)) {
                            val childBean = JunkChildBeanCleaner()
                            fList.add(file)
                            childBean.path = file.path
                            childBean.size = getFolderSize(file)
                            childBean.name = file.name
                            // Same pattern as tmp: insert the row, then add to the list and total
                            // only for a new path.
                            if (!isItemAvailableInDatabase(childBean)) {
                                val name1 = file.name
                                val path = file.path
                                val size = getFolderSize(file).toInt()
                                val data = RoomDataClassCleaner(
                                    0,
                                    "AudioJunk",
                                    name1,
                                    path,
                                    size,
                                    false
                                )
                                roomViewModelCleaner.insertData(data)
                                if (!JunkChildBeanClassCleaner.audioBeans.any {
                                        it.path == file.path
                                    }) {
                                    JunkChildBeanClassCleaner.audioBeans.add(
                                        childBean
                                    )
                                    JunkChildBeanClassCleaner.audioJunkMotherBean.size =
                                        JunkChildBeanClassCleaner.audioJunkMotherBean
                                            .size + getFolderSize(
                                            file
                                        )
                                    audioSize = UtilsCleaner.humanReadableByteCountBin(
                                        JunkChildBeanClassCleaner
                                            .audioJunkMotherBean.size
                                    )
                                    CoroutineScope(Dispatchers.Main).launch {
                                        binding.residualJunkSize
                                            .text = audioSize
                                    }
                                }
                            }
                        } else {
                            // Files matching no category are only logged.
                            Log.d(tag, "getAllImages1: All Files Name: " + file.name)
                        }
                    }
                }
            }
        }
        // Includes matched files from every subfolder through the addAll above.
        return fList
    }

    /**
     * Recursive byte total. listFiles returns null for an unreadable directory, which then counts
     * as empty.
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        if (file.isDirectory) {
            for (fileIndv in file.listFiles().orEmpty()) { // iterate files
                size += getFolderSize(fileIndv)
            }
        } else { // File
            size = file.length()
        }
        return size
    }

    /**
     * Scans the Download folder under the external storage root; if it is missing or unreadable,
     * listFiles gives null and getFileName returns at once.
     */
    private suspend fun loadDownloadFolderData() {
        val absolutePath = Environment.getExternalStorageDirectory().absolutePath
        val downloadPath = absolutePath + File.separator + "Download"
        val downloadFolder = File(downloadPath)
        val downloadFiles = downloadFolder.listFiles()
        getFileName(downloadFiles)
    }

    /**
     * Recursive walk of one folder's entries; subfolders are handled through their own listFiles
     * result, and a null array ends that branch.
     */
    private suspend fun getFileName(files: Array<File?>?) {
        var downloadSize = ""
        val tag = "DownLoad_File_Name"
        if (files == null) return

        // The label lets the duplicate check below skip straight to the next file from inside its
        // inner loop.
        fileLoop@ for (file in files) {
            coroutineContext.ensureActive()
            // listFiles does not put null entries in its array, so the !! holds for arrays from
            // listFiles.
            if (file!!.isDirectory) {
                getFileName(file.listFiles())
            } else {
                val name = file.name
                if (ExtensionType.isDownLoadFile(name)) {
                    // A path already in downloadCacheBeans is skipped before any logging, database
                    // lookup or insert.
                    for (bean in JunkChildBeanClassCleaner.downloadCacheBeans) {
                        if (bean.path == file.path) {
                            continue@fileLoop
                        }
                    }

                    Log.d(
                        tag, "getFileName: File Name: " + name + " File Path: " + file.getPath()
                    )
                    val childBean = JunkChildBeanCleaner()
                    childBean.path = file.path
                    childBean.size = getFolderSize(file)
                    childBean.name = file.name
                    // A path already stored by either walk in this scan is not added again.
                    if (!isItemAvailableInDatabase(childBean)) {
                        val name1 = file.name
                        val path = file.path
                        val size = getFolderSize(file).toInt()
                        val data = RoomDataClassCleaner(
                            0,
                            "DownloadJunk",
                            name1,
                            path,
                            size,
                            false
                        )
                        roomViewModelCleaner.insertData(data)
                        JunkChildBeanClassCleaner.downloadCacheBeans.add(
                            childBean
                        )
                        JunkChildBeanClassCleaner.downloadCacheJunkMotherBean.size =
                            JunkChildBeanClassCleaner
                                .downloadCacheJunkMotherBean.size + getFolderSize(file)
                        // Incremented with each bean added, keeping it equal to the beans this
                        // walk added.
                        log++
                        downloadSize = UtilsCleaner.humanReadableByteCountBin(
                            JunkChildBeanClassCleaner.downloadCacheJunkMotherBean
                                .size
                        )
                        // Posted to the main thread because this walk runs on Dispatchers.IO.
                        CoroutineScope(Dispatchers.Main).launch {
                            binding.appCacheSize
                                .text = downloadSize
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches by path; any count above 0 means the item is already stored.
     */
    private fun isItemAvailableInDatabase(item: JunkChildBeanCleaner): Boolean {
        val path = item.path
        val count = roomViewModelCleaner.getItemCountByPath(path)
        return (count > 0)
    }

    /**
     * Stores the context for the lateinit activity field that onViewCreated and the timers read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
    }

    /**
     * Resets the static scan flags so other code sees no scan running once this fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        isScanning = false
        totalPercentage = 0
        stopIncrement()
        isScanning = false
        isJunkStated = false
    }

    /**
     * The timers that onViewCreated starts end with its view; the next view starts its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        for (task in listOf(incrementTimerTask, tempTimerTask, cacheTimerTask, audioTimerTask,
            docsTimerTask, residualTimerTask, apkTimerTask)) {
            task?.cancel()
        }
    }

    /**
     * Clears the same static flags again on detach.
     */
    override fun onDetach() {
        super.onDetach()
        stopIncrement()
        isScanning = false
        isJunkStated = false
    }

    /**
     * Runs whenever the fragment pauses, for example when another activity covers it; progress and
     * flags reset, but the walks and category timers keep running.
     */
    override fun onPause() {
        super.onPause()
        totalPercentage = 0
        stopIncrement()
        isScanning = false
        isJunkStated = false
    }

    /**
     * Unbinds on every stop; the next onStart binds again with CounterServiceCleaner.count set to
     * 0.
     */
    override fun onStop() {
        super.onStop()
        stopService()
    }


}
