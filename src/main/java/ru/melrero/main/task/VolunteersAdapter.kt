/*
 * Shows a list of users as rows with a name, a subtitle and a round avatar, and turns row taps
 * into a flow. The adapter hands its one shared flow to every holder it creates. Each holder emits
 * its bound user into that flow when tapped, and callers collect onItemClick.
 */
package ru.melrero.main.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.isGoneVisible
import common.library.core.EqualityComparators
import common.library.core.formatFullEastern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.databinding.LayoutItemTaskVolunteerBinding
import ru.melrero.domain.targeted_help.User
import ru.melrero.images

class VolunteersAdapter :
    ListAdapter<User, VolunteersAdapter.ViewHolder>(
        ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
    ) {

    /**
     * Read-only view of the tap events. The shared flow has no replay or buffer, so a tap emitted
     * while nothing collects is dropped.
     */
    val onItemClick: Flow<User> get() = _onItemClick
    private val _onItemClick = MutableSharedFlow<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemTaskVolunteerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), _onItemClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: LayoutItemTaskVolunteerBinding,
        private val onItemClick: MutableSharedFlow<User>,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: User) {
            // The listener is set again on every bind, so a recycled holder emits the user it
            // shows now and not an earlier one. If scope is null, the tap is ignored.
            binding.root.setOnClickListener {
                binding.scope?.launch {
                    onItemClick.emit(item)
                }
            }
            binding.taskVolunteerItemName.text = item.name.formatFullEastern()
            binding.taskVolunteerItemSubtitle.isGoneVisible = item.isPrimary
            images.load(item.avatar)
                .circleCrop()
                .into(binding.taskVolunteerItemAvatar)
        }
    }
}
