/*
 * Shows audio junk entries in a three-column grid and lets a select-all checkbox mark or unmark
 * all of them. Rows come from the Room view model filtered by the "AudioJunk" name and are
 * observed into the adapter while the view lives. The checkbox writes the choice to the database
 * and to shared preferences, then adds or removes each entry of
 * JunkChildBeanClassCleaner.audioBeans in the shared view model on JunkScanResultFragmentCleaner.
 * onAttach must run first, since inflation and every later call use the activity it captures.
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
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.AudioJunkListAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanResultFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner

import kotlinx.coroutines.launch

class AudioJunkFragmentCleaner : Fragment() {
    lateinit var binding: FragmentCacheJunkCleanerBinding
    val TAG = "Audio_Junk_Fragment"
    companion object {
        var Audio_Junk_Fragment = false
        /**
         * Shared-preferences key holding the select-all state, so the checkbox is restored when
         * the view is rebuilt.
         */
        var audioSelectValue = "audioSelectValue"
    }


    private lateinit var listAdapter: AudioJunkListAdapterCleaner
    var isCheckboxChecked = false
    lateinit var activity: Activity
    lateinit var junkViewModel: RoomViewModelCleaner
    /**
     * Latest rows from the LiveData observer; it starts empty, so select-all before the first
     * emission adds nothing.
     */
    var mList: List<RoomDataClassCleaner> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the captured activity rather than the supplied inflater, so this needs
        // onAttach to have set activity.
        binding =
            FragmentCacheJunkCleanerBinding.inflate(LayoutInflater.from(activity), container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils.setFireBaseEvents(activity, "Audio_Junk_Fragment_Screen")

        binding.fragmentTextTv.text = "Audio Fragment"


        junkViewModel = ViewModelProvider(this)[RoomViewModelCleaner::class.java]

        // The adapter gets both the scan-result view model shared across fragments and this
        // fragment's own Room view model.
        listAdapter = AudioJunkListAdapterCleaner(
            activity,
            JunkScanResultFragmentCleaner.viewModel,
            junkViewModel
        )

        binding.apply {
            allJunkRV.layoutManager = GridLayoutManager(activity, 3)
            allJunkRV.setHasFixedSize(true)
            allJunkRV.adapter = listAdapter
        }

        initData()


        // Restored before the listener is attached, so setting the saved state does not trigger
        // the database update below.
        binding.selectAllCB.isChecked =
            SharedPrefsCleaner.getBoolean(activity, audioSelectValue, false)
        binding.selectAllCB.setOnCheckedChangeListener { buttonView, isChecked ->
            lifecycleScope.launch {
                junkViewModel.updateIsSelectedByTitle(isChecked, "AudioJunk")
                isCheckboxChecked = true
                ConstantUtils.fragmentCounter = 2
                Log.d(TAG, "onCreateView: IsChecked Value: $isChecked")
                SharedPrefsCleaner.setBoolean(activity, audioSelectValue, isChecked)
                // Writing back the value just saved leaves the state unchanged, and CompoundButton
                // only notifies listeners on a change, so this does not re-enter the listener.
                binding.selectAllCB.isChecked =
                    SharedPrefsCleaner.getBoolean(activity, audioSelectValue, false)
                try {
                    // When checked, each bean is added only if it is absent and the Room list has
                    // loaded rows. When unchecked, a bean is removed only if present. Example:
                    // with three beans and one already listed, checking adds the other two.
                    for (i in 0..<JunkChildBeanClassCleaner.audioBeans.size) {
                        if (isChecked) {
                            if (!JunkScanResultFragmentCleaner.viewModel.isItemInList(
                                    JunkChildBeanClassCleaner.audioBeans[i]
                                )
                            ) {
                                if (mList.isNotEmpty()) {
                                    JunkScanResultFragmentCleaner.viewModel.setJunkList(
                                        JunkChildBeanClassCleaner.audioBeans[i]
                                    )
                                }
                            }
                        } else {
                            if (JunkScanResultFragmentCleaner.viewModel.isItemInList(
                                    JunkChildBeanClassCleaner.audioBeans[i]
                                )
                            ) {
                                JunkScanResultFragmentCleaner.viewModel.removeJunkItem(
                                    JunkChildBeanClassCleaner.audioBeans[i]
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }


        // The empty-state layout is decided once, at view creation. It is not updated when
        // audioBeans changes later.
        if (JunkChildBeanClassCleaner.audioBeans.size == 0)
            binding.mainLCL.visibility = View.VISIBLE
    }

    private fun initData() {
        // The stored audio list size is reset to zero each time the view is created.
        SharedPrefsCleaner.setInt(activity, "Audio_JUNK_LIST_SIZE", 0)
        val list = junkViewModel.getAllDataUsingName("AudioJunk")
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // emission replaces mList and goes to the adapter.
        list.observe(viewLifecycleOwner) { itemList ->
            mList = itemList
            listAdapter.submitList(itemList)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an Activity context is kept. Otherwise activity stays uninitialized, and the first
        // access in onCreateView throws.
        if (context is Activity) {
            this.activity = context
        }
    }
}
