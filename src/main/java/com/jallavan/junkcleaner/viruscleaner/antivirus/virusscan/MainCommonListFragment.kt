/*
 * Shows the list of cleaner and antivirus feature cards, each of which navigates to its own screen
 * when tapped. When the view is created, the boolean flags in the fragment arguments pick at most
 * one card to hide. For some flags the hidden cleaner card also swaps places with another card in
 * the ll_nested_cpu container. A slide-up animation and a Lottie animation then play, and clicks
 * go through the single onClick, which builds a NavDirections and hands it to
 * safeNavigateFromNavController. The activity reference captured in onAttach is used by inflation,
 * preferences, dialogs and the view swaps, so those calls need onAttach to have run with an
 * Activity context.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentMainCommonListBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.rating.RattingObject
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.rating.SelectedPositionViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils

class MainCommonListFragment : Fragment(), View.OnClickListener {
    /**
     * Set only in onAttach, and only when the context is an Activity; reading it before then, or
     * when the context is some other kind, throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    lateinit var binding: FragmentMainCommonListBinding
    val position = 0

    /**
     * Matches the clicked view by identity against the binding's cards; a view not listed here, or
     * null, does nothing.
     */
    override fun onClick(v: View?) {

        when (v) {
            binding.mcvCleaner -> {
                val action: NavDirections =
                    MainCommonListFragmentDirections.actionMainCommonListFragmentToJunkScanResultFragment()
                safeNavigateFromNavController(this@MainCommonListFragment,action)
            }
            binding.mcvDuplicateImages -> {
                val action: NavDirections =
                    MainCommonListFragmentDirections.actionMainCommonListFragmentToDuplicateImagesFragment()
                safeNavigateFromNavController(this@MainCommonListFragment,action)
            }
            binding.mcvManageApps -> {
                val action: NavDirections =
                    MainCommonListFragmentDirections.actionMainCommonListFragmentToAppManagerFragment()
                safeNavigateFromNavController(this@MainCommonListFragment,action)
            }
            binding.mcvDeepClean -> {
                val action: NavDirections =
                    MainCommonListFragmentDirections.actionMainCommonListFragmentToDeepCleanScreen()
                safeNavigateFromNavController(this@MainCommonListFragment,action)
            }
            binding.mcvAntivirus -> {
                // Deep detection needs both a live network and the stored
                // IS_INTERNET_DATA_AVAILABLE flag; if either is false the user gets an info dialog
                // instead and no navigation happens.
                if (AdConstantsClass.isNetworkAvailable(activity)
                    && SharedPref.getBoolean(activity, "IS_INTERNET_DATA_AVAILABLE")
                ) {
                    val action: NavDirections =
                        MainCommonListFragmentDirections.actionMainCommonListFragmentToVirusDeepDetectFragment()
                    safeNavigateFromNavController(this@MainCommonListFragment,action)
                } else {

                    CommonUtils.antivirusInfoDialog(
                        activity,
                        activity.resources.getString(R.string.deep_scan_internet_check),
                        activity.resources.getString(R.string.deep_scan_internet_check_message)
                    )
                }

            }

            binding.mcvAntivirusDeep -> {
                val action: NavDirections =
                    MainCommonListFragmentDirections.actionMainCommonListFragmentToVirusDetectFragment()
                safeNavigateFromNavController(this@MainCommonListFragment,action)
            }

            // A fresh SelectedPositionViewModel is built for each tap rather than taken from a
            // ViewModelProvider, so no selection carries over between dialogs.
            binding.mcvRateUs -> {
                RattingObject.setRatingBarDialogue(
                    activity,
                    viewLifecycleOwner,
                    SelectedPositionViewModel()
                )
            }

        }
    }

    /**
     * Navigates only while the NavController's current destination is this fragment's class. After
     * the first tap moves the graph on, a second quick tap finds another class name and is
     * dropped.
     */
    private fun safeNavigateFromNavController(fragment: Fragment, action: NavDirections){
        try {
            val navController = fragment.findNavController()
            val destination = navController.currentDestination

            // A destination that is neither a fragment nor a dialog-fragment destination, or a
            // null one, leads to no navigation at all.
            when(destination) {
                is FragmentNavigator.Destination ->  {
                    if (fragment.javaClass.name == destination.className) {
                        navController.navigate(action)
                    }
                }
                is DialogFragmentNavigator.Destination -> {
                    if (fragment.javaClass.name == destination.className) {
                        navController.navigate(action)
                    }
                }
            }

        } catch(ex: Exception) {
                // Any exception from the lookup or the guarded navigate falls back to navigating
                // without the class-name check.
                fragment.findNavController().navigate(action);
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the attached activity instead of the supplied inflater, which relies on
        // onAttach having run first, as the fragment lifecycle provides.
        binding = FragmentMainCommonListBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared static flag: set only here and cleared in onPause and onDetach, so after a pause
        // and resume without a new view it stays false.
        isRecommendedFragment = true
        binding.noFilesFoundTv.text= ConstantUtils.fragment_Value
        showTransitionWhenBothItemsAreEmpty()
        setupListeners()
        // Records that a junk scan has been reached, every time this view is created.
        SharedPrefsCleaner.setBoolean(activity,"IS_JUNK_SCANNED",true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any non-Activity context leaves activity uninitialised.
        if (context is Activity) activity = context
    }




    fun loadMainScanAnim(fileName: String, folderName: String, lavAntivirus1: LottieAnimationView) {
        // The image folder is set before the animation so Lottie resolves the JSON's image assets
        // relative to it.
        lavAntivirus1.imageAssetsFolder = folderName
        lavAntivirus1.setAnimation(fileName)
        lavAntivirus1.playAnimation()
    }

    private fun showTransitionWhenBothItemsAreEmpty() {
        val anim = AnimationUtils.loadAnimation(
            activity,
            R.anim.slide_up_cleaner
        )
        // The container and heading are hidden while the slide-up runs and shown again when it
        // ends, so they only appear once fully in place.
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.apply {
                    nsNestedCpu.visibility = View.GONE
                    appCompatTextView.visibility = View.GONE
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.apply {
                    nsNestedCpu.visibility = View.VISIBLE
                    appCompatTextView.visibility = View.VISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        try {
            // requireArguments throws when no arguments were passed; the empty catch then leaves
            // every card visible, and the animations below still run.
            requireArguments().apply {
                // The else-if chain acts on the first true flag only: with both
                // IS_JUNK_CLEANER_ACTIVE and IS_ANTIVIRUS_ACTIVE set, only the cleaner card is
                // hidden and swapped.
                if (getBoolean("IS_JUNK_CLEANER_ACTIVE"))
                {
                    binding.mcvCleaner.visibility = View.GONE
                    // The hidden cleaner card takes the antivirus card's slot, so antivirus moves
                    // up into the cleaner's position.
                    swapCleanerToAntivirus()
                } else if (getBoolean("IS_ANTIVIRUS_ACTIVE"))
                    binding.mcvAntivirus.visibility= View.GONE
                else if (getBoolean("IS_DUPLICATE_ACTIVE"))
                {
                    binding.mcvDuplicateImages.visibility = View.GONE
                    // Duplicate-images mode hides the duplicate card and moves the deep clean card
                    // into the cleaner's slot.
                    swapCleanerToDeepClean()
                }
                else if (getBoolean("IS_DEEP_CLEAN_ACTIVE"))
                {
                    binding.mcvDeepClean.visibility = View.GONE
                    // Deep-clean mode hides the deep clean card and moves manage apps into the
                    // cleaner's slot.
                    swapCleanerToManageApps()
                }
                else if (getBoolean("IS_MANAGE_APP_ACTIVE"))
                    binding.mcvManageApps.visibility= View.GONE

            }
        } catch (e: Exception) {
        }
        binding.nsNestedCpu.startAnimation(anim)
        loadMainScanAnim("lottie/a108/data.json", "lottie/a108/images", binding.lavDone)
    }


    private fun setupListeners() {
        binding.apply {
            mcvCleaner.setOnClickListener(this@MainCommonListFragment)
            mcvDuplicateImages.setOnClickListener(this@MainCommonListFragment)
            mcvManageApps.setOnClickListener(this@MainCommonListFragment)
            mcvDeepClean.setOnClickListener(this@MainCommonListFragment)
            mcvRateUs.setOnClickListener(this@MainCommonListFragment)
            mcvAntivirus.setOnClickListener(this@MainCommonListFragment)
            mcvAntivirusDeep.setOnClickListener(this@MainCommonListFragment)
        }
    }

    override fun onDetach() {
        super.onDetach()
        isRecommendedFragment = false
    }

    companion object {
        /**
         * Companion state is shared by all instances of this fragment for the life of the process.
         */
        var isRecommendedFragment = false
    }

    override fun onPause() {
        super.onPause()
        isRecommendedFragment = false
    }

    /**
     * Swaps the positions of the cleaner and manage-apps cards inside ll_nested_cpu, found through
     * the activity's view hierarchy. The !! and indexOf assume both cards are direct children
     * there.
     */
    private fun swapCleanerToManageApps() {
        val vg = activity.findViewById<LinearLayoutCompat>(R.id.ll_nested_cpu)!!
        val viewsList = vg.children.toMutableList()
        val index1 =
            viewsList.indexOf(vg.findViewById(R.id.mcv_cleaner))
        val index2 =
            viewsList.indexOf(vg.findViewById(R.id.mcv_manage_apps))

        // swapping the children
        val tmpView = viewsList[index2];
        viewsList[index2] = viewsList[index1];
        viewsList[index1] = tmpView;

        // swapping the layout parameters
        val tmpPar = viewsList[index1].layoutParams
        // Each slot keeps its layout params: with cleaner A at index 0 holding pA and B at index 3
        // holding pB, after the list swap B sits at 0 and gets pA, and A sits at 3 and gets pB.
        viewsList[index1].layoutParams = viewsList[index2].layoutParams
        viewsList[index2].layoutParams = tmpPar;

        // remove all views and push back them in correct order
        vg.removeAllViews()
        // Children must be removed before being re-added, because ViewGroup.addView throws for a
        // view that still has a parent; each child is added with its own layoutParams in the new
        // list order.
        for (child in viewsList) {
            vg.addView(child)
        }
    }

    /**
     * Same swap as swapCleanerToManageApps, with the deep clean card as the partner.
     */
    private fun swapCleanerToDeepClean() {
        val vg = activity.findViewById<LinearLayoutCompat>(R.id.ll_nested_cpu)!!
        val viewsList = vg.children.toMutableList()
        val index1 =
            viewsList.indexOf(vg.findViewById(R.id.mcv_cleaner))
        val index2 =
            viewsList.indexOf(vg.findViewById(R.id.mcv_deep_clean))

        // swapping the children
        val tmpView = viewsList[index2];
        viewsList[index2] = viewsList[index1];
        viewsList[index1] = tmpView;

        // swapping the layout parameters
        val tmpPar = viewsList[index1].layoutParams
        viewsList[index1].layoutParams = viewsList[index2].layoutParams
        viewsList[index2].layoutParams = tmpPar;

        // remove all views and push back them in correct order
        vg.removeAllViews()
        for (child in viewsList) {
            vg.addView(child)
        }
    }


    /**
     * Same swap with the antivirus card as the partner; the cleaner card is already GONE, so it
     * keeps its slot without being seen.
     */
    private fun swapCleanerToAntivirus() {
        val vg = activity.findViewById<LinearLayoutCompat>(R.id.ll_nested_cpu)!!
        val viewsList = vg.children.toMutableList()
        val index1 =
            viewsList.indexOf(vg.findViewById(R.id.mcv_cleaner))
        val index2 =
            viewsList.indexOf(vg.findViewById(R.id.mcv_antivirus))

        // swapping the children
        val tmpView = viewsList[index2];
        viewsList[index2] = viewsList[index1];
        viewsList[index1] = tmpView;

        // swapping the layout parameters
        val tmpPar = viewsList[index1].layoutParams
        viewsList[index1].layoutParams = viewsList[index2].layoutParams
        viewsList[index2].layoutParams = tmpPar;

        // remove all views and push back them in correct order
        vg.removeAllViews()
        for (child in viewsList) {
            vg.addView(child)
        }
    }



}
