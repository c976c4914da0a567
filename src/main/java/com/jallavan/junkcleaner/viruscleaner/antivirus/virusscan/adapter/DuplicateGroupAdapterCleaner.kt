/*
 * Shows groups of duplicate images, one row per group, each holding a four-column grid driven by
 * its own DuplicateImageAdapterCleaner. Each view holder creates its nested adapter once and
 * reuses it across binds, passing it the delete button, the showDelete callback and this adapter.
 * setOnClickListener must run before any holder is created, because holder init reads the image
 * listener. Toggling a group's checkbox reports the position, the group and that holder's nested
 * adapter. The shared FileListUtilCleaner flags and selectedGroups set tie the group state to the
 * rest of the screen.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ItemDuplicateImagesGroupCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateGroupCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner

class DuplicateGroupAdapterCleaner() :
    RecyclerView.Adapter<DuplicateGroupAdapterCleaner.DuplicateGroupViewHolder>() {

    private var listener: OnClickListener? = null

    private lateinit var imageListener: DuplicateImageAdapterCleaner.OnClickListener

    interface OnClickListener {
        fun onGroupChecked(
            position: Int,
            group: DuplicateGroupCleaner,
            isChecked: Boolean,
            adapter: DuplicateImageAdapterCleaner
        )
    }

    private val groups = ArrayList<DuplicateGroupCleaner>()
    private lateinit var context: Context
    private lateinit var showDelete: (Boolean) -> Unit
    private lateinit var acbDeleteImages: AppCompatButton

    constructor(
        context: Context,
        groups: ArrayList<DuplicateGroupCleaner>,
        acbDeleteImages: AppCompatButton,
        showDelete: (Boolean) -> Unit
    ) : this() {
        this.context = context
        // Copies the caller's list, so later changes to it are not seen here, although the group
        // objects are shared.
        this.groups.clear()
        this.groups.addAll(groups)
        this.showDelete = showDelete
        this.acbDeleteImages = acbDeleteImages
    }

    fun setOnClickListener(
        listener: OnClickListener,
        imageListener: DuplicateImageAdapterCleaner.OnClickListener
    ) {
        this.listener = listener
        this.imageListener = imageListener
    }

    inner class DuplicateGroupViewHolder(private val binding: ItemDuplicateImagesGroupCleanerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = DuplicateImageAdapterCleaner(
            context,
            showDelete,
            this@DuplicateGroupAdapterCleaner,
            acbDeleteImages
        )

        init {
            adapter.setOnClickListener(
                imageListener
            )
            binding.cbSelected.setOnCheckedChangeListener { _, isChecked ->
                val position = layoutPosition
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    val group = groups[position]
                    listener?.onGroupChecked(
                        position,
                        group,
                        isChecked,
                        adapter
                    )
                }
            }
        }

        fun bind(duplicateGroup: DuplicateGroupCleaner) {
            // The shared flag stays false while this bind sets checkbox and image state, so any
            // callbacks fired by those steps see it false.
            FileListUtilCleaner.fromClick = false
            binding.actvGroupName.text =
                "${context.getString(R.string.group)} ${groups.indexOf(duplicateGroup) + 1}"
            binding.rvDuplicateImages.setHasFixedSize(true)
            binding.rvDuplicateImages.itemAnimator = null
            binding.rvDuplicateImages.layoutManager = GridLayoutManager(context, 4)
            binding.rvDuplicateImages.adapter = adapter
            // Each bind unchecks the first image of the group, which means every group must hold
            // at least one image.
            duplicateGroup.duplicateImageCleaners[0].isChecked = false
            adapter.submitList(duplicateGroup.duplicateImageCleaners)
            // The group checkbox is restored from the shared selection set rather than stored in
            // the holder.
            binding.cbSelected.isChecked = duplicateGroup in FileListUtilCleaner.selectedGroups
            FileListUtilCleaner.fromClick = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuplicateGroupViewHolder {
        return DuplicateGroupViewHolder(
            ItemDuplicateImagesGroupCleanerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DuplicateGroupViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    override fun getItemCount(): Int {
        return groups.size
    }
}
