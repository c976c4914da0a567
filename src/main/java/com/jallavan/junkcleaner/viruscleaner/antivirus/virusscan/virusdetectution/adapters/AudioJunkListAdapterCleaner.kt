/*
 * Lists audio files stored as Room rows, each showing its name, formatted size, a fixed audio icon
 * and a checkbox. Checking or unchecking a row sets its Room selection flag by file path. The same
 * action adds or removes the matching JunkChildBeanClassCleaner.audioBeans entry in
 * VirusMainViewModelCleaner's junk list. Each bind replaces the stored row and holder references,
 * and DiffUtils decides which rows change between submitted lists.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters

import android.app.Activity
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusMainViewModelCleaner

class AudioJunkListAdapterCleaner(
    val activity: Activity,
    private val viewModel: VirusMainViewModelCleaner,
    val vm: RoomViewModelCleaner
) :
    ListAdapter<RoomDataClassCleaner, AudioJunkListAdapterCleaner.ViewHolder>(DiffUtils()) {

    val TAG = "Audio_Junk_List_Adapter"


    /**
     * Row most recently bound; onBindViewHolder assigns it just before reading isSelect through
     * it, so the !! there never sees null.
     */
    var currentItem: RoomDataClassCleaner? = null
    /**
     * Holder from the latest bind; it is lateinit, so reading it before any bind throws.
     */
    lateinit var mainViewHolder: ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.junk_video_item_layout_cleaner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mainViewHolder = holder

        val item = getItem(position)
        currentItem = item
        holder.bind(item)
        // The listener is already attached by bind, so this assignment fires it when a recycled
        // checkbox flips. The isItemInList checks keep the selection from being added or removed
        // twice.
        holder.itemCB.isChecked = currentItem!!.isSelect
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val fileTitleTv = itemView.findViewById<TextView>(R.id.junkTitleTV)
        private val fileSizeTV = itemView.findViewById<TextView>(R.id.junkSizeTV)
        val itemCB = itemView.findViewById<AppCompatCheckBox>(R.id.itemCB)

        val fileIV = itemView.findViewById<ImageView>(R.id.junkIV)
        fun bind(item: RoomDataClassCleaner) {

            fileTitleTv.text = item.fileName
            fileSizeTV.text = activity.let { Formatter.formatFileSize(activity, item.junkListSize.toLong()) }
            Glide.with(activity).load(R.drawable.icon_audio).placeholder(R.drawable.icon_audio).into(fileIV)

            // audioBeans is indexed by adapterPosition and must stay aligned with this adapter's
            // list. Failures, including an out-of-range index, are logged and the checkbox shows the
            // stored flag again.
            itemCB.setOnCheckedChangeListener { buttonView, isChecked ->
                try {
                    if (isChecked) {

                        // Adds only when the item is missing from the view model's list, and
                        // writes true to the Room row first.
                        if (!viewModel.isItemInList(JunkChildBeanClassCleaner.audioBeans[adapterPosition])
                        ) {
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.setJunkList(JunkChildBeanClassCleaner.audioBeans[adapterPosition])
                        }
                    } else {
                        // Removes only when the item is present, and writes false to the Room row
                        // before the removal.
                        if (viewModel.isItemInList(JunkChildBeanClassCleaner.audioBeans[adapterPosition])) {
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.removeJunkItem(JunkChildBeanClassCleaner.audioBeans[adapterPosition])
                        }

                    }

                } catch (e: Exception) {
                    Log.e(TAG, "Unable to update selection", e)
                    buttonView.isChecked = item.isSelect
                }
            }


        }

    }


    /**
     * Matches rows by id and redraws a matched row when equals finds any changed field.
     */
    class DiffUtils : DiffUtil.ItemCallback<RoomDataClassCleaner>() {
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
