/*
 * Shows the installed apps in a searchable list backed by NotificationViewModel, which stores each
 * package with a blocked flag. When the view is created, the view model is seeded with packages:
 * while the IS_FIRST_TIME flag reads false, only non-system apps are inserted, all unblocked, and
 * the flag is set; on later runs every installed app is inserted, keeping any stored blocked
 * state. The view model's live list then feeds the adapter, and a debounced text watcher refilters
 * that list by app label. onAttach must have stored the host activity before onViewCreated runs,
 * since every later step reads it.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentAllAppsBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.AppsPackagesModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref

import kotlinx.coroutines.runBlocking

class AllAppsFragment : Fragment() {

    /**
     * Inflated lazily on first access, which happens in onCreateView, and the same binding
     * instance is kept after that.
     */
    private val binding by lazy { FragmentAllAppsBinding.inflate(layoutInflater) }
    lateinit var adapter: NotificationAdapter

    // Getter renamed on the JVM so it does not clash with Fragment.getActivity()
    @get:JvmName("getHostActivity")
    lateinit var activity: Activity
    val TAG = "AllAppsFragmentTag"

    lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the latest non-empty list emitted by the view model, and search filters always run
     * against it; it stays empty until the first such emission.
     */
    var mainPackagesList: List<AppsPackagesModel> = ArrayList()


    private lateinit var notificationListenerService: MyNotificationListenerService
    companion object {
        private const val NOTIFICATION_LISTENER_SETTINGS_REQUEST_CODE = 1
    }
    lateinit var notificationViewModel: NotificationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // Set only when the context is an Activity; otherwise the lateinit field stays unset
            // and reading it later throws.
            activity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        notificationListenerService = MyNotificationListenerService()

        // False selects the first-run path: it seeds non-system apps only, with nothing blocked;
        // any later run rebuilds the full list and merges in the stored blocked flags.
        val isFirstTime: Boolean = SharedPref.getBoolean(activity, "IS_FIRST_TIME")
        if (!isFirstTime) {
            SharedPref.setBoolean(activity, "IS_FIRST_TIME", true)
            notificationViewModel.insertPackages(
                getPlayStoreInstalledApps1(
                    activity.packageManager
                )
            )
        } else {
            notificationViewModel.insertPackages(
                getPlayStoreInstalledApps(
                    activity.packageManager
                )
            )
        }

        initAdapter()
    }

    private fun initAdapter() {
        adapter = NotificationAdapter(activity, notificationViewModel)
        binding.mainRV.layoutManager = LinearLayoutManager(activity)
        binding.mainRV.adapter = adapter


        // distinctUntilChanged skips emissions equal to the previous list, and empty emissions are
        // ignored, so the last shown list stays on screen. The current search text is applied
        // again, so a database update does not clear an active filter.
        notificationViewModel.livePackagesList.distinctUntilChanged().observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                mainPackagesList = it

                Log.d(TAG, "initAdapter: List Size: ${it.size}")
                val query = binding.searchViewET.text.toString()
                if (query.isEmpty()) {
                    adapter.submitList(mainPackagesList)
                } else {
                    adapter.submitList(mainPackagesList.filter { packagesModel ->
                        getAppName(packagesModel.packageName, activity.packageManager)
                            ?.contains(query, ignoreCase = true) == true
                    })
                }

            } else {
                Log.d(TAG, "initAdapter: List is Empty")
            }
        })


        searchList()

    }


    /**
     * Includes system apps too. runBlocking holds the calling thread until the stored list is
     * read, so blocked flags can be carried over. For example, stored (a, blocked) plus installed
     * a and b gives (a, true) and (b, false). Stored packages that are no longer installed are
     * left out of the result.
     */
    private fun getPlayStoreInstalledApps(packageManager: PackageManager): List<AppsPackagesModel> {
        val appList = ArrayList<AppsPackagesModel>()
        val installedPackages = packageManager.getInstalledApplications(0)
        runBlocking {
            val packagesList = notificationViewModel.getPackagesList()
            val existingPackagesMap = packagesList.associateBy { it.packageName }
            for (packageInfo in installedPackages) {
                val packageName = packageInfo.packageName
                val existingPackage = existingPackagesMap[packageName]
                val app = AppsPackagesModel(packageName, existingPackage?.isBlocked ?: false)
                appList.add(app)
            }
        }
        return appList
    }

    private fun getPlayStoreInstalledApps1(packageManager: PackageManager): List<AppsPackagesModel> {
        val appList = ArrayList<AppsPackagesModel>()
        val installedPackages = packageManager.getInstalledApplications(0)
        for (packageInfo in installedPackages) {
            // An app counts as non-system when the FLAG_SYSTEM bit in its flags is clear.
            if ((packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                val packageName = packageInfo.packageName
                val app = AppsPackagesModel(packageName, false)
                appList.add(app) // Add non-system apps
            }
        }
        return appList
    }

    private fun searchList() {
        val handler = Handler(Looper.getMainLooper())
        binding.searchViewET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.searchViewET.isCursorVisible = true

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change cancels the pending filter and schedules it again, so typing several
                // characters within 300 ms runs the filter only once, after the last key.
                handler.removeCallbacks(filterRunnable)
                handler.postDelayed(filterRunnable, 300) // Debounce the filter

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    /**
     * An empty query keeps every app that has a label, because contains("") is true. Packages
     * whose label cannot be resolved are always dropped.
     */
    private val filterRunnable = Runnable {
        val query = binding.searchViewET.text.toString()
        val filteredList = mainPackagesList.filter { packagesModel ->
            getAppName(packagesModel.packageName, activity.packageManager)?.lowercase()
                ?.contains(query, ignoreCase = true) == true
        }
        adapter.submitList(filteredList)
        binding.mainRV.layoutManager = LinearLayoutManager(activity)
        binding.mainRV.adapter = adapter
    }

    /**
     * Returns null for a package that the PackageManager no longer knows, which callers treat as a
     * non-match.
     */
    private fun getAppName(packageName: String, packageManager: PackageManager): String? {
        return try {
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(appInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }


}
