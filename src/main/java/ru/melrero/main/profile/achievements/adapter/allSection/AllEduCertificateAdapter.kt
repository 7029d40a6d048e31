/*
 * Shows education certificates as a list of titled cards and publishes each card tap on a shared
 * flow instead of calling a listener. Every holder gets the same MutableSharedFlow from the
 * adapter. It emits the tapped certificate in a coroutine launched from the binding's scope, and
 * callers collect onCardClick. Diffing relies on EduCertificate's equality methods, which compare
 * the whole Item.
 */
package ru.melrero.main.profile.achievements.adapter.allSection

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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.databinding.LayoutItemEduCertificatesBinding

class AllEduCertificateAdapter : ListAdapter<AllEduCertificateAdapter.EduCertificate,
        AllEduCertificateAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.natural<EduCertificate>(),
        EqualityComparators.content<EduCertificate>()
    )
) {
    /**
     * Data-class equality covers id, title and url, so a changed url also makes a certificate a
     * new item.
     */
    data class Item(
        val id: Int,
        val title: String,
        val url: Uri?
    )

    data class EduCertificate(
        val item: Item
    ) : EqualityComparable<EduCertificate?>, EqualityContentComparable<EduCertificate?> {
        override fun equalTo(other: EduCertificate?): Boolean = other != null && item == other.item

        override fun equals(other: Any?): Boolean = other is EduCertificate && equalTo(other)

        override fun hashCode(): Int = item.hashCode()

        override fun contentEqualTo(other: EduCertificate?): Boolean = other != null && item == other.item

        override fun contentHashCode(): Int = Objects.hash(item)
    }

    /**
     * Created with no replay and no buffer. emit suspends until every current collector has taken
     * the value, and a tap made while nobody collects is dropped.
     */
    private val _onCardClick = MutableSharedFlow<EduCertificate>()
    /**
     * Exposed read-only, so outside code can collect taps but not emit them.
     */
    val onCardClick: Flow<EduCertificate> get() = _onCardClick

    class ViewHolder(
        private val binding: LayoutItemEduCertificatesBinding,
        private val onClick: MutableSharedFlow<EduCertificate>
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EduCertificate) = with(binding) {
            certificateEduTitle.setText(item.item.title)
            root.setOnClickListener {
                // If the binding has no scope, nothing is launched and the tap is not emitted.
                binding.scope?.launch {
                    onClick.emit(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemEduCertificatesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // All holders share this one flow, so taps from every row arrive on the same onCardClick
        // stream.
        return ViewHolder(binding, _onCardClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
