/*
 * Shows banners as clickable image tiles. ListAdapter diffs lists by banner id and equality, and
 * onBindViewHolder passes each Banner to the holder's banner setter, which loads the app image
 * with Picasso and wires the click callback.
 */
package ru.melrero.main.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.melrero.databinding.LayoutItemHomeBannerBinding
import ru.melrero.domain.common.Banner

class BannersAdapter(
    private val onBannerClick: (Banner) -> Unit,
) : ListAdapter<Banner, BannersAdapter.ViewHolder>(DiffUtils()) {

    class DiffUtils : DiffUtil.ItemCallback<Banner>() {
        /**
         * The same id means the same tile, so a banner with a changed field but the same id is
         * rebound in place.
         */
        override fun areItemsTheSame(
            oldItem: Banner,
            newItem: Banner,
        ): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Banner,
            newItem: Banner,
        ): Boolean =
            oldItem == newItem

    }

    class ViewHolder(
        private val binding: LayoutItemHomeBannerBinding,
        private val onBannerClick: (Banner) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null is ignored, leaving the previous banner and its image in place.
         */
        var banner: Banner? = null
            set(value) {
                if (value != null) {
                    field = value

                    // The image is loaded only when the banner has an app image URL; otherwise
                    // any pending load is cancelled and icon is cleared.
                    value.imageApp?.url?.let { url ->
                        Picasso.get().load(url).into(binding.icon)
                    } ?: run {
                        // Holders are recycled, so without this a load started for an earlier
                        // banner could still finish into this icon.
                        Picasso.get().cancelRequest(binding.icon)
                        binding.icon.setImageDrawable(null)
                    }

                    // The listener captures this banner and replaces the one set for any earlier
                    // banner bound to the holder.
                    binding.root.setOnClickListener {
                        onBannerClick(value)
                    }
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(
            binding =LayoutItemHomeBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onBannerClick = onBannerClick,
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.banner = getItem(position)
    }
}
