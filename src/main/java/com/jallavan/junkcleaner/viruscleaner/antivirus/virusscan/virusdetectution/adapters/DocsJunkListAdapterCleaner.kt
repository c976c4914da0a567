/*
 * Shows document junk rows in a list, each with its file name, a readable size, a fixed file icon
 * and a selection checkbox. Toggling a checkbox stores the new flag on the file's database row,
 * found by its path. It also adds or removes the matching bean in the scan view model's junk list,
 * taking the bean from the shared doc bean list at the row's position. Rows are told apart by id,
 * so list updates only redraw rows that changed.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters

import android.app.Activity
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

/**
 * The activity supplies the inflater, image loader and size formatter, viewModel holds the beans
 * chosen for cleaning, and vm writes each file's selected flag to the database.
 */
class DocsJunkListAdapterCleaner(private val activity: Activity, private val viewModel: VirusMainViewModelCleaner, private val vm: RoomViewModelCleaner) :
    ListAdapter<RoomDataClassCleaner, DocsJunkListAdapterCleaner.ViewHolder>(DiffUtil()) {
    lateinit var mainViewHolder: ViewHolder
    val TAG: String = "Docs_Junk_List_Ada"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.junk_video_item_layout_cleaner, parent, false)
        return ViewHolder(view)
    }

    /**
     * bind sets the new listener before isChecked is assigned, so restoring the stored flag on a
     * recycled row can fire this item's listener; the membership checks inside it keep that from
     * adding or removing a bean twice.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemCB.isChecked = item.isSelect
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val fileTitleTV: TextView = itemView.findViewById(R.id.junkTitleTV)
        private val fileSizeTV: TextView = itemView.findViewById(R.id.junkSizeTV)
        private val fileIV: ImageView = itemView.findViewById(R.id.junkIV)
        val itemCB: CheckBox = itemView.findViewById(R.id.itemCB)

        fun bind(item: RoomDataClassCleaner) {
            fileTitleTV.text = item.fileName
            // The stored size is widened to Long before formatting into units such as kB or MB.
            fileSizeTV.text = Formatter.formatFileSize(activity, item.junkListSize.toLong())
            // Every row gets the same drawable whatever the file type, with that drawable also as
            // placeholder.
            Glide.with(activity)
                .load(R.drawable.icon_files)
                .placeholder(R.drawable.icon_files)
                .into(fileIV)

            // A fresh listener is set on each bind so it closes over this row's item and path, not
            // a recycled row's old one.
            itemCB.setOnCheckedChangeListener { _, isChecked ->
                try {
                    if (isChecked) {
                        // Beans are looked up by adapterPosition, so docBeans must stay in the
                        // same order as this list. Any exception, such as an index out of range,
                        // is logged and the checkbox shows the stored flag again.
                        if (!viewModel.isItemInList(JunkChildBeanClassCleaner.docBeans[adapterPosition])) {
                            // The database flag is written before the bean joins the list, so both
                            // change together only when the bean was absent.
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.setJunkList(JunkChildBeanClassCleaner.docBeans[adapterPosition])
                        }
                    } else {
                        if (viewModel.isItemInList(JunkChildBeanClassCleaner.docBeans[adapterPosition])) {
                            vm.updateIsSelectedWithPath(isChecked, item.filePath)
                            viewModel.removeJunkItem(JunkChildBeanClassCleaner.docBeans[adapterPosition])
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Log.e(TAG, "bind: could not update selection", e)
                    itemCB.isChecked = item.isSelect
                }
            }
        }
    }

    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<RoomDataClassCleaner>() {
        override fun areItemsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner
        ): Boolean {
            // Rows count as the same entry when ids match, even if name or size differ.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner
        ): Boolean {
            // Contents are compared with ==, which calls equals on the whole object.
            return oldItem == newItem
        }

    }


}
