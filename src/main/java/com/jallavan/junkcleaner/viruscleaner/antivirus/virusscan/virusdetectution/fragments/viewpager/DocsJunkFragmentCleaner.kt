/*
 * Shows the document-category junk rows from a Room view model in a three-column grid, and lets a
 * select-all checkbox mark or unmark every document entry. onAttach must run first, because it
 * stores the Activity that onCreateView and onViewCreated use. onViewCreated builds the adapter
 * with the shared JunkScanResultFragmentCleaner.viewModel and a local Room view model, then
 * initData streams the "DocsJunk" rows into mList and the adapter. Toggling the checkbox saves the
 * state in shared preferences, updates the rows' selection flag in Room, and adds or removes each
 * JunkChildBeanClassCleaner.docBeans entry in the shared view model.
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
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.DocsJunkListAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanResultFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import kotlinx.coroutines.launch

class DocsJunkFragmentCleaner : Fragment() {
    val TAG = "Docs_Junk_Frag"

    /**
     * Assigned only in onAttach when the context is an Activity; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    lateinit var binding: FragmentCacheJunkCleanerBinding
    lateinit var junkViewModel: RoomViewModelCleaner
    /**
     * Starts empty and is replaced on each emission collected in initData; the checkbox handler
     * checks it before adding entries.
     */
    var mList: List<RoomDataClassCleaner> = ArrayList()
    lateinit var listAdapter: DocsJunkListAdapterCleaner

    companion object{
        var Docs_Junk_Fragment : Boolean = false
        /**
         * Shared-preferences key for the last select-all state, restored into the checkbox
         * whenever the view is created.
         */
        var docsSelectValue = "docsSelectValue"
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context: Context = activity
        binding = FragmentCacheJunkCleanerBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.setFireBaseEvents(activity, "Docs_Junk_Fragment_Screen")
        binding.fragmentTextTv.text = "Docs Fragment"
        junkViewModel = ViewModelProvider(this)[RoomViewModelCleaner::class.java]
        listAdapter = DocsJunkListAdapterCleaner(
            activity,
            JunkScanResultFragmentCleaner.viewModel,
            junkViewModel
        )
        binding.allJunkRV.layoutManager = GridLayoutManager(activity, 3)
        binding.allJunkRV.setHasFixedSize(true)
        binding.allJunkRV.adapter = listAdapter
        initData()

        // The saved state is applied before the listener is attached, so restoring it does not run
        // the handler.
        binding.selectAllCB.isChecked =
            com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner.getBoolean(activity, docsSelectValue, false)
        binding.selectAllCB.setOnCheckedChangeListener { buttonView, isChecked ->
            lifecycleScope.launch {

                com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner.setBoolean(
                    activity,
                    docsSelectValue,
                    isChecked
                )
                binding.selectAllCB.isChecked = isChecked

                try {
                    junkViewModel.updateIsSelectedByTitle(isChecked, "DocsJunk")
                    // Example: with three docBeans and the box checked, each bean not yet in the
                    // shared list is added, but only if mList holds at least one row; unchecking
                    // removes each of the three that is present.
                    for (i in 0 until JunkChildBeanClassCleaner.docBeans.size) {
                        if (isChecked) {
                            if (!JunkScanResultFragmentCleaner.viewModel.isItemInList(JunkChildBeanClassCleaner.docBeans[i])
                            ) {
                                if (mList.isNotEmpty()) {
                                    Log.d(TAG, "onViewCreated: First Item")
                                    JunkScanResultFragmentCleaner.viewModel.setJunkList(
                                        JunkChildBeanClassCleaner.docBeans[i]
                                    )
                                }
                            }
                        } else {
                            if (JunkScanResultFragmentCleaner.viewModel.isItemInList(
                                    JunkChildBeanClassCleaner.docBeans[i]
                                )
                            ) {
                                JunkScanResultFragmentCleaner.viewModel.removeJunkItem(
                                    JunkChildBeanClassCleaner.docBeans[i]
                                )
                            }
                        }
                    }
                } catch (ignore: Exception) {

                }
            }
        }

        // The mainLCL view is shown only if docBeans is empty when the view is created.
        if (JunkChildBeanClassCleaner.docBeans.size == 0) {
            binding.mainLCL.visibility = View.VISIBLE
        }

    }

    private fun initData() {
        // The stored docs list size is reset to zero each time the view is created.
        com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner.setInt(activity, "DOCS_JUNK_LIST_SIZE", 0)
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            junkViewModel.getAllDataUsingNameF("DocsJunk").collect {
                mList = it
                listAdapter.submitList(mList)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) {
            activity = context
        }
    }

}
