/*
 * Shows a list of Course items in a RecyclerView and reports button taps as a flow. Each holder
 * gets the same shared flow, so taps from every row go into _onItemClick and callers collect
 * onItemClick. bind fills the label, title and subtitle from the course and sets their visibility
 * each time.
 */
package ru.melrero.main.home.courses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.gone
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.visible
import common.library.core.EqualityComparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.databinding.LayoutItemHomeCourseBinding
import ru.melrero.domain.courses.Course
import ru.melrero.domain.courses.CourseType

class CoursesAdapter : ListAdapter<Course, CoursesAdapter.ViewHolder>(
    ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {

    /**
     * Has no replay or buffer, so emit suspends until collectors take the value, and a tap made
     * while nothing collects is dropped.
     */
    private val _onItemClick = MutableSharedFlow<Course>()
    val onItemClick: Flow<Course> = _onItemClick

    init {
        // Delays restoring saved layout state, such as scroll position, until the adapter holds
        // items, so it is not spent on the empty list shown before submitList.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemHomeCourseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding, _onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: LayoutItemHomeCourseBinding,
        val onClick: MutableSharedFlow<Course>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Course) {
            val type = item.type
            when (type) {
                // Every branch sets visibility because a recycled holder keeps its previous
                // course's state; for example, a label shown for BASE would stay visible for the
                // next row unless null or UNDEFINED hides it.
                null -> binding.homeCourseItemLabel.gone()

                CourseType.BASE -> {
                    binding.homeCourseItemLabel.visible()
                    binding.homeCourseItemLabel.text = type.typeName
                    binding.homeCourseItemLabel.setTextColor(
                        binding.root.resources.getColor(R.color.color_green, null)
                    )
                }

                CourseType.ADVANCED -> {
                    binding.homeCourseItemLabel.visible()
                    binding.homeCourseItemLabel.text = type.typeName

                    binding.homeCourseItemLabel.setTextColor(
                        binding.root.resources.getColor(R.color.color_yellow, null)
                    )
                }

                CourseType.UNDEFINED -> binding.homeCourseItemLabel.gone()
            }

            if (item.name != null) {
                binding.homeCourseItemTitle.visible()
                binding.homeCourseItemTitle.text = item.name
            } else {
                binding.homeCourseItemTitle.gone()
            }

            if (item.annotation != null) {
                binding.homeCourseItemSubtitle.visible()
                binding.homeCourseItemSubtitle.text = item.annotation
            } else {
                binding.homeCourseItemSubtitle.gone()
            }

            // Set again on every bind so the listener captures the current item; when
            // binding.scope is null the tap emits nothing.
            binding.homeCourseItemButton.setOnClickListener {
                binding.scope?.launch { onClick.emit(item) }
            }
        }
    }
}
