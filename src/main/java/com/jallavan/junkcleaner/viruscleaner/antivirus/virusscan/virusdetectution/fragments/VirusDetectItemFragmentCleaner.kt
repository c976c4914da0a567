/*
 * Shows a summary of scan results. It counts risky apps and risky files from totals kept in
 * VirusConstantCleaner and fills two cards with those counts. Taps go through the navigation
 * controller to the result or deep-detect screens, each with an integer FRAGMENT_VALUE argument.
 * State is shared through companion flags: this fragment raises isvirusDeepDetectFragment while
 * its view is up, and it reads and then resets
 * VirusDetectResultFragmentCleaner.IS_VIRUS_DETECT_RESULT_FRAGMENT. onAttach must run first,
 * because onCreateView and onViewCreated both read hostActivity, which is set only there.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentThreatsCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner

class VirusDetectItemFragmentCleaner : Fragment() {
    /*================== Variables =====================*/
    lateinit var hostActivity: Activity
    /**
     * Assigned in onCreateView and never cleared in this class, so it keeps pointing at the last
     * inflated view hierarchy.
     */
    lateinit var binding: FragmentThreatsCleanerBinding
    val TAG = "Junks_Scan_Fragment"
    lateinit var virusFilesVM: VirusFilesViewModelCleaner

    /**
     * The flag is process-wide, not per instance. Within this class it is true from onViewCreated
     * until onPause, onDetach or a tap that opens the result screen.
     */
    companion object {
        var isvirusDeepDetectFragment = false
    }

    /*===================Overrides ===================*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the host activity's inflater instead of the supplied one. attachToParent is false
        // because the fragment manager adds the returned root to container itself.
        binding = FragmentThreatsCleanerBinding.inflate(LayoutInflater.from(hostActivity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adding Analytics

        val firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity)
        val bundle = Bundle()
        bundle.putString(
            "Virus_Detect_Item_Fragment_Screen",
            "Virus_Detect_Item_Fragment_Screen"
        )
        firebaseAnalytics.logEvent("Virus_Detect_Item_Fragment_Screen", bundle)


        // Scoped to this fragment, so each new fragment instance gets its own view model rather
        // than one shared with the activity.
        virusFilesVM = ViewModelProvider(this).get(VirusFilesViewModelCleaner::class.java)
        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // the catch then leaves the deep-scan card at its layout default. A missing
        // IS_ANTIVIRUS_ACTIVE key reads as false and hides the card.
        try {
            if (requireArguments().getBoolean("IS_ANTIVIRUS_ACTIVE")) {
                binding.mcvAntivirusDeep.visibility = View.VISIBLE
            } else {
                binding.mcvAntivirusDeep.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        binding.mcvAntivirusDeep.setOnClickListener {

            val bundle = Bundle()
            bundle.putInt(VirusConstantCleaner.FRAGMENT_VALUE, 0)
            findNavController().navigate(
                R.id.action_virusDetectItemFragment_to_virusDeepDetectFragment,
                bundle
            )
        }
        // Raised after the deep-scan listener is set. The result-screen click handlers below,
        // onPause and onDetach lower it again.
        isvirusDeepDetectFragment = true
        initData()

        showTransitionWhenBothItemsAreNotEmpty()

    }

    /**
     * hostActivity stays uninitialized when the context is not an Activity, and later reads of it
     * would then throw UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            hostActivity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        isvirusDeepDetectFragment = false
    }

    override fun onPause() {
        super.onPause()
        isvirusDeepDetectFragment = false
    }



    /*====================Init Data================ */
    private fun initData() {
        // If the result fragment left its flag set, the existing file total is kept. Otherwise the
        // total is rebuilt: fileMalwareValue 2 plus fileInValidApkSize 3 gives 5. The flag is then
        // cleared, so the next visit recomputes the total.
        if (VirusDetectResultFragmentCleaner.IS_VIRUS_DETECT_RESULT_FRAGMENT)
            VirusConstantCleaner.totalEffectedFile =
                VirusConstantCleaner.totalEffectedFile
        else
            VirusConstantCleaner.totalEffectedFile =
                VirusConstantCleaner.fileMalwareValue + VirusConstantCleaner.fileInValidApkSize
        VirusDetectResultFragmentCleaner.IS_VIRUS_DETECT_RESULT_FRAGMENT = false

        // The app total is recomputed on every call. For example, apkMalwareValue 1 plus
        // apkInValidApkSize 2 shows "3 " followed by the risky_apps_found string.
        VirusConstantCleaner.totalEffectedApps =
            VirusConstantCleaner.apkMalwareValue + VirusConstantCleaner.apkInValidApkSize

        binding.apply {
            if (VirusConstantCleaner.totalEffectedApps == 0)
                actvThreatsCount.text =
                    hostActivity.resources.getString(R.string.no_risky_app_found)
            else
                actvThreatsCount.text =
                    "${VirusConstantCleaner.totalEffectedApps} ${
                        hostActivity.resources.getString(
                            R.string.risky_apps_found
                        )
                    }"
        }


        // Tied to viewLifecycleOwner, so the observer stops with the view. On each emission the
        // file label shows the stored list size, independent of totalEffectedFile.
        virusFilesVM.getAllVirusFiles().observe(viewLifecycleOwner) {
            if (it.isEmpty())
                binding.actvFilesThreatsCount.text =
                    binding.acbInfectedAppsCheck.resources.getString(R.string.no_risky_files_found)
            else
                binding.actvFilesThreatsCount.text = "${it.size} ${
                    hostActivity.resources.getString(
                        R.string.risky_files_found
                    )
                }"
        }

        // Each group's card and its check button lead to the same result destination with the same
        // FRAGMENT_VALUE: 0 for the infected group and 1 for the sensitive group.
        binding.mcvInfectedApps.setOnClickListener {
            isvirusDeepDetectFragment = false
            val bundle = Bundle()
            bundle.putInt(VirusConstantCleaner.FRAGMENT_VALUE, 0)
            findNavController().navigate(
                R.id.action_virusDetectItemFragment_to_virusDetectResultFragment,
                bundle
            )
        }
        binding.mcvSensitiveApps.setOnClickListener {
            isvirusDeepDetectFragment = false
            val bundle = Bundle()
            bundle.putInt(VirusConstantCleaner.FRAGMENT_VALUE, 1)
            findNavController().navigate(
                R.id.action_virusDetectItemFragment_to_virusDetectResultFragment,
                bundle
            )
        }

        binding.acbInfectedAppsCheck.setOnClickListener {
            isvirusDeepDetectFragment = false
            val bundle = Bundle()
            bundle.putInt(VirusConstantCleaner.FRAGMENT_VALUE, 0)
            findNavController().navigate(
                R.id.action_virusDetectItemFragment_to_virusDetectResultFragment,
                bundle
            )
        }

        binding.acbSensitiveAppsCheck.setOnClickListener {
            isvirusDeepDetectFragment = false
            val bundle = Bundle()
            bundle.putInt(VirusConstantCleaner.FRAGMENT_VALUE, 1)
            findNavController().navigate(
                R.id.action_virusDetectItemFragment_to_virusDetectResultFragment,
                bundle
            )
        }

        // Runs once at setup from the totals above. A card hidden here stays hidden even if the
        // observed file list later emits new values.
        binding.apply {
            if (VirusConstantCleaner.totalEffectedFile == 0) {
                mcvSensitiveApps.visibility = View.GONE
                actvFilesThreatsCount.visibility = View.GONE
            }
            if (VirusConstantCleaner.totalEffectedApps == 0) {
                mcvInfectedApps.visibility = View.GONE
                actvThreatsCount.visibility = View.GONE
            }
        }

    }

    /**
     * Runs on every view creation regardless of the counts. The results container is hidden when
     * the slide-up starts and shown when it ends.
     */
    private fun showTransitionWhenBothItemsAreNotEmpty() {
        val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_up_cleaner)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.foundRiskyItemsNs.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.foundRiskyItemsNs.visibility = View.VISIBLE

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding.foundRiskyItemsNs.startAnimation(animation)

    }

}
