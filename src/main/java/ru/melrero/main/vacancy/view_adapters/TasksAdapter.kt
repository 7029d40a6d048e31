/*
 * Shows plain task titles as list rows. Diffing uses value equality for both item identity and
 * contents, so equal titles count as the same item.
 */
package ru.melrero.main.vacancy.view_adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparators
import ru.melrero.databinding.LayoutItemVacancyTaskBinding

/**
 * The vacancy's task titles, one row each.
 */
class TasksAdapter : ListAdapter<String, TasksAdapter.TaskViewHolder>(
    ItemCallbacks.of(EqualityComparators.value(), EqualityComparators.value())
) {

    /**
     * Inflated without attaching to the parent, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder =
        TaskViewHolder(LayoutItemVacancyTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TaskViewHolder(private val binding: LayoutItemVacancyTaskBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Overwrites any title left from the holder's previous use.
         */
        fun bind(title: String) {
            binding.vacancyTasksItem.text = title
        }
    }
}
