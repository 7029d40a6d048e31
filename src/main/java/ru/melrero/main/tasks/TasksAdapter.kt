/*
 * Shows a list of tasks in a RecyclerView and reports row taps as flows. The adapter creates each
 * ViewHolder with the shared DisplayFormat and its two private MutableSharedFlows, so every row
 * emits into the same streams that collectors read through onTaskClick and onTaskDismissClick.
 * List diffing is driven by Item's two kinds of equality: identity to match rows, content to
 * decide whether a matched row is rebound.
 */
package ru.melrero.main.tasks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.android.widget.isGoneVisible
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable

import java.util.Objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemTasksTaskBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.targeted_help.Task

class TasksAdapter
constructor(private val displayFormat: DisplayFormat) : ListAdapter<TasksAdapter.Item, TasksAdapter.ViewHolder>(
        ItemCallbacks.of(
                EqualityComparators.natural(), EqualityComparators.content()
        )
) {

    // Built with default arguments, the flow has no replay and no buffer, so emit suspends until
    // every current subscriber receives the task, and a tap made while nothing collects is lost.
    private val _onTaskClick: MutableSharedFlow<Task> = MutableSharedFlow()
    val onTaskClick: Flow<Task> get() = _onTaskClick

    private val _onTaskDismissClick: MutableSharedFlow<Task> = MutableSharedFlow()
    val onTaskDismissClick: Flow<Task> get() = _onTaskDismissClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemTasksTaskBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        // The holder gets the mutable flows rather than the read-only views because it emits into
        // them.
        return ViewHolder(binding, displayFormat, _onTaskClick, _onTaskDismissClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder
    constructor(
            private val binding: LayoutItemTasksTaskBinding,
            private val displayFormat: DisplayFormat,
            internal val onTaskClick: MutableSharedFlow<Task>,
            internal val onTaskDismissClick: MutableSharedFlow<Task>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item) {
            // Listeners are reset on each bind so they capture the current item. Emitting runs in
            // a coroutine because emit suspends, and when binding.scope is null the tap does
            // nothing. The root and the details view both emit to onTaskClick.
            binding.root.setOnClickListener { binding.scope?.launch { onTaskClick.emit(item.task) } }
            binding.tasksTaskItemDetails.setOnClickListener {
                binding.scope?.launch { onTaskClick.emit(item.task) }
            }
            binding.tasksTaskItemDismiss.setOnClickListener {
                binding.scope?.launch { onTaskDismissClick.emit(item.task) }
            }

            binding.tasksTaskItemTitle.text = item.task.title

            binding.tasksTaskItemAddress.text = item.task.shortAddress

            // The formatted completeBefore date is inserted into the task_complete_before string
            // resource.
            binding.tasksTaskItemDate.text = context.getString(
                    R.string.task_complete_before,
                    displayFormat.dateFormatter().format(item.task.completeBefore)
            )

            // isGoneVisible is true only when some volunteer has the current user's identity and
            // is marked primary. With no volunteers, any() is false.
            binding.tasksTaskItemPrimary.isGoneVisible = item.task.volunteers.any {
                        it.identity == item.currentUserId && it.isPrimary
                    }

            binding.tasksTaskItemNumber.text = displayFormat.taskNumberFormatter().format(item.task.identity)
        }
    }

    // Identity equality looks only at the task; content equality also compares the current user.
    data class Item(
            val task: Task,
            val currentUserId: UserId
    ) : EqualityComparable<Item?>, EqualityContentComparable<Item?> {

        /**
         * A null item is never equal, and tasks are compared with Task's own equals.
         */
        override fun equalTo(other: Item?): Boolean = other != null && task == other.task

        /**
         * Replaces the data-class equals, so two items with the same task but different users
         * count as equal.
         */
        override fun equals(other: Any?): Boolean = other is Item && equalTo(other)

        /**
         * Hashes only the task so the hash agrees with equals, which ignores currentUserId.
         */
        override fun hashCode(): Int = task.hashCode()

        override fun contentEqualTo(other: Item?): Boolean =
                other != null && task == other.task && currentUserId == other.currentUserId

        /**
         * Hashes both fields, matching contentEqualTo.
         */
        override fun contentHashCode(): Int = Objects.hash(task, currentUserId)
    }
}
