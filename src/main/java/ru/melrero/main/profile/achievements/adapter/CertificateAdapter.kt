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
import ru.melrero.databinding.LayoutItemCertificatesBinding
import ru.melrero.images

/**
 * Адаптер галереи сертификатов пользователя.
 *
 * Каждый сертификат отображается картинкой, при нажатии на карточку эмитится событие [onCardClick] с парой сертификат-позиция.
 *
 * @see EqualityContentComparable сравнение по содержимому для оптимальных обновлений списка
 * @see EqualityComparable сравнение сертификатов по равенству
 */
class CertificateAdapter : ListAdapter<CertificateAdapter.Certificate, CertificateAdapter.ViewHolder>(ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())) {

    /**
     * With no replay or buffer, emit suspends until subscribers take the click, and a click made
     * while nothing collects onCardClick is dropped.
     */
    private val _onCardClick: MutableSharedFlow<Pair<Certificate, Int>> = MutableSharedFlow()
    val onCardClick: Flow<Pair<Certificate, Int>>
        get() = _onCardClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutItemCertificatesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onClick = _onCardClick,
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /** ViewHolder сертификата: превью изображения с обработчиком нажатия. */
    class ViewHolder(
        private val binding: LayoutItemCertificatesBinding,
        private val onClick: MutableSharedFlow<Pair<Certificate, Int>>,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Заполняет карточку данными [item]: загружает превью сертификата, центрирует изображение и выставляет слушатель нажатия.
         *
         * По нажатию на карточку в корутине эмитится пара (сертификат, абсолютная позиция в адаптере).
         */
        fun bind(item: Certificate) {
            itemView.images
                .load(item.item.image)
                .centerCrop()
                .into(binding.certificateImage)
            // The listener is set again on every bind because holders are reused; it captures the
            // item bound now.
            binding.certificateImage.setOnClickListener {
                // When no scope is returned the click does nothing.
                binding.scope?.launch {
                    // The position is read when the coroutine runs, not at bind, so it follows
                    // later moves; it is NO_POSITION (-1) if the holder has left the adapter by
                    // then.
                    onClick.emit(item to absoluteAdapterPosition)
                }
            }
        }
    }

    /** Обёртка сертификата для галереи.
     *
     * @see Item фактические данные (id, изображение) сертификата.
     * @see EqualityContentComparable сравнение по содержимому.
     * @see EqualityComparable сравнение по равенству.
     */
    @Parcelize
    data class Certificate(

        val item: Item,

    ) : EqualityComparable<Certificate?>, EqualityContentComparable<Certificate?>, Parcelable {

        /**
         * Identity and content both compare the whole Item (id and image), so a changed image
         * makes a different item rather than changed content.
         */
        override fun equalTo(other: Certificate?): Boolean {
            if (other == null) return false
            return item == other.item
        }

        override fun contentEqualTo(other: Certificate?): Boolean {
            if (other == null) return false
            return item == other.item
        }

        /**
         * Hashes the same field that contentEqualTo compares, so equal contents give equal hashes.
         */
        override fun contentHashCode(): Int = Objects.hash(item)
    }

    /** Фактические данные сертификата.
     *
     * Содержит id сертификата и ссылку на его изображение.
     */
    @Parcelize
    data class Item(

        val id: Int,

        val image: Uri?,

        ) : Parcelable
}
