/*
 * Shows the images of one duplicate group as rows with a thumbnail and a selection checkbox, and
 * keeps the chosen images in the shared set FileListUtilCleaner.selectedImages. Each image's
 * isChecked flag mirrors that set. A checkbox tap either removes the image from the set or goes
 * through selectImage to add it, then re-syncs the checkbox and rewrites the delete button label
 * with the selected count and total size. Row taps go to the registered OnClickListener, and the
 * first selection also redraws the whole group adapter.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ItemDuplicateImageCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateImageCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner

class DuplicateImageAdapterCleaner(
    private val context: Context,
    private val showDelete: (showDelete: Boolean) -> Unit,
    private val groupAdapter: DuplicateGroupAdapterCleaner,
    private val acbDeleteImages: AppCompatButton,
) :
    ListAdapter<DuplicateImageCleaner, DuplicateImageAdapterCleaner.DuplicateImageViewHolder>(
        diffUtilCallback
    ) {

    companion object {
        /**
         * Rows are matched by id alone. Contents compare every field, including isChecked and
         * isSimilar, so a change in check state counts as changed content and the row is bound
         * again.
         */
        private val diffUtilCallback = object : DiffUtil.ItemCallback<DuplicateImageCleaner>() {
            override fun areItemsTheSame(
                oldImage: DuplicateImageCleaner,
                newImage: DuplicateImageCleaner
            ): Boolean {
                return oldImage.id == newImage.id
            }

            override fun areContentsTheSame(
                oldImage: DuplicateImageCleaner,
                newImage: DuplicateImageCleaner
            ): Boolean {
                return oldImage.id == newImage.id &&
                        oldImage.path == newImage.path &&
                        oldImage.name == newImage.name &&
                        oldImage.mimetype == newImage.mimetype &&
                        oldImage.size == newImage.size &&
                        oldImage.dateModified == newImage.dateModified &&
                        oldImage.dateTaken == newImage.dateTaken &&
                        oldImage.finger == newImage.finger &&
                        oldImage.isValid == newImage.isValid &&
                        oldImage.isSimilar == newImage.isSimilar &&
                        oldImage.isChecked == newImage.isChecked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuplicateImageViewHolder {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches the view itself.
        return DuplicateImageViewHolder(
            ItemDuplicateImageCleanerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DuplicateImageViewHolder, position: Int) {
        val duplicateImageCleaner = getItem(position)

        if (position != RecyclerView.NO_POSITION) {
            holder.bind(duplicateImageCleaner!!)
        }
    }

    /**
     * Stays null until setOnClickListener is called, and both click handlers in the holder do
     * nothing while it is null, checkbox taps included.
     */
    private var listener: OnClickListener? = null

    inner class DuplicateImageViewHolder(val binding: ItemDuplicateImageCleanerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Marking the holder non-recyclable keeps it out of the recycled pool, so a bound row
            // view is not handed to another position while it is in use.
            setIsRecyclable(false)

            // If the image is already in the shared set, it is removed and unchecked here.
            // Otherwise selectImage adds it. The checkbox is then set from set membership, so it
            // shows the set's state whatever the raw click toggled.
            binding.cbSelected.setOnClickListener {
                val position = layoutPosition
                val duplicateImageCleaner = getItem(position)
                if (position != RecyclerView.NO_POSITION && listener != null && duplicateImageCleaner != null) {
                    if (FileListUtilCleaner.selectedImages.contains(duplicateImageCleaner)) {
                        FileListUtilCleaner.selectedImages.remove(duplicateImageCleaner)
                        duplicateImageCleaner.isChecked = false
                    } else {
                        selectImage(this, duplicateImageCleaner)
                    }

                    binding.cbSelected.isChecked = FileListUtilCleaner.selectedImages.contains(duplicateImageCleaner)
                    setDeleteText()
                }

            }

            binding.root.setOnClickListener {
                val position = layoutPosition
                val duplicateImageCleaner = getItem(position)
                if (position != RecyclerView.NO_POSITION && listener != null && duplicateImageCleaner != null) {
                    // A null name is passed as an empty string, so the listener always receives a
                    // non-null name.
                    listener!!.onImageClick(duplicateImageCleaner.name ?: "", duplicateImageCleaner)
                }
            }
        }

        /**
         * Glide loads the thumbnail straight from the path and shows ic_invalid_image_cleaner if
         * loading fails. The checkbox state comes from the shared set, not from the item's
         * isChecked flag.
         */
        fun bind(duplicateImageCleaner: DuplicateImageCleaner) {
            Glide.with(context)
                .load(duplicateImageCleaner.path)
                .error(R.drawable.ic_invalid_image_cleaner)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivDuplicateImage)

            binding.cbSelected.isChecked = FileListUtilCleaner.selectedImages.contains(duplicateImageCleaner)

        }
    }

    /**
     * Flips isChecked and keeps the set in step with it. For example, an image with isChecked
     * false gets show = true, a ticked checkbox, and is added to the set if absent. With isChecked
     * true it is unticked and removed. showDelete(true) runs in both cases.
     */
    private fun selectImage(
        duplicateImageViewHolder: DuplicateImageViewHolder,
        duplicateImageCleaner: DuplicateImageCleaner,
    ) {
        val isChecked = duplicateImageCleaner.isChecked
        val show = !isChecked
        duplicateImageViewHolder.binding.cbSelected.isChecked = show
        duplicateImageCleaner.isChecked = show

        showDelete(true)

        if (isChecked) {
            if (FileListUtilCleaner.selectedImages.contains(duplicateImageCleaner)) {
                FileListUtilCleaner.selectedImages.remove(duplicateImageCleaner)
            }
        } else {
            if (!FileListUtilCleaner.selectedImages.contains(duplicateImageCleaner)) {
                FileListUtilCleaner.selectedImages.add(duplicateImageCleaner)
            }
        }

        setDeleteText()

        // The first selection switches the group list into selection mode
        if (FileListUtilCleaner.firstTimeSelection) {
            // The flag is cleared before the group adapter is notified, so later selections skip
            // this full redraw while the flag stays false.
            FileListUtilCleaner.firstTimeSelection = false
            groupAdapter.notifyDataSetChanged()
        }
    }


    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    interface OnClickListener {
        fun onImageClick(name: String, image: DuplicateImageCleaner)
    }

    /**
     * Builds the label as the delete string, then the number of selected images, then the total
     * size from getSelectedImagesSize in brackets. For example, three selected images give a label
     * ending in "3 (" followed by that size and ")".
     */
    private fun setDeleteText() {
        acbDeleteImages.text =
            "${context.getString(R.string.delete)} ${FileListUtilCleaner.selectedImages.size} (${
                FileListUtilCleaner.getSelectedImagesSize(
                    context
                )
            })"
    }
}
