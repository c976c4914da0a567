package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ShowDetectionLayoutCleanerBinding
import com.lorlebex.sdk.data.AppInfo

/**
 * ListView rows for the apps the quick scan reported: icon, name, package, threat, score and MD5.
 * Uninstall opens the system prompt for the app; ignore drops the row from the list.
 */
class VirusDetectionAdapterCleaner(private val activity: Activity) : BaseAdapter() {
    private var appInfoList = ArrayList<AppInfo>()

    /**
     * Keeps the caller's list, not a copy, so an ignored app leaves that list too.
     */
    fun setAppInfoList(list: ArrayList<AppInfo>) {
        appInfoList = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = appInfoList.size

    override fun getItem(position: Int): AppInfo = appInfoList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            ShowDetectionLayoutCleanerBinding.inflate(LayoutInflater.from(activity), parent, false)
                .also { it.root.tag = it }
        } else {
            convertView.tag as ShowDetectionLayoutCleanerBinding
        }
        val appInfo = appInfoList[position]
        binding.appIconIV.setImageDrawable(
            try {
                activity.packageManager.getApplicationIcon(appInfo.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        )
        binding.appNameTV.text = appInfo.appName
        binding.appPackageNameTV.text = appInfo.packageName
        binding.appTypeTV.text = appInfo.virusName
        binding.appDetailsTV.text = appInfo.score.toString()
        binding.tvMD5TV.text = appInfo.md5
        binding.acbUninstall.setOnClickListener {
            activity.startActivity(
                Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", appInfo.packageName, null))
            )
        }
        binding.acbIgnore.setOnClickListener {
            appInfoList.remove(appInfo)
            notifyDataSetChanged()
        }
        return binding.root
    }
}
