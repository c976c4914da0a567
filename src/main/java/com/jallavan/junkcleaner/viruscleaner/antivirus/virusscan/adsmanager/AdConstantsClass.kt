/*
 * Answers ad-related questions from a Context: it reads ad unit IDs from string resources, checks
 * connectivity, and decides whether ads may be shown at all. isAdAvailable combines the
 * connectivity check with the purchase flag from SharedPrefsCleaner and the stored
 * IS_INTERNET_DATA_AVAILABLE preference, so ads are allowed only when all three agree. Separate
 * helpers probe reachability by running a ping process and compare the app's installer package
 * with the Play Store package name. The object keeps no state of its own, and its methods read
 * from the Context, the system or a child process on each call.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner

object AdConstantsClass {


    /**
     * Each ID getter below resolves its string resource on every call, and nothing is cached.
     */
    fun getAntivirusInterstitialAdId(context: Context): String {
        return context.resources.getString(R.string.ANTIVIRUS_INTERSTITIAL_AD_VALUE)
    }
    fun getVirusJunkInterstitialAdId(context: Context): String {
        return context.resources.getString(R.string.VIRUS_JUNK_INTERSTITIAL_AD_VALUE)
    }
    fun getUnInstallAppsInterstitialAdId(context: Context): String {
        return context.resources.getString(R.string.UNINSTALL_APPS_INTERSTITIAL_AD_VALUE)
    }
    fun getDeepMediaInterstitialAdId(context: Context): String {
        return context.resources.getString(R.string.DEEP_SCAN_MEDIA_INTERSTITIAL_AD_VALUE)
    }
    fun getDuplicateImagesInterstitialAdId(context: Context): String {
        return context.resources.getString(R.string.DUPLICATE_IMAGES_INTERSTITIAL_AD_VALUE)
    }
    fun getNotificationInterstitialAdId(context: Context): String {
        return context.resources.getString(R.string.NOTIFICATION_INTERSTITIAL_AD_VALUE)
    }
    fun getInAppPremiumInterstitialAdId(context: Context): String {
        return context.resources.getString(R.string.IN_APP_INTERSTITIAL_AD_VALUE)
    }
    fun getAppOpenAdId(context: Context): String {
        return context.resources.getString(R.string.APP_OPEN_AD_VALUE)
    }
    fun getNativeAdId(context: Context): String {
        return context.resources.getString(R.string.NATIVE_AD_VALUE)
    }


    /**
     * A network being present does not prove the internet is reachable, because only the transport
     * type is checked.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 29 and above, the active network's transports decide the result: Wi-Fi, Ethernet
        // or cellular count as available, and any other transport alone gives false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // No active network, or no capabilities for it, returns false straight away.
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            // Below Q, the NetworkInfo path is used, where a connecting network also counts as
            // available. A null activeNetworkInfo falls through to false.
            manager.activeNetworkInfo?.run {
                return isConnectedOrConnecting
            }
            return false
        }
    }

    /**
     * Runs a single ping as a child process and treats exit code 0 as connected. The calling
     * thread blocks until ping finishes. Any exception, such as exec being refused, yields false.
     */
    fun isInternetIsConnected(): Boolean {
        return try {
            val command = "ping -c 1 google.com"
            val process = Runtime.getRuntime().exec(command)
            try {
                process.waitFor() == 0
            } finally {
                // Streams are closed and the process destroyed even if waitFor throws, so the
                // child's pipes do not stay open.
                process.outputStream.close()
                process.inputStream.close()
                process.errorStream.close()
                process.destroy()
            }
        } catch (e: Exception) {
            false
        }
    }

     /**
      * Short-circuits left to right. The result is true only when a network is present, the in-app
      * purchase flag is false, and the stored IS_INTERNET_DATA_AVAILABLE flag is true.
      */
     fun isAdAvailable(context: Context):Boolean{
    return (isNetworkAvailable(context) && !SharedPrefsCleaner.getInAppPurchaseValue(context) && SharedPref.getBoolean(context,
        "IS_INTERNET_DATA_AVAILABLE"))
    }

    /**
     * A null installer, or a NameNotFoundException from the application lookup, leaves the result
     * false.
     */
    fun isAppInstalledFromPlay1(mContext: Context): Boolean {
        var playStoreInstalled = false
        try {
            val packageInfo =
                mContext.packageManager.getApplicationInfo(mContext.applicationInfo.packageName, 0)
            playStoreInstalled =
                "com.android.vending" == mContext.packageManager.getInstallerPackageName(
                    packageInfo.packageName
                )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return playStoreInstalled
    }

     /**
      * This is the same installer comparison as isAppInstalledFromPlay1, but without the
      * getApplicationInfo lookup, since the package name comes straight from applicationInfo.
      */
     fun isAppInstalledFromPlay(mContext: Context): Boolean {
        return try {
            val packageName = mContext.applicationInfo.packageName
            val installer = mContext.packageManager.getInstallerPackageName(packageName)
            installer == "com.android.vending"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

}
