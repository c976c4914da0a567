/*
 * Shows the Room rows titled "ResidualJunk" in a three-column grid and offers a select-all
 * checkbox for them. The checkbox saves its state in shared prefs, updates the rows' selection
 * flag in Room, and adds or removes each residual bean in the shared selection view model held by
 * JunkScanResultFragmentCleaner. onAttach must store the activity before onCreateView inflates
 * with it. onViewCreated creates junkViewModel before initData, which hands it to the adapter.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.viewpager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.CommonUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentCacheJunkCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.ResidualJunkListAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanResultFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import kotlinx.coroutines.launch

class ResidualJunkFragmentCleaner : Fragment() {
    // Renamed getter so it does not clash with Fragment.getActivity()
    @get:JvmName("getAttachedActivity")
    lateinit var activity: Activity
    lateinit var binding: FragmentCacheJunkCleanerBinding
    lateinit var junkViewModel: RoomViewModelCleaner


    val TAG = "Residual_Junk_Frag"
    companion object {
        /**
         * Shared prefs key for the select-all state; an unset key reads as true.
         */
        var residualSelectValue = "residualSelectValue"
        var Residual_Junk_Fragment : Boolean = false
    }
    /**
     * Holds the latest LiveData emission; it starts empty, so select-all adds nothing until Room
     * has delivered rows.
     */
    var mList: List<RoomDataClassCleaner>  = java.util.ArrayList()
    private lateinit var listAdapter: ResidualJunkListAdapterCleaner

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses an inflater built from the stored activity rather than the one passed in, so it
        // depends on onAttach having run first.
        binding = FragmentCacheJunkCleanerBinding.inflate(LayoutInflater.from(activity), container, false)

        val root: View = binding.root
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.setFireBaseEvents(activity, "Residual_Junk_Fragment_Screen")

        binding.fragmentTextTv.text = "Residual Junk Fragment"

        // Scoped to this fragment, so it is rebuilt if the fragment is recreated.
        junkViewModel = ViewModelProvider(this).get(RoomViewModelCleaner::class.java)


        // Must run after junkViewModel is assigned, because the adapter is built with it.
        initData()

        // The saved state is restored before the listener is attached, so restoring it does not
        // fire the listener.
        binding.selectAllCB.isChecked =
            SharedPrefsCleaner.getBoolean(activity, residualSelectValue, true)
        // Select or deselect every residual junk item along with the checkbox
        binding.selectAllCB.setOnCheckedChangeListener { buttonView, isChecked ->

            lifecycleScope.launch {
                SharedPrefsCleaner.setBoolean(activity, residualSelectValue, isChecked)
                try {

                    // Changes the selection flag of every row titled "ResidualJunk"; the observer
                    // in initData then resubmits the changed list to the adapter.
                    junkViewModel.updateIsSelectedByTitle(isChecked, "ResidualJunk")




                    // Checking adds only beans not already in the shared list, which avoids
                    // duplicates, and only when mList has rows; unchecking removes only beans that
                    // are present.
                    for (i in 0 until JunkChildBeanClassCleaner.residualBeans.size) {

                        if (isChecked) {

                            if (!JunkScanResultFragmentCleaner.viewModel.isItemInList(
                                    JunkChildBeanClassCleaner.residualBeans[i]
                                ) && mList.isNotEmpty()
                            ) {

                                JunkScanResultFragmentCleaner.viewModel.setJunkList(
                                    JunkChildBeanClassCleaner.residualBeans[i]
                                )
                            }
                        } else {

                            if (JunkScanResultFragmentCleaner.viewModel.isItemInList(
                                    JunkChildBeanClassCleaner.residualBeans[i]
                                )
                            ) {


                                JunkScanResultFragmentCleaner.viewModel.removeJunkItem(
                                    JunkChildBeanClassCleaner.residualBeans[i]
                                )
                            }
                        }

                    }


                } catch (e: java.lang.Exception) {

                }

            }
        }


        // Checked once, at view creation; later changes to residualBeans do not hide or show this
        // layout.
        if (JunkChildBeanClassCleaner.residualBeans.size == 0) {
            binding.mainLCL.visibility = View.VISIBLE
        }

    }




    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) activity = context
    }
    private fun initData() {

        // Resets the stored size to 0 each time the view is created.
        SharedPrefsCleaner.setInt(activity, "Residual_JUNK_LIST_SIZE",0)


        listAdapter =
            ResidualJunkListAdapterCleaner(activity, JunkScanResultFragmentCleaner.viewModel, junkViewModel)

        // Observe the LiveData from ViewModel
        junkViewModel.getAllDataUsingName("ResidualJunk").observe(viewLifecycleOwner, Observer { list ->
            mList = list
            listAdapter.submitList(mList)
        })


        // Three items per row; fixed size means item changes do not resize the RecyclerView
        // itself.
        binding.allJunkRV.layoutManager = GridLayoutManager(activity, 3)
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.adapter = listAdapter

    }

}
