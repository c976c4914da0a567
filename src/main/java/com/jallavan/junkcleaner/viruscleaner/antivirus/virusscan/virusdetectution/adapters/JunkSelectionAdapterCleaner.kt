/*
 * Shows a list of JunkDataModel rows and paints each row according to a shared selected position
 * held in the view model. Each ViewHolder subscribes to vm.selectedPosition while bound, so a new
 * value repaints every visible row without rebinding. Clicks are not handled here; they only pass
 * the row's position to clickItemInterface.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ItemLayoutCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.JunkItemInterfaceCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkDataModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusMainViewModelCleaner
import java.util.ArrayList

class JunkSelectionAdapterCleaner(
    private val activity: Activity,
    private val mainList: ArrayList<JunkDataModel>,
    private val vm: VirusMainViewModelCleaner,
    private val lifecycleOwner: LifecycleOwner,
    private val clickItemInterface: JunkItemInterfaceCleaner,
) : RecyclerView.Adapter<JunkSelectionAdapterCleaner.ViewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder, so it holds only the most recently inflated row's
     * binding.
     */
    lateinit var binding: ItemLayoutCleanerBinding
    /**
     * Overwritten on each bind, so it points to whichever holder was bound last.
     */
    lateinit var mainViewHolder: ViewHolder
    var mPosition = 0
    val TAG = "Recycler_View_Adapter"

    /**
     * The id is simply the position, so moving or removing an item gives a different item that id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemLayoutCleanerBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ViewHolder(
            binding
        )
    }


    /**
     * The click lambda captures the position passed in at bind time, not the holder's current
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mainList[position], vm, lifecycleOwner)
        mainViewHolder = holder
        holder.itemView.setOnClickListener {
            clickItemInterface.getItemPosition(position)
        }
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    /**
     * Inner so the observer can reach activity for colour resources.
     */
    inner class ViewHolder(val binding: ItemLayoutCleanerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so a rebind can detach the observer added by the previous bind.
         */
        private var selectionObserver: Observer<Int?>? = null
        fun bind(item: JunkDataModel, vm: VirusMainViewModelCleaner, lifecycleOwner: LifecycleOwner) {
            binding.item = item
            val selected = vm.selectedPosition
            // Without this removal, a recycled holder would collect one observer per bind.
            selectionObserver?.let { selected.removeObserver(it) }
            val observer = Observer { integer: Int? ->
                val adapterPosition: Int = adapterPosition
                // A null value or a different position draws the selected_item_bg_cleaner style
                // with blue title and grey size; only the row whose position equals the value gets
                // un_selected_item_bg_cleaner with white text. For example, value 3 turns only the
                // row at position 3 white.
                if (integer == null || integer != adapterPosition) {
                    binding.mainLL.setBackgroundResource(R.drawable.selected_item_bg_cleaner)
                    binding.textViewTitle.setTextColor(activity.resources.getColor(R.color.blue))

                    binding.tvSize.setTextColor(activity.resources.getColor(R.color.grey))
                } else {
                    binding.mainLL.setBackgroundResource(R.drawable.un_selected_item_bg_cleaner)
                    binding.textViewTitle.setTextColor(Color.WHITE)

                    binding.tvSize.setTextColor(Color.WHITE)
                }
            }
            selectionObserver = observer
            // Tied to lifecycleOwner, so the observer is also dropped when that owner is
            // destroyed.
            selected.observe(lifecycleOwner, observer)
            binding.executePendingBindings()
        }
    }
}
