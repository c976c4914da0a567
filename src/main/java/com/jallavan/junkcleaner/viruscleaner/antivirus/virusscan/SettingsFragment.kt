/*
 * Hosts a day/night theme switch and saves each choice through SharedPrefsCleaner. The switch
 * starts from the stored day/night value, with false when none is saved. Each toggle records that
 * the switch was used, saves the inverse of the new state as KEY_THEME_CHOICE_MADE, and pushes the
 * new value to the activity's shared view model. It then changes AppCompat's default night mode
 * only when that mode differs. Like the list fragment, it relies on onAttach capturing an Activity
 * before onCreateView reads it.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentSettingsBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner

class SettingsFragment : Fragment() {
    lateinit var activity: Activity
    private var TAG = "SettingsFragment_"
    private lateinit var binding: FragmentSettingsBinding

    companion object{
        const val isSwitchThemeModeClicked = "isSwitchThemeModeClicked"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(layoutInflater)

        // Reading activity here works because onAttach precedes onCreateView in the fragment
        // lifecycle.
        binding.switch1.isChecked = SharedPrefsCleaner.getDayAndNight(activity,false)

        binding.switch1.setOnCheckedChangeListener { button, b ->
            SharedPrefsCleaner.setBoolean(activity,isSwitchThemeModeClicked,true)
            // KEY_THEME_CHOICE_MADE ends up true when the switch turns off and false when it turns
            // on.
            if(!b){
                SharedPrefsCleaner.setBoolean(activity, "KEY_THEME_CHOICE_MADE", true)
            }else{

                SharedPrefsCleaner.setBoolean(activity, "KEY_THEME_CHOICE_MADE", false)
            }

            MainActivityCleaner.sharedVM.updateThemeValue(b)

            val modeId = if (b) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO

            // Skipping an unchanged mode avoids a needless reapply. For example, turning the
            // switch on while the default is already MODE_NIGHT_YES leaves both the mode and the
            // stored day/night value untouched.
            if (AppCompatDelegate.getDefaultNightMode() != modeId) {
                Log.d(TAG, "onCreateView: ")
                // AppCompat applies a changed default night mode to running activities, which can
                // recreate them.
                AppCompatDelegate.setDefaultNightMode(modeId)
                SharedPrefsCleaner.setDayAndNight(activity, b)
            }

        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
    }


}
