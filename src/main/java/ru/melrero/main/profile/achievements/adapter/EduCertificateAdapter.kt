/*
 * Shows educational certificates as cards with their titles and reports card taps through a flow.
 * The adapter creates one MutableSharedFlow and hands it to every ViewHolder. Each bound card
 * launches a coroutine in the binding's scope that emits its certificate, and callers collect
 * onCardClick. List diffing uses both comparators, and both compare only the wrapped Item.
 */
package ru.melrero.main.profile.achievements.adapter

import android.net.Uri
import android.os.Parcelable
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
import kotlinx.parcelize.Parcelize
import ru.melrero.databinding.LayoutItemEduCertificatesBinding

class EduCertificateAdapter : ListAdapter<EduCertificateAdapter.EduCertificate, EduCertificateAdapter.ViewHolder>(ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())) {

    /**
     * Created with no replay or buffer, so a tap emitted while nothing collects onCardClick is
     * lost.
     */
    private val _onCardClick: MutableSharedFlow<EduCertificate> = MutableSharedFlow()
    val onCardClick: Flow<EduCertificate>
        get() = _onCardClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutItemEduCertificatesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onClick = _onCardClick,
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /** ViewHolder образовательного сертификата: название и обработчик нажатия по карточке. */
    class ViewHolder(
        private val binding: LayoutItemEduCertificatesBinding,
        private val onClick: MutableSharedFlow<EduCertificate>,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EduCertificate) {
            binding.certificateEduTitle.text = item.item.title
            // The listener is replaced on every bind, so a recycled holder emits the item it now
            // shows; if binding.scope is null, the tap emits nothing.
            binding.root.setOnClickListener {
                binding.scope?.launch {
                    onClick.emit(item)
                }
            }
        }
    }

    @Parcelize
    data class EduCertificate(

        val item: Item,

        ) : EqualityComparable<EduCertificate?>, EqualityContentComparable<EduCertificate?>, Parcelable {

        /**
         * Data class equality of Item covers id, title and certificateUrl, so an edited title
         * makes a different item rather than changed content.
         */
        override fun equalTo(other: EduCertificate?): Boolean {
            if (other == null) return false
            return item == other.item
        }

        override fun contentEqualTo(other: EduCertificate?): Boolean {
            if (other == null) return false
            return item == other.item
        }

        /**
         * The hash comes from the same Item that contentEqualTo compares, so the two stay
         * consistent.
         */
        override fun contentHashCode(): Int = Objects.hash(item)
    }

    @Parcelize
    data class Item(

        val id: Int,

        val title: String,

        val certificateUrl: Uri?,

        ) : Parcelable
}
