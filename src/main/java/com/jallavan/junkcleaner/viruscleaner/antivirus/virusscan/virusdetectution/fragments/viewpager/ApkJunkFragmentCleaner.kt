/*
 * Shows the "ApkJunk" rows from a Room-backed view model in a grid and keeps a saved select-all
 * checkbox in step with them. The host activity is stored in onAttach and read through
 * attachedActivity, so inflation, preference and analytics calls all need onAttach to have
 * received an Activity first. onViewCreated builds junkViewModel before initData, which hands it
 * to the adapter and observes it. Toggling select-all saves the flag, updates the Room rows titled
 * "ApkJunk", and adds or removes each apkBeans entry in the list held by
 * JunkScanResultFragmentCleaner.viewModel.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.viewpager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.CommonUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentCacheJunkCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.ApkJunkListAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanResultFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import kotlinx.coroutines.launch

class ApkJunkFragmentCleaner : Fragment() {

    lateinit var binding: FragmentCacheJunkCleanerBinding
    val TAG = "Apk_Junk_Frag"
    /**
     * Set only through setActivity, which onAttach calls.
     */
    private var activity: Activity? = null

    lateinit var junkViewModel: RoomViewModelCleaner

    private lateinit var listAdapter: ApkJunkListAdapterCleaner

    /**
     * Latest rows from the observer; it stays empty until the first emission.
     */
    var mList: List<RoomDataClassCleaner> = ArrayList()

    companion object {
        var APK_Junk_Fragment = false
        var apkJunkSelectValue = "apkJunkSelectValue"
    }

    /**
     * Throws instead of returning null, so any use before onAttach fails at once.
     */
    fun attachedActivity(): Activity {
        return activity ?: throw UninitializedPropertyAccessException("lateinit property activity has not been initialized")
    }

    fun setActivity(act: Activity) {
        activity = act;
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCacheJunkCleanerBinding.inflate(LayoutInflater.from(attachedActivity()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.setFireBaseEvents(attachedActivity(), "Apk_Junk_Fragment_Screen")

        binding.fragmentTextTv.text = "Apk Junk Fragment"

        // Must come before initData, which passes junkViewModel to the adapter and observes it.
        junkViewModel = ViewModelProvider(this)[RoomViewModelCleaner::class.java]

        initData()

        // The saved value is applied before the listener is registered, so restoring it does not
        // run the listener's sync.
        binding.selectAllCB.isChecked = SharedPrefsCleaner.getBoolean(attachedActivity(), apkJunkSelectValue, false)

        binding.selectAllCB.setOnCheckedChangeListener { _, isChecked ->

            lifecycleScope.launch {
                SharedPrefsCleaner.setBoolean(attachedActivity(), apkJunkSelectValue, isChecked)

                binding.selectAllCB.isChecked = SharedPrefsCleaner.getBoolean(attachedActivity(), apkJunkSelectValue, false)
                junkViewModel.updateIsSelectedByTitle(isChecked, "ApkJunk")

                // Sync the shared junk selection with the select-all state
                try {

                    // Walks indices 0 to size - 1, for example 0, 1 and 2 for three beans. An
                    // empty apkBeans list skips the loop.
                    for (i in 0..<JunkChildBeanClassCleaner.apkBeans.size) {

                        if (isChecked) {
                            // The membership check keeps a bean from being added twice to the
                            // shared list.
                            if (!JunkScanResultFragmentCleaner.viewModel.isItemInList(JunkChildBeanClassCleaner.apkBeans[i])) {

                                // Beans are added only after the observer has delivered at least
                                // one row. Unchecking still removes beans when mList is empty.
                                if (mList.isNotEmpty()) {
                                    JunkScanResultFragmentCleaner.viewModel.setJunkList(JunkChildBeanClassCleaner.apkBeans[i])
                                }
                            }
                        } else {
                            if (JunkScanResultFragmentCleaner.viewModel.isItemInList(JunkChildBeanClassCleaner.apkBeans[i])) {
                                JunkScanResultFragmentCleaner.viewModel.removeJunkItem(JunkChildBeanClassCleaner.apkBeans[i])
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }

        // The mainLCL layout is made visible only when apkBeans is empty. Otherwise its visibility
        // stays as inflated.
        if (JunkChildBeanClassCleaner.apkBeans.size == 0) {
            binding.mainLCL.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        // Resets the stored count to 0 each time the view is built.
        SharedPrefsCleaner.setInt(attachedActivity(), "APK_JUNK_LIST_SIZE", 0)

        listAdapter = ApkJunkListAdapterCleaner(attachedActivity(), JunkScanResultFragmentCleaner.viewModel, junkViewModel)

        // Because the observer is tied to viewLifecycleOwner, it stops when the view is destroyed.
        // Each emission replaces both mList and the adapter's list.
        junkViewModel.getAllDataUsingName("ApkJunk").observe(viewLifecycleOwner) {
            mList = it
            listAdapter.submitList(it)
        }

        // The grid has three columns, so with seven rows they fill three rows of the grid as 3, 3
        // and 1.
        binding.allJunkRV.layoutManager = GridLayoutManager(attachedActivity(), 3)
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.adapter = listAdapter

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an Activity context is kept; any other context leaves attachedActivity throwing.
        if (context is Activity) {
            setActivity(context)
        }
    }
}
