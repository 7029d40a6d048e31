package ru.melrero.main.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemNotificationsBinding
import ru.melrero.domain.notifications.Notification
import ru.melrero.images

/**
 * Notifications as rows of icon, title, heading and time; a tap on a row is published through
 * onClick.
 */
class NotificationsAdapter(
    private val displayFormat: DisplayFormat,
) : ListAdapter<Notification, NotificationsAdapter.ViewHolder>(DiffUtils()) {

    /**
     * One buffered slot, so a tap is kept while the collector is busy with the previous one.
     */
    private val clicks = MutableSharedFlow<Notification>(extraBufferCapacity = 1)
    val onClick: Flow<Notification>
        get() = clicks

    class ViewHolder(
        private val binding: LayoutItemNotificationsBinding,
        private val displayFormat: DisplayFormat,
        private val clicks: MutableSharedFlow<Notification>,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: Notification) {
            binding.title.text = notification.title
            binding.heading.text = notification.heading
            binding.heading.isGoneVisible = notification.heading != null
            binding.subtitle.text = displayFormat.dateAndTimeFormatter().format(notification.createAt)
            images.load(notification.icon).into(binding.image)
            binding.root.setOnClickListener { clicks.tryEmit(notification) }
        }
    }

    /**
     * A notification has no id of its own: rows match by their link and time.
     */
    private class DiffUtils : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean =
            oldItem.uri == newItem.uri && oldItem.createAt == newItem.createAt

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutItemNotificationsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        displayFormat,
        clicks,
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
