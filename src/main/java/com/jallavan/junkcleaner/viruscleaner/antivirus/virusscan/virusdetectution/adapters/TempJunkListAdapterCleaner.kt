/*
 * Lists RoomDataClassCleaner records in a RecyclerView, each row showing a name, a formatted size,
 * a Glide thumbnail and a selection checkbox. ListAdapter compares submitted lists with the nested
 * callback, onCreateViewHolder inflates a row, and onBindViewHolder binds it and then sets the
 * checkbox from the record's isSelect flag. Toggling the checkbox writes the flag to the database
 * by file path through RoomViewModelCleaner. It also adds or removes the matching
 * JunkChildBeanClassCleaner.tmpBeans entry, chosen by row position, in the view model's junk list.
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
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomDataClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusMainViewModelCleaner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TempJunkListAdapterCleaner(
    private val activity: Activity,
    private val roomViewModelCleaner: RoomViewModelCleaner,
    val viewModel: VirusMainViewModelCleaner,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<RoomDataClassCleaner, TempJunkListAdapterCleaner.MyViewHolder>(TempJunkListAdapterCleaner.DiffUtil()) {
    val TAG = "Temp_Junk_List_Adapter"

    init {
        // The observer only logs the size of each emitted list and submits nothing to this
        // adapter; it stops with the owner's lifecycle.
        viewModel.allJunkListL.observe(lifecycleOwner) { items ->
            Log.d(TAG, "onBindViewHolder: Updated List Size: ${items.size}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.junk_video_item_layout_cleaner,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // bind has already attached the checkbox listener, so setting the stored flag here also
        // goes through that listener.
        holder.itemCB.isChecked = item.isSelect
    }


    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<RoomDataClassCleaner>() {
        override fun areItemsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner
        ): Boolean {
            // Rows match by id, so a record that keeps its id is rebound in place rather than
            // removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RoomDataClassCleaner,
            newItem: RoomDataClassCleaner
        ): Boolean {
            // Equality of matched records decides whether the row is rebound.
            return oldItem == newItem
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: RoomDataClassCleaner) {
            junkTitleTv.text = item.fileName
            // Thumbnails show icon_image until loaded and are decoded at 100 by 100 pixels.
            val photoOptions = RequestOptions()
                .placeholder(R.drawable.icon_image)
                .override(100, 100)

            loadImageInBackground(activity, item.filePath, photoOptions, junkIV)
            // The byte count becomes readable text with units such as kB or MB.
            junkSizeTv.text = (Formatter.formatFileSize(activity, item.junkListSize.toLong()));

            // Keeps the selection in the database and the view model's junk list in sync
            itemCB.setOnCheckedChangeListener { _, isChecked ->
                try {
                    if (isChecked) {
                        // The entry comes from tmpBeans at the row's current adapterPosition, not
                        // from the bound record, and the list check means a repeated check writes
                        // nothing.
                        if (!viewModel.isItemInList(JunkChildBeanClassCleaner.tmpBeans[adapterPosition])) {
                            roomViewModelCleaner.updateIsSelectedWithPath(
                                isChecked,
                                item.filePath
                            )
                            viewModel.setJunkList(JunkChildBeanClassCleaner.tmpBeans[adapterPosition])
                        }
                    } else {
                        // Unchecking writes only when the entry is present, so a repeated uncheck
                        // also writes nothing.
                        if (viewModel.isItemInList(JunkChildBeanClassCleaner.tmpBeans[adapterPosition])) {
                            roomViewModelCleaner.updateIsSelectedWithPath(
                                isChecked,
                                item.filePath
                            )
                            viewModel.removeJunkItem(JunkChildBeanClassCleaner.tmpBeans[adapterPosition])
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, such as a position outside tmpBeans, is logged and the
                    // checkbox is reset to the flag the row was bound with.
                    Log.e(TAG, "bind: could not update selection", e)
                    itemCB.isChecked = item.isSelect
                }
            }
        }

        /**
         * These lookups run once, when the holder is constructed, before bind can be called.
         */
        private val junkTitleTv = itemView.findViewById<TextView>(R.id.junkTitleTV)
        private val junkSizeTv = itemView.findViewById<TextView>(R.id.junkSizeTV)
        private val junkIV = itemView.findViewById<ImageView>(R.id.junkIV)
        val itemCB: AppCompatCheckBox = itemView.findViewById(R.id.itemCB)
        /**
         * The adapter never sets this card.
         */
        val isNewFileCV: CardView = itemView.findViewById(R.id.isNewFileCV)

    }

    fun loadImageInBackground(
        activity: Activity,
        filePath: String,
        requestOptions: RequestOptions,
        imageView: ImageView
    ) {
        // The block runs on the main dispatcher; Glide queues the load and replaces any earlier
        // request into the same ImageView.
        CoroutineScope(Dispatchers.Main).launch {
            Glide.with(activity)
                .load(filePath)
                .apply(requestOptions)
                .into(imageView)
        }
    }
}
