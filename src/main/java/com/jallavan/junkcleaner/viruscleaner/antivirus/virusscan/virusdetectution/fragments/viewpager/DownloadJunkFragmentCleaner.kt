/*
 * Shows the stored "DownloadJunk" entries in a three-column grid and lets a select-all checkbox
 * mark or unmark all of them. The grid adapter gets both this fragment's RoomViewModelCleaner and
 * the shared view model on JunkScanResultFragmentCleaner. The LiveData observer in initData keeps
 * mList and the adapter in step with the stored rows. Toggling the checkbox saves the choice under
 * downloadSelectValue, sets isSelected on every DownloadJunk row, rebuilds the static
 * downloadCacheBeans list from getAllCacheJunk, and adds or removes each bean in the shared junk
 * list. onAttach must run before onCreateView, because the binding is inflated through the stored
 * activity.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.viewpager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.CommonUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentCacheJunkCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkChildBeanCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.DownloadJunkListAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanResultFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import kotlinx.coroutines.launch

class DownloadJunkFragmentCleaner : Fragment() {
    lateinit var binding: FragmentCacheJunkCleanerBinding
    /**
     * Set only in onAttach, and only when the context is an Activity; onCreateView, onViewCreated
     * and the listener all read it, so any access fails if it was never assigned.
     */
    lateinit var activity: Activity
    val TAG = "Cache_Junk_Frag"
    lateinit var junkViewModel: RoomViewModelCleaner
    /**
     * Holds the latest DownloadJunk rows from the observer. It starts empty, so select-all adds
     * nothing to the shared list until the first emission arrives.
     */
    var mList: List<RoomDataClassCleaner> = mutableListOf()
    private lateinit var listAdapter: DownloadJunkListAdapterCleaner

    companion object {
        /**
         * Shared-preferences key for the select-all state, so the checkbox comes back in its last
         * state when the view is recreated.
         */
        var downloadSelectValue = "downloadSelectValue"
        var Cache_Junk_Fragment : Boolean = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCacheJunkCleanerBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setFireBaseEvents(activity, "Download_Junk_Fragment_Screen")
        binding.fragmentTextTv.setText("Download Junk Fragment")

        // Scoped to this fragment, unlike the shared viewModel read from
        // JunkScanResultFragmentCleaner.
        junkViewModel = ViewModelProvider(this).get(RoomViewModelCleaner::class.java)
        listAdapter = DownloadJunkListAdapterCleaner(
            activity,
            JunkScanResultFragmentCleaner.viewModel,
            junkViewModel
        )

        binding.allJunkRV.setLayoutManager(GridLayoutManager(activity, 3))
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.setAdapter(listAdapter)
        initData()



        // Restored before the listener is attached, so setting it here does not trigger the
        // select-all logic.
        binding.selectAllCB.isChecked = SharedPrefsCleaner.getBoolean(activity, downloadSelectValue, false)

        binding.selectAllCB.setOnCheckedChangeListener { compoundButton, selected ->
            lifecycleScope.launch {
                lifecycleScope.launch{
                    SharedPrefsCleaner.setBoolean(activity, downloadSelectValue, selected)
                    binding.selectAllCB.isChecked = SharedPrefsCleaner.getBoolean(activity, downloadSelectValue, false)
                    try {
                        // Cleared first so that repeated toggles rebuild the list instead of
                        // appending to it. The index i below relies on this list being built in
                        // the same order as cacheJunkList.
                        JunkChildBeanClassCleaner.downloadCacheBeans.clear()

                        // Sets the stored selection flag on every row titled DownloadJunk to the
                        // new checkbox state.
                        junkViewModel.updateIsSelectedByTitle(selected, "DownloadJunk")

                        // Iterate through the cached junk entries
                        val cacheJunkList = junkViewModel.getAllCacheJunk()
                        for (i in 0 until cacheJunkList.size) {
                            val junkChildBeanObj = JunkChildBeanCleaner()
                            val roomDataObj = junkViewModel.getAllCacheJunk()[i]
                            junkChildBeanObj.size = roomDataObj.size
                            junkChildBeanObj.name = roomDataObj.name
                            // The path joins the folder and the file name, so path
                            // "/sdcard/Download" and name "a.apk" give "/sdcard/Download/a.apk".
                            junkChildBeanObj.path = roomDataObj.path + "/" + roomDataObj.name

                            // Add the JunkChildBean object to the download cache beans list
                            JunkChildBeanClassCleaner.downloadCacheBeans.add(junkChildBeanObj)

                            // Selecting adds a bean only when isItemInList reports it absent, so
                            // toggling on twice does not add it twice. Deselecting removes only
                            // beans that are reported present.
                            if (selected){
                                // Add the JunkChildBean object to the junkList if it's not already present and the fragment list is not empty
                                if (!JunkScanResultFragmentCleaner.viewModel.isItemInList(
                                        JunkChildBeanClassCleaner.downloadCacheBeans[i]
                                    ) &&
                                    mList.isNotEmpty()) {
                                    JunkScanResultFragmentCleaner.viewModel.setJunkList(
                                        JunkChildBeanClassCleaner.downloadCacheBeans[i]
                                    )
                                }
                            }else{
                                // Remove the JunkChildBean object from the junkList if it's present
                                if (JunkScanResultFragmentCleaner.viewModel.isItemInList(
                                        JunkChildBeanClassCleaner.downloadCacheBeans[i]
                                    )) {
                                    JunkScanResultFragmentCleaner.viewModel.removeJunkItem(
                                        JunkChildBeanClassCleaner.downloadCacheBeans[i]
                                    )
                                }
                            }
                        }
                    }catch (e: Exception){
                        // Any failure stops the rebuild part way, leaving downloadCacheBeans with
                        // only the entries added so far.
                        Log.e(TAG, "Failed to rebuild download junk list", e)
                    }


                }

            }
        }

        // Checked once when the view is created, using the static list as earlier toggles left it.
        // mainLCL is shown when that list is empty and is never hidden again here.
        if (JunkChildBeanClassCleaner.downloadCacheBeans.size == 0){
            binding.mainLCL.visibility = View.VISIBLE

        }
    }

    private fun initData(){

        // Resets the stored count under CACHE_JUNK_LIST_SIZE to zero each time the view is set up.
        SharedPrefsCleaner.setInt(activity, "CACHE_JUNK_LIST_SIZE", 0)


        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        junkViewModel.getAllDataUsingName("DownloadJunk").observe(viewLifecycleOwner) {
            mList = it
            listAdapter.submitList(it)
        }
    }




    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            activity = context
        }

    }


}
