/*
 * Shows live battery details on the battery_screen_cleaner layout. When the view is created, the
 * fragment logs an analytics event, shows the percent view that matches the layout direction, and
 * registers a battery-change receiver on the host activity; onDestroy unregisters it. Each
 * broadcast refreshes percentage, charge source, temperature, technology, health and voltage, but
 * only while the fragment is attached. Voltage formatting briefly switches the locale to English
 * and then restores the saved or default language. A performance trace runs from each onResume to
 * the next onPause.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.BatteryManager
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.BatteryScreenCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner

import java.util.Locale

/**
 * A simple [Fragment] subclass representing the Notification screen.
 */
class NotificationScreenCleaner : Fragment(R.layout.battery_screen_cleaner) {
    /**
     * Set only when the attached context is an Activity; later code reads it freely, so it must be
     * set before onViewCreated or the lateinit access throws.
     */
    private lateinit var activity: Activity

    private lateinit var binding: BatteryScreenCleanerBinding

    private var myTrace: Trace? = null

    /**
     * Set by onAttach and cleared by onDetach; the receiver checks it so broadcasts arriving after
     * detach leave the views untouched.
     */
    private var isAttached: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
        if (context is Activity) {
            activity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = BatteryScreenCleanerBinding.bind(view)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)

        val bundle = Bundle()
        bundle.putString(
            "Notification_Screen_Fragment_View",
            "Notification_Screen_Fragment_View"
        )
        mFirebaseAnalytics.logEvent("Notification_Screen_Fragment_View", bundle)

        setupViews()
        setupReceiver()
    }

    override fun onResume() {
        super.onResume()
        // A new trace is created on every resume, so each visible span is timed on its own and
        // closed in onPause.
        myTrace = FirebasePerformance.getInstance().newTrace("BatteryScreen")
        myTrace?.start()
    }

    override fun onPause() {
        super.onPause()
        myTrace?.stop()
    }

    // Setups
    private fun setupViews() {
        // Right-to-left layouts show actvPercAr and hide actvPercOther; any other direction does
        // the reverse.
        if (activity.window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.actvPercAr.visibility = View.VISIBLE
            binding.actvPercOther.visibility = View.GONE
        } else {
            binding.actvPercAr.visibility = View.GONE
            binding.actvPercOther.visibility = View.VISIBLE
        }
    }

    private fun setupReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state arrives right
        // after registration instead of waiting for the next change.
        activity.registerReceiver(batteryReceiver, filter)
    }

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            if (intent != null) {
                if (isAttached) {
                    updateBatteryPercentageAndType(intent)
                    updateBatteryTemperature(intent)
                    updateBatteryTechnology(intent)
                    updateBatteryHealth(intent)
                    updateBatteryVoltage(intent)
                }
            }
        }
    }

    private fun updateBatteryPercentageAndType(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // The percentage is computed as a float and then truncated for display: level 45 with
        // scale 100 gives 45.0, shown as "45".
        val percentage = (level * 100 / scale.toFloat())
        val chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

        binding.actvPercentage.text = percentage.toInt().toString()

        // Any plug value other than AC, USB or wireless shows the plain battery label, including
        // the -1 default used when the extra is missing.
        when (chargePlug) {
            BatteryManager.BATTERY_PLUGGED_AC -> binding.actvBattery.text = activity.getString(R.string.charging_ac)
            BatteryManager.BATTERY_PLUGGED_USB -> binding.actvBattery.text = activity.getString(R.string.charging_usb)
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> binding.actvBattery.text =
                    activity.getString(R.string.charging_wireless)
            else -> binding.actvBattery.text = activity.getString(R.string.battery)
        }
    }

    private fun updateBatteryTemperature(intent: Intent) {
        // The extra is reported in tenths of a degree Celsius
        val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
        // A raw value of 253 becomes 25.3 and is shown as "25.3 °C".
        binding.actvTemperature.text = "$temperature \u00B0C"
    }

    private fun updateBatteryTechnology(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            val tech = extras.getString(BatteryManager.EXTRA_TECHNOLOGY)
            // Only an empty string skips the update, and in that case the view keeps its previous
            // text.
            if ("" != tech) {
                binding.actvTechnology.text = tech
            }
        }
    }

    private fun updateBatteryHealth(intent: Intent) {
        val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
        // A missing extra reads as 0. That matches none of the listed constants, so it falls to
        // the unspecified-failure label, as does any unlisted health code.
        binding.actvHealth.text = when (health) {
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> activity.getString(R.string.unknown)
            BatteryManager.BATTERY_HEALTH_GOOD -> activity.getString(R.string.good)
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> activity.getString(R.string.over_heat)
            BatteryManager.BATTERY_HEALTH_DEAD -> activity.getString(R.string.dead)
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> activity.getString(R.string.over_voltage)
            BatteryManager.BATTERY_HEALTH_COLD -> activity.getString(R.string.cold)
            else -> activity.getString(R.string.unspecified_failure)
        }
    }

    private fun updateBatteryVoltage(intent: Intent) {
        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0).toFloat()
        // A missing or zero voltage leaves the previous text in place.
        if (voltage > 0) {
            // Save the chosen language, format with English digits, then restore the chosen language
            loadLocale()
            setLocaleEng()
            // The extra is in millivolts, so 4123 becomes 4.123, which is formatted as "4.12" and
            // shown as "4.12 V".
            val amount = voltage / 1000
            // String.format without an explicit Locale uses the default locale, which is why
            // English is made the default just before this call.
            val vFormatted = String.format("%.02f", amount)
            loadLocale()

            binding.actvVoltage.text = "$vFormatted V"
        }
    }

    /**
     * Unlike setLocale, this switches the default locale and the activity's resources to English
     * without saving the choice, so the next loadLocale call can restore the user's language.
     */
    private fun setLocaleEng() {
        val locale = Locale("en")
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        activity.baseContext.resources.updateConfiguration(
            config,
            activity.baseContext.resources.displayMetrics
        )
    }

    private fun loadLocale() {
        // A saved language always wins. An empty value falls back to the default locale, or to
        // "en" if that language is not in the list.
        val language = SharedPrefsCleaner.getString(activity, "language", "")
        // Because setLocale saves whatever language it applies, the first pass with an empty value
        // stores the fallback, and later calls take the saved branch.
        if ("" == language) {
            val defaultLanguage = Locale.getDefault().language
            if (defaultLanguage in listOf(
                    "ar",
                    "fr",
                    "de",
                    "en",
                    "es",
                    "hi",
                    "in",
                    "ja",
                    "ko",
                    "pt",
                    "ru",
                    "tr"
                )
            ) {
                setLocale(defaultLanguage)
            } else {
                setLocale("en")
            }
        } else {
            setLocale(language)
        }
    }

    private fun setLocale(lang: String) {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        activity.baseContext.resources.updateConfiguration(
            config,
            activity.baseContext.resources.displayMetrics
        )
        SharedPrefsCleaner.setString(activity, "language", lang)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in setupReceiver on the same activity, so the receiver
        // stays active until the fragment itself is destroyed.
        activity.unregisterReceiver(batteryReceiver)
    }
}
