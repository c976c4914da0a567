/*
 * Shows download-junk entries from the Room data class as checkable list rows, each with its file
 * name, a formatted size and an icon chosen by whether the name ends in ".apk". Ticking or
 * unticking a row starts an IO coroutine that finds the cache-junk entity whose folder and name
 * join to the row's filePath, copies it into a JunkChildBeanCleaner, and stores the row's selected
 * state through vm. It then puts that bean in the shared downloadCacheBeans list and, on the main
 * thread, adds it to or removes it from viewModel's junk list. Rows are matched by id and redrawn
 * when they stop being equal.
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
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkChildBeanCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusMainViewModelCleaner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadJunkListAdapterCleaner(
    private val activity: Activity,
    private val viewModel: VirusMainViewModelCleaner,
    val vm: RoomViewModelCleaner
) : ListAdapter<RoomDataClassCleaner, DownloadJunkListAdapterCleaner.ViewHolder>(DiffUtil()) {

    val TAG = "Cache_Junk_List_Ada"
    /**
     * Holds the item from the most recent bind, not the item of any given row; each call to
     * onBindViewHolder overwrites it.
     */
    var currentItem: RoomDataClassCleaner? = null
    /**
     * The last holder that was bound; getPackageNameFromAppName draws its icon into this holder.
     */
    lateinit var mainViewHolder: ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.junk_video_item_layout_cleaner, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mainViewHolder = holder
        currentItem = getItem(position)
        // A recycled holder still has the old row's listener. Removing it first stops the
        // isChecked assignment below from firing that listener and writing the old row's state to
        // the database and the junk list.
        holder.itemCB.setOnCheckedChangeListener(null)
        holder.itemCB.isChecked = currentItem!!.isSelect
        holder.bind(currentItem!!)
    }

    /**
     * Checks installed packages in order and stops at the first whose label exactly equals
     * appName, setting its icon on mainViewHolder; with no match nothing changes, and any
     * exception is swallowed.
     */
    private fun getPackageNameFromAppName(appName: String) {
        try {
            val packageManager = activity.packageManager
            val packages = packageManager.getInstalledPackages(0)

            for (packageInfo in packages) {
                val appLabel =
                    packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()
                if (appName == appLabel) {
                    val packageName = packageInfo.packageName
                    mainViewHolder.fileIV.setImageDrawable(
                        getAppIconByPackageName(
                            activity,
                            packageName
                        )
                    )
                    return
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns null when no package has this name, so the caller's image view is given a null
     * drawable.
     */
    private fun getAppIconByPackageName(context: Context, packageName: String): Drawable? {
        var icon: Drawable? = null
        val pm = context.packageManager
        try {
            val appInfo = pm.getApplicationInfo(packageName, 0)
            icon = pm.getApplicationIcon(appInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return icon
    }

    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<RoomDataClassCleaner>() {
        override fun areItemsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner
        ): Boolean {
            // Two rows are the same item when their ids match, even if other fields differ.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner
        ): Boolean {
            // Uses the data class's equals, so any changed field rebinds the row.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val fileTitleTV: TextView = view.findViewById(R.id.junkTitleTV)
        private val fileSizeTV: TextView = view.findViewById(R.id.junkSizeTV)
        val fileIV: ImageView = view.findViewById(R.id.junkIV)
        val itemCB: CheckBox = view.findViewById(R.id.itemCB)
        /**
         * This parameter shadows the adapter's currentItem field, so the listener set below
         * captures this row's item rather than whichever item was bound last.
         */
        fun bind(currentItem: RoomDataClassCleaner) {
            fileTitleTV.text = currentItem.fileName
            fileSizeTV.text =
                Formatter.formatFileSize(activity, currentItem.junkListSize.toLong())
            if (currentItem.fileName.endsWith(".apk")) {
                // Load APK icon
                Glide.with(activity).load(R.drawable.apk_img)
                    .placeholder(R.drawable.icon_files).into(fileIV)
            } else {
                // Load default file icon
                Glide.with(activity).load(R.drawable.icon_files)
                    .placeholder(R.drawable.icon_files).into(fileIV)
            }


            itemCB.setOnCheckedChangeListener { p0, isChecked ->
                try {
                    // The shared list is emptied on every toggle, so after a toggle it holds only
                    // that toggle's bean.
                    JunkChildBeanClassCleaner.downloadCacheBeans.clear()
                    val cacheBean = JunkChildBeanCleaner()
                    // The database lookup and update run on the IO dispatcher, and viewModel is
                    // changed only after switching back to Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Only the entity of this row (its folder and name give the row's path)
                        // fills cacheBean; with none, cacheBean keeps its defaults.
                        for (i in 0 until vm.getAllCacheJunk().size) {
                            val cacheEntity = vm.getAllCacheJunk()[i]
                            val pathData = cacheEntity.path
                            val nameData = cacheEntity.name
                            // For example, path "/sdcard/Download" and name "a.apk" join to
                            // "/sdcard/Download/a.apk", which must equal filePath exactly for the
                            // entity to be used.
                            if ("$pathData/$nameData" != currentItem.filePath) continue
                            val sizeData = cacheEntity.size
                            cacheBean.size = sizeData
                            cacheBean.name = nameData
                            cacheBean.path = "$pathData/$nameData"
                            Log.d(TAG, "bind: Database Path: $pathData\nDatabase Name: $nameData")
                        }
                        // Stores the new check state for the row with this filePath, whether or
                        // not a matching entity was found.
                        vm.updateIsSelectedWithPath(isChecked, currentItem.filePath)
                        JunkChildBeanClassCleaner.downloadCacheBeans.add(cacheBean)
                        Log.d(
                            TAG,
                            "bind: cacheBeans Path: ${JunkChildBeanClassCleaner.downloadCacheBeans.size}"
                        )
                        withContext(Dispatchers.Main) {
                            if (isChecked) {
                                // Checking membership first keeps the bean from being added twice
                                // and makes removal happen only when it is present.
                                if (!viewModel.isItemInList(cacheBean)) {
                                    viewModel.setJunkList(cacheBean)
                                }
                            } else {
                                if (viewModel.isItemInList(cacheBean)) {
                                    viewModel.removeJunkItem(cacheBean)
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                }
            }
        }
    }
}
