/*
 * Shows scan results in one of two lists chosen by an integer fragment argument. A value of 0
 * shows apps from the shared apkResultsList whose score is 8 or more in `list`. Any other value
 * shows virus-file records from a fragment-scoped view model in `mainRV`, which is refreshed on
 * every LiveData change. The `activity` field is set in onAttach and then used by onViewCreated
 * for analytics, strings and adapters. The companion flags are set when the screen attaches or its
 * view is created, and isVirusDetectResultFragment is cleared again on pause and detach.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.VirusDetectResultFargmentCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.VirusDetectionAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.VirusFilesDetectionDataBaseAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VirusDetectResultFragmentCleaner:Fragment(){


    val TAG="Virus_Detect_Result"
    lateinit var binding: VirusDetectResultFargmentCleanerBinding
    private var adaptor: VirusDetectionAdapterCleaner?=null
    internal var filesAdaptor: VirusFilesDetectionDataBaseAdapterCleaner?=null
    /**
     * Assigned only in onAttach, and only when the context is an Activity; if it was never
     * assigned, any read throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    /**
     * Copied from the FRAGMENT_VALUE argument: 0 selects the app view, and any other number
     * selects the file view.
     */
    private var fragmentValue=0
    lateinit var virusFilesVM:VirusFilesViewModelCleaner
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves it to the fragment manager to add the returned
        // root to the container.
        binding= VirusDetectResultFargmentCleanerBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    companion object{
        var isVirusDetectResultFragment=false
        var IS_VIRUS_DETECT_RESULT_FRAGMENT =false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (FirebaseAnalytics.getInstance(activity)).logEvent(TAG+"_Fragment_Screen",Bundle().apply {
            putString(TAG+"_Fragment_Screen",TAG+"_Fragment_Screen")
        })
        // Providing from `this` scopes the view model to this fragment, so it outlives
        // configuration changes but is not shared with sibling fragments.
        virusFilesVM=ViewModelProvider(this).get(VirusFilesViewModelCleaner::class.java)

        IS_VIRUS_DETECT_RESULT_FRAGMENT =true
        // requireArguments throws if no bundle was passed, and getInt returns 0 for a missing key,
        // which selects the app view.
        fragmentValue=requireArguments().getInt(VirusConstantCleaner.FRAGMENT_VALUE)
        if(fragmentValue==0){
            binding.list.visibility=View.VISIBLE
            binding.mainRV.visibility=View.INVISIBLE
            // The quick scan's results hold every app scanned: the list shows the malware ones.
            val malwareApps=ArrayList(VirusConstantCleaner.apkResultsList.filter { it.score>=8 })
            if(malwareApps.isEmpty()){
                binding.noMalwareTV.visibility=View.VISIBLE
                binding.noMalwareTV.text= activity.resources.getString(R.string.no_malware_apps_found)
            }else{
                binding.noMalwareTV.visibility=View.INVISIBLE
            }
            adaptor= VirusDetectionAdapterCleaner(activity)
            adaptor!!.setAppInfoList(malwareApps)
            binding.list.adapter = adaptor

        }else{
            binding.list.visibility=View.INVISIBLE
            binding.mainRV.visibility=View.VISIBLE
            // The empty message is decided from the in-memory fileResultsList, not from the
            // database list observed below.
            if(VirusConstantCleaner.fileResultsList.isEmpty()){
                binding.noMalwareTV.visibility=View.VISIBLE
                binding.noMalwareTV.text= activity.resources.getString(R.string.no_malware_files_found)
            }
            filesAdaptor= VirusFilesDetectionDataBaseAdapterCleaner(activity,virusFilesVM)
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
            // it receives the current data and then each later change.
            virusFilesVM.getAllVirusFiles().observe(viewLifecycleOwner,Observer { list->
                Log.d(TAG, "onCreateView: List Size: ${list.size}")
                filesAdaptor!!.submitList(list)
                // The adapter and a new layout manager are set again on every emission.
                binding.mainRV.adapter=filesAdaptor
                binding.mainRV.layoutManager= LinearLayoutManager(activity)
            })
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is Activity){
            activity=context
        }
        // This is set before any view exists, so it marks attachment rather than a visible screen.
        isVirusDetectResultFragment=true
    }

    override fun onDetach() {
        super.onDetach()
        isVirusDetectResultFragment=false
    }

    override fun onPause() {
        super.onPause()
        // A later resume does not set this back to true, so the flag holds only from attach until
        // the first pause.
        isVirusDetectResultFragment=false
    }



    // Logs whether each scanned file is already stored, then refreshes the files list
    private fun insertDataIntoDB(){
        virusFilesVM.getAllVirusFiles().observe(viewLifecycleOwner,Observer { list->
            CoroutineScope(Dispatchers.IO).launch {
                for(i in VirusConstantCleaner.fileResultsList.indices){
                    val item = VirusConstantCleaner.fileResultsList[i]
                    Log.d(TAG, "insertDataIntoDB: Item: ${item.apkPath} -> ${virusFilesVM.isItemExists(item.apkPath)}")
                    isItemExistsInDatabase(item.apkPath)
                }
                filesAdaptor!!.submitList(list)
            }
        })
    }
    /**
     * The view model answers the query, keyed by the exact path string passed in.
     */
    internal fun isItemExistsInDatabase(fileName: String): Boolean {
        return virusFilesVM.isItemExists(fileName)
    }
    /**
     * Keeps only the last path segment, for example "/sdcard/Download/app.apk" gives "app.apk".
     */
    private fun getFileName(filePath: String): String {
        val file = File(filePath)
        return file.name
    }
}
