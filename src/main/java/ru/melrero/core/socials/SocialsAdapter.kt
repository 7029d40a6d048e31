/*
 * Shows a RecyclerView list that mixes social-link rows with expand rows that display a count, and
 * turns taps on them into events on two shared flows. getItemViewType maps each item's class to a
 * ViewType ordinal. onCreateViewHolder turns that int back into the enum to choose a binding and
 * holder, and onBindViewHolder casts the item at the position to the matching class. Each holder
 * receives the adapter's mutable flows and emits into them from a coroutine scope taken from its
 * binding, while collectors read the public read-only views.
 */
package ru.melrero.core.socials

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemSocialBinding
import ru.melrero.databinding.LayoutItemSocialExpandBinding
import ru.melrero.domain.SocialType
import ru.melrero.images

class SocialsAdapter(
    private val displayFormat: DisplayFormat
) : ListAdapter<SocialsAdapter.Item, SocialsAdapter.ViewHolder>(
    ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {

    /**
     * Created with the default settings: no replay and no extra buffer. An emit with no active
     * collector is lost, and with collectors it suspends until each one has received the value.
     */
    private val _onSocialClick = MutableSharedFlow<Uri>()
    private val _onExpandClick = MutableSharedFlow<Unit>()

    val onSocialClick: Flow<Uri> = _onSocialClick
    val onExpandClick: Flow<Unit> = _onExpandClick

    /**
     * In both subclasses, equalTo and contentEqualTo compare the same value. Under these checks,
     * two items are therefore never the same entry with changed content: any difference makes them
     * different entries.
     */
    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {

        data class SocialItem(val social: ru.melrero.domain.Social) : Item() {
            override fun equalTo(other: Item): Boolean = other is SocialItem && social == other.social

            override fun contentEqualTo(other: Item): Boolean = other is SocialItem && social == other.social

            override fun contentHashCode(): Int = social.hashCode()
        }

        data class ExpandItem(val count: Int) : Item() {
            override fun equalTo(other: Item): Boolean = other is ExpandItem && count == other.count

            override fun contentEqualTo(other: Item): Boolean = other is ExpandItem && count == other.count

            override fun contentHashCode(): Int = count.hashCode()
        }
    }

    /**
     * The parameter is nullable, so null needs its own branch, and any null item fails here with
     * ContractException instead of getting a holder.
     */
    private fun _getItemViewType(item: Item?): ViewType {
        return when (item) {
            is Item.SocialItem -> ViewType.Social
            is Item.ExpandItem -> ViewType.Expand
            null -> throw ContractException("Unsupported view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Social yields 0 and Expand yields 1. onCreateViewHolder decodes the int with the same
        // ViewType enum, so both sides stay consistent as long as each uses ViewType.
        return _getItemViewType(getItem(position)).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (ViewType::class.enumValue(viewType)) {
            ViewType.Social -> {
                // attachToParent is false because RecyclerView adds the holder's view to the
                // parent itself.
                val binding = LayoutItemSocialBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder.Social(binding, _onSocialClick)
            }
            ViewType.Expand -> {
                val binding = LayoutItemSocialExpandBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder.Expand(binding, displayFormat, _onExpandClick)
            }
        }
    }

    /**
     * The casts hold because the holder type was chosen by getItemViewType from the class of the
     * item at the same position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.Social -> holder.bind(getItem(position) as Item.SocialItem)
            is ViewHolder.Expand -> holder.bind(getItem(position) as Item.ExpandItem)
        }
    }

    enum class ViewType {

        Social,
        Expand
    }

    /**
     * The private constructor limits subclasses to the nested Social and Expand, so the when in
     * onBindViewHolder covers every holder.
     */
    sealed class ViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

        class Social(
            private val binding: LayoutItemSocialBinding,
            val onItemClick: MutableSharedFlow<Uri>
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.SocialItem) {
                // The listener is replaced on every bind and captures the current item, so a
                // recycled holder emits the path of its latest item. If the binding has no scope,
                // the tap emits nothing.
                itemView.setOnClickListener { binding.scope?.launch { onItemClick.emit(item.social.path) } }
                // Identities that match none of the listed types fall back to the generic web
                // icon.
                val resId = when (item.social.identity) {
                    SocialType.Youtube -> R.drawable.ic_profile_social_youtube
                    SocialType.Ok -> R.drawable.ic_profile_social_ok
                    SocialType.Vk -> R.drawable.ic_profile_social_vk
                    SocialType.Telegram -> R.drawable.ic_telegram
                    SocialType.Facebook -> R.drawable.ic_profile_social_facebook
                    SocialType.Instagram -> R.drawable.ic_profile_social_instagram
                    SocialType.Tiktok -> R.drawable.ic_profile_social_tiktok
                    else -> R.drawable.ic_web
                }
                itemView.images.load(resId).into(binding.commonSocialItem)
            }
        }

        class Expand(
            private val binding: LayoutItemSocialExpandBinding,
            private val displayFormat: DisplayFormat,
            val onExpandClick: MutableSharedFlow<Unit>
        ) : ViewHolder(binding.root) {

            fun bind(item: Item.ExpandItem) {
                // As with Social, a null binding scope means the tap is ignored. The emitted Unit
                // carries no data, so collectors only learn that an expand tap happened.
                itemView.setOnClickListener { binding.scope?.launch { onExpandClick.emit(Unit) } }
                // The number is rendered through the display format's counter formatter, not with
                // plain toString.
                binding.commonSocialExpandItem.text = displayFormat.counterFormatter().format(item.count)
            }
        }
    }
}
