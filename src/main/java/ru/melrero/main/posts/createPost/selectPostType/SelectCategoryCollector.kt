/*
 * Decides what a select-category close click does, using the same rules as
 * RecycleContainerCollector.
 */
package ru.melrero.main.posts.createPost.selectPostType

import common.library.android.widget.ClickEvent
import common.library.android.widget.gone
import common.library.android.widget.invisible

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R

internal class SelectCategoryCollector(
    private val fragment: SelectPostTypeFragment,
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        with(fragment.binding) {
            when {
                // Calls handleClosingDialog(false) only at R.id.end when isRecycleUnitEntered() is
                // true. Otherwise it hides save, makes the recycle button invisible and animates
                // back to the start state.
                motionLayout.currentState == R.id.end && fragment.isRecycleUnitEntered() -> {
                    fragment.handleClosingDialog(false)
                }
                else -> {
                    this.save.gone()
                    recycleContainerRecycle.invisible()
                    motionLayout.transitionToStart()
                }
            }
        }
    }
}
