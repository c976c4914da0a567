/*
 * Shows the Room records named "TempJunk" in a three-column grid, with a select-all checkbox whose
 * state is kept in shared preferences. onAttach stores the host activity, and both onCreateView
 * and onViewCreated depend on it. onViewCreated builds the adapter and starts observing the
 * records through setAdapter. It then wires the checkbox so that it updates the records' selection
 * in the database and adds or removes the temp beans in the junk list shared through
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
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.TempJunkListAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanResultFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import kotlinx.coroutines.launch

class TempJunkFragmentCleaner : Fragment() {

    val TAG = "Temp_Junk_Fragment"

    /**
     * Assigned only in onAttach, and only when the context is an Activity; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    lateinit var binding: FragmentCacheJunkCleanerBinding
    lateinit var listAdapter: TempJunkListAdapterCleaner

    /**
     * Holds the latest list delivered by the observer in setAdapter; it starts empty, so
     * select-all adds nothing to the shared list until the first emission arrives.
     */
    var mList: List<RoomDataClassCleaner> = ArrayList()
    lateinit var junkViewModel: RoomViewModelCleaner
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Inflates from the attached activity rather than the supplied inflater, so onAttach must
        // already have run.
        binding = FragmentCacheJunkCleanerBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(activity, "Temp_Junk_Fragment_Screen")

        binding.fragmentTextTv.text = "Temp Junk Fragment"
        junkViewModel = ViewModelProvider(this).get(RoomViewModelCleaner::class.java)
        try {

            listAdapter = TempJunkListAdapterCleaner(activity, junkViewModel, JunkScanResultFragmentCleaner.viewModel,viewLifecycleOwner)
            binding.allJunkRV.layoutManager = GridLayoutManager(activity, 3)
            binding.allJunkRV.setHasFixedSize(true)
            binding.allJunkRV.adapter = listAdapter
            setAdapter()

            // Defaults to true when nothing is stored, so on a first visit select-all shows as
            // checked.
            binding.selectAllCB.isChecked = SharedPrefsCleaner.getBoolean(activity, tempSelectValue, true)
            binding.selectAllCB.setOnCheckedChangeListener { _, isChecked ->
                lifecycleScope.launch {
                    SharedPrefsCleaner.setBoolean(activity, tempSelectValue, isChecked)
                    binding.selectAllCB.isChecked = SharedPrefsCleaner.getBoolean(activity, tempSelectValue, false)



                try {
                    // Marks every record titled "TempJunk" as selected or unselected in the
                    // database, then mirrors that change into the shared junk list below.
                    junkViewModel.updateIsSelectedByTitle(isChecked,"TempJunk")

                    // Keep the shared junk selection in sync with the "select all" state
                    for (index in JunkChildBeanClassCleaner.tmpBeans.indices) {
                        if (isChecked) {

                            // Adds only beans that are not already in the list, and only once
                            // records have been observed, which avoids duplicates; with three
                            // tmpBeans, one of them already present, two are added.
                            if (!JunkScanResultFragmentCleaner.viewModel.isItemInList(JunkChildBeanClassCleaner.tmpBeans[index]) && !mList.isEmpty()) {
                                JunkScanResultFragmentCleaner.viewModel.setJunkList(JunkChildBeanClassCleaner.tmpBeans[index])
                            }

                        } else {
                            if (JunkScanResultFragmentCleaner.viewModel.isItemInList(JunkChildBeanClassCleaner.tmpBeans[index])) {
                                JunkScanResultFragmentCleaner.viewModel.removeJunkItem(JunkChildBeanClassCleaner.tmpBeans[index])
                            }

                        }
                    }

               } catch (e: Exception) {

                }
                }

            }
            // Reveals mainLCL when there are no temp beans; nothing hides it again later.
            if (JunkChildBeanClassCleaner.tmpBeans.size == 0) {
                binding.mainLCL.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    private fun setAdapter() {
        // Resets the stored JUNK_LIST_SIZE value to 0 each time the fragment's view is set up.
        SharedPrefsCleaner.setInt(activity, "JUNK_LIST_SIZE", 0)
        binding
        // The observation is bound to the view lifecycle, so it stops when the view is destroyed;
        // each emission replaces both mList and the adapter's contents.
        junkViewModel.getAllDataUsingName("TempJunk").observe(viewLifecycleOwner) { listData ->
            mList = listData
            listAdapter.submitList(listData)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }
    }

    companion object {
        var Temp_Junk_Fragment: Boolean = false
        /**
         * Shared preferences key for the select-all state, read and written by the checkbox logic.
         */
        val tempSelectValue = "tempSelectValue"
    }
}
