/*
 * Shows trophies in a RecyclerView and reports taps on them as a flow. The ListAdapter diffs rows
 * with a callback built from natural and content comparators, and Trophy implements both by
 * comparing its wrapped Item. Each ViewHolder gets the adapter's one shared flow when it is
 * created. On bind, it loads the image as a circle-cropped bitmap and emits its Trophy into that
 * flow when clicked.
 */
package ru.melrero.main.profile.achievements.adapter

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

import common.library.android.widget.scope
import common.library.android.widget.circularProgressImage.CircularProgressImpl
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable

import java.util.Objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import ru.melrero.databinding.LayoutItemTrophyBinding
import ru.melrero.images

class TrophiesAdapter : ListAdapter<TrophiesAdapter.Trophy, TrophiesAdapter.ViewHolder>(
    ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {
    class ViewHolder(
        val binding: LayoutItemTrophyBinding,
        val onClick: MutableSharedFlow<Trophy>,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Trophy) {
            // A new progress implementation is set on every bind, replacing whatever a previous
            // bind of this recycled view left.
            binding.trophyImage.setCircularProgress(CircularProgressImpl())
            itemView.images
                .asBitmap()
                .load(item.item.image)
                .circleCrop()
                .into(object : BitmapImageViewTarget(binding.trophyImage) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        super.onResourceReady(resource, transition)
                        // Progress ring is shown only once the image has loaded
                        binding.trophyImage.progress = item.item.progress
                    }
                })
            // The listener is reset on each bind, so a recycled view emits the trophy it currently
            // shows. If binding.scope is null, the click is dropped.
            itemView.setOnClickListener {
                binding.scope?.launch {
                    // The flow has no replay or buffer, so emit waits for active collectors, and
                    // with none the click is lost.
                    onClick.emit(item)
                }
            }
        }
    }

    /**
     * One flow per adapter, shared by every holder, so onCardClick collectors see clicks from all
     * rows.
     */
    private val _onCardClick = MutableSharedFlow<Trophy>()
    val onCardClick: Flow<Trophy> get() = _onCardClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutItemTrophyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            _onCardClick,
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position))

    @Parcelize
    data class Item(
        val id: Int,
        val title: String,
        val description: String,
        val progress: Int,
        val image: Uri?,
    ) : Parcelable

    @Parcelize
    data class Trophy(val item: Item) : EqualityComparable<Trophy?>,
        EqualityContentComparable<Trophy?>, Parcelable {

        /**
         * Both equality checks compare the whole Item, so any field change makes two trophies
         * differ under each.
         */
        override fun equalTo(other: Trophy?): Boolean =
            other != null && this.item == other.item

        override fun hashCode() = item.hashCode()
        override fun equals(other: Any?): Boolean = other is Trophy && equalTo(other)
        override fun contentEqualTo(other: Trophy?): Boolean =
            other != null && this.item == other.item

        /**
         * Objects.hash wraps item in an array, so this differs from hashCode() although both
         * depend only on item.
         */
        override fun contentHashCode() = Objects.hash(this.item)
    }
}
