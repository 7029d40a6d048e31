/*
 * Shows certificate images in a RecyclerView and reports taps through two flows. A tap on the
 * image emits the certificate with its adapter position, and a tap on the download control emits
 * the certificate alone. Items are diffed by their wrapped Item value. Each bound holder writes
 * into the adapter's shared flows from a coroutine scope taken from its binding.
 */
package ru.melrero.main.profile.achievements.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import java.util.Objects
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.databinding.LayoutItemAllCertificatesBinding
import ru.melrero.images

class AllCertificatesAdapter :
    ListAdapter<AllCertificatesAdapter.Certificate, AllCertificatesAdapter.ViewHolder>(
        ItemCallbacks.of(
            EqualityComparators.value(),
            EqualityComparators.value(),
        ),
    ) {

    /**
     * Created with no replay or buffer, so an emit with no collector drops the event, and with
     * collectors it suspends until they receive it.
     */
    private val _onCardClick = MutableSharedFlow<Pair<Certificate, Int>>()
    val onCardClick: Flow<Pair<Certificate, Int>>
        get() = _onCardClick

    private val _onDownloadClick = MutableSharedFlow<Certificate>()
    val onDownloadClick: Flow<Certificate>
        get() = _onDownloadClick

    /**
     * Builds a new list on every read by copying each position, so later submitList calls don't
     * change a list that was already returned.
     */
    val currentItems: List<Certificate>
        get() {
            val list = mutableListOf<Certificate>()
            for (i in 0 until itemCount) {
                getItem(i)?.let {
                    list.add(it)
                }
            }
            return list
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutItemAllCertificatesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            _onCardClick,
            _onDownloadClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Identity and content equality both reduce to comparing item, so two wrappers around equal
     * Item values count as the same, unchanged entry when the list is diffed.
     */
    data class Certificate(val item: Item) : EqualityComparable<Certificate?>,
        EqualityContentComparable<Certificate?> {

        override fun equalTo(other: Certificate?): Boolean {
            if (other == null) {
                return false
            }
            return item == other.item
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Certificate) {
                return false
            }
            return equalTo(other)
        }

        override fun hashCode(): Int = item.hashCode()

        override fun contentEqualTo(other: Certificate?): Boolean {
            if (other == null) {
                return false
            }
            return item == other.item
        }

        /**
         * Objects.hash(item) equals 31 + item.hashCode(), so it differs from hashCode but is still
         * derived only from item.
         */
        override fun contentHashCode(): Int = Objects.hash(item)
    }

    data class Item(
        val id: Int,
        val image: Uri?,
    )

    class ViewHolder(
        private val binding: LayoutItemAllCertificatesBinding,
        private val onClick: MutableSharedFlow<Pair<Certificate, Int>>,
        private val onDownloadClick: MutableSharedFlow<Certificate>,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are replaced on every bind so that a recycled holder reports the item it now
         * shows. The click lambda reads absoluteAdapterPosition at tap time, not at bind time.
         */
        fun bind(item: Certificate) {
            binding.certificateImage.setOnClickListener {
                // If the binding has no scope, the launch is skipped and the click is lost.
                binding.scope?.launch {
                    onClick.emit(item to absoluteAdapterPosition)
                }
            }
            binding.certificateDownload.setOnClickListener {
                binding.scope?.launch {
                    onDownloadClick.emit(item)
                }
            }

            // The view is cleared first; nothing is loaded when the Uri is null.
            images.clear(binding.certificateImage)
            item.item.image?.let { image ->
                images.load(image).centerCrop().into(binding.certificateImage)
            }
        }
    }
}
