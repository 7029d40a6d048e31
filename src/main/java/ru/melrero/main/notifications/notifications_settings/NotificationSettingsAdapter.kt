/*
 * Shows notification settings in a RecyclerView list built from four row kinds: two section
 * headers and two kinds of setting rows, each wrapping a NotificationSetting. getItemViewType maps
 * each Item to a ViewType, and that ViewType's ordinal is the int view type. onCreateViewHolder
 * turns the int back into a ViewType to inflate the matching ViewHolder, and onBindViewHolder
 * casts the item to the kind that holder expects. Both setting holders share the adapter's one
 * MutableSharedFlow and emit their bound Item into it on a row click; callers collect these
 * through onNotificationCheckedClick. The adapter never changes a setting itself, so showing a new
 * state takes a newly submitted list.
 */
package ru.melrero.main.notifications.notifications_settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.recycler_view.context
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import common.library.core.EqualityComparable
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValueOf
import common.library.core.identityHashCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.databinding.LayoutItemNotificationsSettingsBinding
import ru.melrero.databinding.LayoutNotificationsSettingsTitleBinding
import ru.melrero.domain.notifications.NotificationSetting
import ru.melrero.images

class NotificationSettingsAdapter : ListAdapter<NotificationSettingsAdapter.Item, NotificationSettingsAdapter.ViewHolder>(NotificationDiffCallback()) {
    /**
     * Items carry two comparisons: equalTo decides whether two rows are the same row, and
     * contentEqualTo decides whether that row's shown data is unchanged.
     */
    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {
        data class Notifications(
            val notification: NotificationSetting
        ) : Item() {
            /**
             * Identity is the setting's type alone. For example, two Notifications with the same
             * type but isChecked true and false are equalTo but not contentEqualTo.
             */
            override fun equalTo(other: Item): Boolean =
                other is Notifications && notification.type == other.notification.type

            /**
             * equals delegates to equalTo, so equality of this data class ignores every field of
             * the setting except type.
             */
            override fun equals(other: Any?): Boolean =
                other is Notifications && equalTo(other)

            override fun hashCode(): Int = notification.hashCode()

            /**
             * Uses full NotificationSetting equality, so a change in any field, such as isChecked,
             * makes the content differ.
             */
            override fun contentEqualTo(other: Item): Boolean =
                other is Notifications && notification == other.notification

            override fun contentHashCode(): Int = notification.hashCode()
        }

        /**
         * Follows the same scheme as Notifications but is a separate kind with its own view type.
         * A Notifications and a PushNotifications with the same type are never equal, because each
         * check requires its own class.
         */
        data class PushNotifications(
            val pushNotification: NotificationSetting
        ) : Item() {
            override fun equalTo(other: Item): Boolean =
                other is PushNotifications && pushNotification.type == other.pushNotification.type

            override fun equals(other: Any?): Boolean =
                other is PushNotifications && equalTo(other)

            override fun hashCode(): Int = pushNotification.hashCode()

            override fun contentEqualTo(other: Item): Boolean =
                other is PushNotifications && pushNotification == other.pushNotification

            override fun contentHashCode(): Int = pushNotification.hashCode()
        }

        /**
         * The header singletons compare by reference, so each one only ever matches itself.
         */
        object NotificationsTitle : Item() {
            override fun equalTo(other: Item): Boolean = other === this

            override fun equals(other: Any?): Boolean = other === this

            override fun hashCode(): Int = identityHashCode()

            override fun contentEqualTo(other: Item): Boolean = other === this

            override fun contentHashCode(): Int = identityHashCode()
        }

        object PushNotificationsTitle : Item() {
            override fun equalTo(other: Item): Boolean = other === this

            override fun equals(other: Any?): Boolean = other === this

            override fun hashCode(): Int = identityHashCode()

            override fun contentEqualTo(other: Item): Boolean = other === this

            override fun contentHashCode(): Int = identityHashCode()
        }
    }

    /**
     * Shared by every setting holder created here. With the default settings there is no replay,
     * so a click emitted while nobody collects is dropped rather than stored.
     */
    private val _onNotificationCheckedClick = MutableSharedFlow<Item>()
    /**
     * Read-only view for collectors; each value is the Item of the clicked row, of either setting
     * kind.
     */
    val onNotificationCheckedClick: Flow<Item> get() = _onNotificationCheckedClick

    /**
     * The ordinals run 0 to 3 in ViewType order. For example, a PushNotificationsTitle item yields
     * 3, and onCreateViewHolder maps 3 back to a PushNotificationsTitle holder.
     */
    override fun getItemViewType(position: Int): Int = getItemViewType(getItem(position)).ordinal

    /**
     * Both setting kinds inflate the same item layout and both headers the same title layout; only
     * the holder class, and with it the bind behaviour, differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (enumValueOf<ViewType>(viewType)) {
            ViewType.Notifications -> ViewHolder.Notifications(
                LayoutItemNotificationsSettingsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                _onNotificationCheckedClick
            )
            ViewType.PushNotifications -> ViewHolder.PushNotifications(
                LayoutItemNotificationsSettingsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                _onNotificationCheckedClick
            )
            ViewType.NotificationsTitle -> ViewHolder.NotificationsTitle(
                LayoutNotificationsSettingsTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.PushNotificationsTitle -> ViewHolder.PushNotificationsTitle(
                LayoutNotificationsSettingsTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    /**
     * The casts rely on getItemViewType having chosen this holder for the item's kind; a mismatch
     * would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.Notifications -> holder.bind(getItem(position) as Item.Notifications)
            is ViewHolder.PushNotifications -> holder.bind(getItem(position) as Item.PushNotifications)
            is ViewHolder.PushNotificationsTitle -> holder.bind()
            is ViewHolder.NotificationsTitle -> holder.bind()
        }
    }

    /**
     * The null branch exists only because the parameter is nullable; it fails with
     * ContractException instead of picking a type.
     */
    private fun getItemViewType(item: Item?): ViewType = when (item) {
        is Item.Notifications -> ViewType.Notifications
        is Item.PushNotifications -> ViewType.PushNotifications
        is Item.NotificationsTitle -> ViewType.NotificationsTitle
        is Item.PushNotificationsTitle -> ViewType.PushNotificationsTitle
        null -> throw ContractException("Unsupported view type")
    }

    /**
     * Entry order defines the ordinals used as RecyclerView view types.
     */
    enum class ViewType { // todo +: обернуть в Item
        Notifications,
        PushNotifications,
        NotificationsTitle,
        PushNotificationsTitle
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class Notifications(
            private val binding: LayoutItemNotificationsSettingsBinding,
            internal val onItemCheckedClick: MutableSharedFlow<Item>
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.Notifications) {
                with(binding) {
                    // The listener is replaced on every bind, so a recycled holder emits the item
                    // it now shows, not an earlier one. When the view yields no scope, the click
                    // does nothing.
                    itemView.setOnClickListener {
                        itemView.scope?.launch {
                            onItemCheckedClick.emit(item)
                        }
                    }
                    notificationsSettingsItemTitle.text = item.notification.title
                    notificationsSettingsItemSubtitle.text = item.notification.subtitle
                    // Visibility is tied to whether subtitle is non-null, set right after the text
                    // itself.
                    notificationsSettingsItemSubtitle
                        .isGoneVisible = item.notification.subtitle != null
                    // The avatar is loaded through the images loader with a circular crop.
                    itemView.images
                        .load(item.notification.avatar)
                        .circleCrop()
                        .into(notificationsSettingsItemAvatar)
                    // The switch only mirrors isChecked from the item. The click handler does not
                    // flip it, so it changes only when an item with the new value is bound.
                    notificationsSettingsItemSwitch.isChecked = item.notification.isChecked // todo: нужно ли
                }
            }
        }

        class PushNotifications(
            private val binding: LayoutItemNotificationsSettingsBinding,
            internal val onItemCheckedClick: MutableSharedFlow<Item>
        ) : ViewHolder(binding.root) {
            /**
             * Binds the same way as Notifications.bind, but sets the listener after the fields;
             * the order does not change the result.
             */
            fun bind(item: Item.PushNotifications) {
                with(binding) {
                    notificationsSettingsItemTitle.text = item.pushNotification.title // todo +: first letter upper case
                    notificationsSettingsItemSubtitle.text = item.pushNotification.subtitle
                    notificationsSettingsItemSubtitle
                        .isGoneVisible = item.pushNotification.subtitle != null
                    itemView.images
                        .load(item.pushNotification.avatar)
                        .circleCrop()
                        .into(notificationsSettingsItemAvatar)
                    notificationsSettingsItemSwitch.isChecked = item.pushNotification.isChecked // todo: нужно ли
                    // Emits the PushNotifications item, so collectors can tell the section apart
                    // by the Item's class.
                    itemView.setOnClickListener {
                        itemView.scope?.launch {
                            onItemCheckedClick.emit(item)
                        }
                    }
                }
            }
        }

        class NotificationsTitle(
            private val binding: LayoutNotificationsSettingsTitleBinding
        ) : ViewHolder(binding.root) {
            fun bind() {
                with(binding) {
                    // The text is read from resources on each bind, using the context of the
                    // holder's view.
                    notificationsTitle.text = context.getString(R.string.notifications_settings_notification_title)
                }
            }
        }

        class PushNotificationsTitle(
            private val binding: LayoutNotificationsSettingsTitleBinding
        ) : ViewHolder(binding.root) {
            fun bind() {
                with(binding) {
                    // Uses the same title layout as NotificationsTitle, differing only in the
                    // string resource.
                    notificationsTitle.text = context.getString(R.string.notifications_settings_push_title)
                }
            }
        }
    }
}
