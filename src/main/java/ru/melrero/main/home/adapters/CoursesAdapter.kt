/*
 * Shows a paged list of courses, each with a coloured type label, a title, a subtitle and a
 * button. PagingDataAdapter supplies items to onBindViewHolder, which substitutes a placeholder
 * course for positions not yet loaded and then calls bind. Button clicks go into one shared flow
 * owned by the adapter and exposed read-only as onItemClick, so callers collect clicks instead of
 * passing a callback in.
 */
package ru.melrero.main.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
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
import ru.melrero.domain.courses.CourseData
import ru.melrero.domain.courses.CourseId
import ru.melrero.domain.courses.CourseType

internal class CoursesAdapter :
    PagingDataAdapter<Course, CoursesAdapter.ViewHolder>(
        ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
    ) {

    /**
     * Has no replay or buffer. With no collector, a click is dropped; with collectors, emit
     * suspends until each one has received the course.
     */
    private val _onItemClick = MutableSharedFlow<Course>()
    val onItemClick: Flow<Course>
        get() = _onItemClick

    inner class ViewHolder(private val binding: LayoutItemHomeCourseBinding, private val _onClick: MutableSharedFlow<Course>) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Course) {
            binding.apply {
                // On every bind each view is either shown and filled or hidden, because a recycled
                // holder still carries the previous course's state. A null type hides the label in
                // the same way as UNDEFINED.
                item.type?.let { type ->
                    when (type) {
                        CourseType.BASE -> {
                            homeCourseItemLabel.visible()
                            homeCourseItemLabel.text = type.typeName
                            homeCourseItemLabel.setTextColor(
                                root.resources.getColor(R.color.color_green, null)
                            )
                        }

                        CourseType.ADVANCED -> {
                            homeCourseItemLabel.visible()
                            homeCourseItemLabel.text = type.typeName
                            homeCourseItemLabel.setTextColor(
                                root.resources.getColor(R.color.color_yellow, null)
                            )
                        }

                        CourseType.UNDEFINED -> homeCourseItemLabel.gone()
                    }
                } ?: homeCourseItemLabel.gone()

                item.name?.let {
                    homeCourseItemTitle.visible()
                    homeCourseItemTitle.text = it
                } ?: homeCourseItemTitle.gone()

                item.annotation?.let {
                    homeCourseItemSubtitle.visible()
                    homeCourseItemSubtitle.text = it
                } ?: homeCourseItemSubtitle.gone()

                // If binding.scope is null, the safe call skips launch and the click does nothing.
                // Otherwise emit runs in that scope.
                homeCourseItemButton.setOnClickListener {
                    this@ViewHolder.binding.scope?.launch {
                        _onClick.emit(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutItemHomeCourseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            _onClick = _onItemClick
        )
    }

    /**
     * A placeholder still gets a working button, and its click emits the placeholder course built
     * with id -1.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items not yet loaded are bound as an empty placeholder course
        holder.bind(getItem(position) ?: Course.restore(
            CourseData(CourseId.restore(-1), null, null, null)
        ))
    }
}
