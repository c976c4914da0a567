/*
 * Lists APK files stored as Room rows, each showing its name, formatted size, a fixed APK image
 * and a checkbox. Toggling a checkbox updates two stores: it sets the Room row's selection flag by
 * file path through RoomViewModelCleaner, and it changes the in-memory junk list in
 * VirusMainViewModelCleaner, using JunkChildBeanClassCleaner.apkBeans at the same adapter
 * position. That list must therefore follow the order of the submitted rows.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusMainViewModelCleaner

class ApkJunkListAdapterCleaner(
    private val activity: Activity,
    private val viewModel: VirusMainViewModelCleaner,
    val vm: RoomViewModelCleaner
) : ListAdapter<RoomDataClassCleaner, ApkJunkListAdapterCleaner.ViewHolder>(DiffUtil()) {

    val TAG = "Apk_Junk_List_Ada"

    /**
     * Holder from the most recent onBindViewHolder call; getPackageNameFromAppName writes an icon
     * into it, and reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var mainViewHolder: ViewHolder

    /**
     * Scans every installed package and compares its label with appName. On the first exact match
     * it logs the package name and shows that app's icon in mainViewHolder; with no match nothing
     * changes.
     */
    private fun getPackageNameFromAppName(appName: String) {
        val packageManager = activity.packageManager

        // Traverse installed apps and check their names
        val installedApps = packageManager.getInstalledPackages(0)
        for (app in installedApps) {
            val appNameFromPackage = packageManager.getApplicationLabel(app.applicationInfo).toString()
            if (appName == appNameFromPackage) {
                val packageNameFound = app.packageName
                Log.d(TAG, "getPackageNameFromAppName: Package Name: $packageNameFound")
                mainViewHolder.fileIV.setImageDrawable(getAppIconByPackageName(activity,packageNameFound))
                return
            }
        }
    }

    /**
     * Returns the icon of the named package. An unknown package is logged and yields null, but a
     * null packageName throws NullPointerException at the !!, which this catch does not handle.
     */
    fun getAppIconByPackageName(context: Context, packageName: String?): Drawable? {
        val packageManager = context.packageManager
        var appIcon: Drawable? = null
        try {
            val appInfo = packageManager.getApplicationInfo(packageName!!, 0)
            appIcon = packageManager.getApplicationIcon(appInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appIcon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.junk_video_item_layout_cleaner, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binds the text and image first, then sets the checkbox. Since bind has already attached the
     * listener, this assignment runs it whenever a recycled checkbox changes state, and the
     * membership checks there stop a second add or remove.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mainViewHolder = holder
        val item = getItem(position)
        holder.bind(item)
        holder.itemCB.isChecked = item.isSelect
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val fileTitleTV = view.findViewById<TextView>(R.id.junkTitleTV)
        private val fileSizeTV = view.findViewById<TextView>(R.id.junkSizeTV)

        val fileIV = view.findViewById<ImageView>(R.id.junkIV)
        val itemCB = view.findViewById<CheckBox>(R.id.itemCB)
        fun bind(item: RoomDataClassCleaner) {
            fileTitleTV.text = item.fileName
            fileSizeTV.text = activity.let { Formatter.formatFileSize(it, item.junkListSize.toLong()) }
            Glide.with(activity).load(R.drawable.apk_img).placeholder(R.drawable.apk_img).into(fileIV)

            itemCB.setOnCheckedChangeListener { v, isChecked ->
                try {
                    if (isChecked) {
                        // Only an item not yet in the view model's list is added, so repeated
                        // check events store it once. An index outside apkBeans, including -1 when
                        // the holder has no position, throws and is handled below.
                        if (!viewModel.isItemInList(JunkChildBeanClassCleaner.apkBeans[adapterPosition])) {
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.setJunkList(JunkChildBeanClassCleaner.apkBeans[adapterPosition])
                            Log.d(
                                TAG,
                                "bind: Item Added: ${JunkChildBeanClassCleaner.apkBeans[adapterPosition].name}"
                            )
                        }
                    } else {
                        // Unchecking acts only when the item is present, writing false to the Room
                        // row before removing the item from the list.
                        if (viewModel.isItemInList(JunkChildBeanClassCleaner.apkBeans[adapterPosition])) {
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.removeJunkItem(JunkChildBeanClassCleaner.apkBeans[adapterPosition])
                            Log.d(
                                TAG,
                                "bind: Item Removed: ${JunkChildBeanClassCleaner.apkBeans[adapterPosition].name}"
                            )
                        }
                    }
                } catch (e: Exception) {
                    // After any failure the box shows the row's stored isSelect again.
                    Log.e(TAG, "bind: could not update selection", e)
                    itemCB.isChecked = item.isSelect
                }
            }
        }
    }

    /**
     * Rows are the same item when their ids match, and a matched row is redrawn when equals
     * reports a difference.
     */
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<RoomDataClassCleaner>() {
        override fun areItemsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner
        ): Boolean =
            oldItem == newItem


    }
}
