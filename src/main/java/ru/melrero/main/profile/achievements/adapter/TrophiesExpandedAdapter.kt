/*
 * Shows trophies in a RecyclerView list. Each row has a title and a circle-cropped image inside a
 * circular progress view set to the trophy's progress. Rows are diffed through Trophy's equality
 * methods. A row click goes to the delegate that was attached when that row's holder was created,
 * so attachDelegate must be called before the list creates its holders.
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
import common.library.android.widget.circularProgressImage.CircularProgressImpl
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import java.util.Objects
import kotlinx.parcelize.Parcelize
import ru.melrero.databinding.LayoutItemTrophyProgressBinding
import ru.melrero.images

class TrophiesExpandedAdapter : ListAdapter<TrophiesExpandedAdapter.Trophy,
        TrophiesExpandedAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.natural<Trophy>(),
        EqualityComparators.content<Trophy>()
    )
) {

    @Parcelize
    data class Trophy(val item: Item) : EqualityComparable<Trophy?>, EqualityContentComparable<Trophy?>, Parcelable {
        /**
         * equalTo and contentEqualTo both compare the whole Item, so a trophy with any changed
         * field, even only progress, counts as a different item rather than the same item with new
         * content.
         */
        override fun equalTo(other: Trophy?): Boolean = other != null && item == other.item

        override fun equals(other: Any?): Boolean = other is Trophy && equalTo(other)

        override fun hashCode(): Int = item.hashCode()

        override fun contentEqualTo(other: Trophy?): Boolean = other != null && item == other.item

        override fun contentHashCode(): Int = Objects.hash(item)
    }

    @Parcelize
    data class Item(
        val id: Int,
        val title: String,
        val progress: Int,
        val description: String,
        val image: Uri?
    ) : Parcelable

    class ViewHolder(
        private val binding: LayoutItemTrophyProgressBinding,
        private val trophiesExpandedAdapterDelegate: TrophiesExpandedAdapterDelegate?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every rebind of a recycled holder. Each call installs a new CircularProgressImpl
         * and a click listener that captures the current trophy, replacing the ones from the row
         * shown before.
         */
        fun bind(item: Trophy) = with(binding) {
            itemTrophyProgressImage.setCircularProgress(CircularProgressImpl())
            itemTrophyProgressTitle.setText(item.item.title)
            root.setOnClickListener {
                trophiesExpandedAdapterDelegate?.onTrophyClicked(item)
            }
            this@ViewHolder.images
                .asBitmap()
                .load(item.item.image)
                .circleCrop()
                .into(object : BitmapImageViewTarget(itemTrophyProgressImage) {
                    // After the loaded bitmap is placed in the view, progress is applied again for
                    // the same trophy.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        super.onResourceReady(resource, transition)
                        itemTrophyProgressImage.progress = item.item.progress
                    }
                })
            // Sets progress at once rather than waiting for the image load above, which may finish
            // later or not at all.
            itemTrophyProgressImage.progress = item.item.progress
        }
    }

    /**
     * Null until attachDelegate runs. Holders created while it is null keep that null and never
     * report clicks, even after a delegate is attached.
     */
    private var trophiesExpandedAdapterDelegate: TrophiesExpandedAdapterDelegate? = null

    fun attachDelegate(trophiesExpandedAdapterDelegate: TrophiesExpandedAdapterDelegate) {
        this.trophiesExpandedAdapterDelegate = trophiesExpandedAdapterDelegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutItemTrophyProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps the delegate value current at creation for its whole life.
        return ViewHolder(binding, trophiesExpandedAdapterDelegate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
