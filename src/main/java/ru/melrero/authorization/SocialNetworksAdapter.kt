package ru.melrero.authorization

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import common.library.android.inflateBy
import common.library.android.widget.scope
import common.library.core.enumValue
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.http.Url
import ru.melrero.R

/**
 * Shows sign-in icons plus an optional expand button. Clicks are reported through onItemClick
 * rather than callbacks, so only collectors that are active at click time see them.
 */
class SocialNetworksAdapter : RecyclerView.Adapter<SocialNetworksAdapter.ViewHolder>() {
  private val _onItemClick = MutableSharedFlow<Item>()
  val onItemClick: Flow<Item> get() = _onItemClick

  private var items: PersistentList<Item> = persistentListOf()

  /**
   * The whole list is replaced, so every row is rebound. No diffing is done.
   */
  fun setItems(items: PersistentList<Item>) {
    this.items = items
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  /**
   * The casts hold because the holder's class was chosen in getItemViewType from the same item at
   * this position.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when (holder) {
      is ViewHolder.SocialNetwork -> holder.bind(items[position] as Item.SocialNetwork)
      is ViewHolder.Expand -> holder.bind(items[position] as Item.ExpandButton)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    when (enumValue(ViewType::class, viewType)) {
      ViewType.ExpandButton -> ViewHolder.Expand(parent, _onItemClick)
      ViewType.SocialNetwork -> ViewHolder.SocialNetwork(parent, _onItemClick)
    }

  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is Item.SocialNetwork -> ViewType.SocialNetwork
      is Item.ExpandButton -> ViewType.ExpandButton
    }.ordinal
  }

  // The ordinal serves as the RecyclerView view type.
  enum class ViewType {
    ExpandButton, SocialNetwork
  }

  sealed class ViewHolder(container: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(container.context.inflateBy(layoutId, container)) {

    class SocialNetwork(
      container: ViewGroup,
      private val _onClick: MutableSharedFlow<Item>
    ) : ViewHolder(container, R.layout.layout_social_network) {
      fun bind(item: Item.SocialNetwork) {
        (itemView as ImageView).setImageResource(item.iconResId)
        itemView.setOnClickListener {
          // The default MutableSharedFlow has no replay and no buffer. With no collector, emit
          // returns at once and the click is dropped. If getScope() yields null, nothing is
          // emitted either.
          itemView.rootView.scope?.launch { _onClick.emit(item) }
        }
      }
    }

    class Expand(
      private val container: ViewGroup,
      private val _onClick: MutableSharedFlow<Item>
    ) : ViewHolder(container, R.layout.layout_social_network_expand) {
      fun bind(item: Item.ExpandButton) {
        itemView.setOnClickListener {
          itemView.rootView.scope?.launch { _onClick.emit(item) }
        }
      }
    }
  }

  sealed class Item {
    /**
     * As a data object, every ExpandButton emitted is the same instance and compares equal.
     */
    data object ExpandButton : Item()
    /**
     * The adapter reads only iconResId. The path and isEditable values are only carried through to
     * click collectors.
     */
    data class SocialNetwork(
      @DrawableRes val iconResId: Int,
      @Url val path: String,
      val isEditable: Boolean = true
    ) : Item()
  }

  companion object {
    /**
     * This is the only list that contains ExpandButton, as its last entry. The expanded lists have
     * no button, so they cannot expand further.
     */
    val _socialNetworkList = persistentListOf<SocialNetworksAdapter.Item>(
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_vk_40,
        path = "vkontakte",
        isEditable = true
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_ok_40,
        path = "odnoklassniki",
        isEditable = true
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_esia_40,
        path = "esia"
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_scos_40,
        path = "scos"
      ),
      Item.ExpandButton
    )

    val _socialNetworkExpandedList = persistentListOf<SocialNetworksAdapter.Item>(
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_vk_40,
        path = "vkontakte",
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_ok_40,
        path = "odnoklassniki",
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_esia_40,
        path = "esia",
        isEditable = false
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_scos_40,
        path = "scos"
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_mail_ru_40,
        path = "mail_ru"
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_yandex_40,
        path = "yandex"
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_leader_40,
        path = "leader-id"
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_rm_40,
        path = "rosmol"
      )
    )

    val _socialNetworkExpandedListWithoutGoogle = persistentListOf<SocialNetworksAdapter.Item>(
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_vk_40,
        path = "vkontakte",
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_ok_40,
        path = "odnoklassniki",
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_esia_40,
        path = "esia",
        isEditable = false
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_scos_40,
        path = "scos"
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_mail_ru_40,
        path = "mail_ru"
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_yandex_40,
        path = "yandex"
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_leader_40,
        path = "leader-id"
      ),
      Item.SocialNetwork(
        iconResId = R.drawable.ic_authorization_rm_40,
        path = "rosmol"
      )
    )
  }
}
