/*
 * Shows editable video-link rows, and each holder fills its field from ItemVideo.text. Every edit
 * is checked against the YouTube, VK and VK video URL rules. Invalid input shows an error and an
 * accent tint. Valid input clears the error, restores the shade tint and passes the row's adapter
 * position and text to the AddVideoDelegate. Rows are diffed by id, and each holder captures the
 * delegate at creation, so attachDelegate must be called before rows are first created.
 */
package ru.melrero.main.profile_edit.editOrganization.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.melrero.R
import ru.melrero.core.validation.SocialsValidation
import ru.melrero.databinding.LayoutItemAddVideoBinding

class AddVideoAdapter : ListAdapter<ItemVideo, AddVideoAdapter.ViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<ItemVideo>() {
            override fun areItemsTheSame(oldItem: ItemVideo, newItem: ItemVideo): Boolean {
                // Rows match by id alone, so an entry whose text changed but whose id stayed the
                // same rebinds the same row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ItemVideo, newItem: ItemVideo): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var delegate: AddVideoDelegate? = null

    fun attachDelegate(delegate: AddVideoDelegate) {
        this.delegate = delegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemAddVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            delegate
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.video = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemAddVideoBinding,
        private val delegate: AddVideoDelegate?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps the listener added on the last bind so that the next bind can remove it first.
         */
        private var watcher: TextWatcher? = null

        var video: ItemVideo? = null
            set(value) {
                value ?: return
                field = value

                // Without this removal each rebind would stack another watcher on the same field,
                // and every edit would reach the delegate once per stacked watcher.
                watcher?.let { binding.link.removeTextChangedListener(it) }

                // When text is null, the field is cleared. The prefill is set
                // before the listener below is added, so that listener does not fire for it.
                binding.link.setText(value.text ?: "")

                watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Text is valid if any one of the three checks passes. For example, a VK
                        // video link fails the YouTube check but passes the third one, so it is
                        // reported.
                        if (!SocialsValidation.isValidYoutubeUrl(s.toString()) &&
                            !SocialsValidation.isValidVkUrl(s.toString()) &&
                            !SocialsValidation.isValidVkVideoUrl(s.toString())
                        ) {
                            binding.linkContainer.error = binding.root.context.getString(R.string.profile_edit_socials_youtube_or_vk_not_valid)
                            binding.link.background.setTint(
                                ResourcesCompat.getColor(binding.root.resources, R.color.color_accent_background, null)
                            )
                        } else {
                            binding.linkContainer.error = ""
                            binding.link.background.setTint(
                                ResourcesCompat.getColor(binding.root.resources, R.color.color_shade, null)
                            )
                            // Only valid text reaches the delegate. The position is read when the
                            // edit happens, so it follows moves made after the bind.
                            delegate?.onVideoInput(absoluteAdapterPosition, s.toString())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }.also { binding.link.addTextChangedListener(it) }
            }
    }
}
