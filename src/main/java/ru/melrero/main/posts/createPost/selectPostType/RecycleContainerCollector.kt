/*
 * Decides what a recycle-container click does from the motion layout state and
 * fragment.isRecycleUnitEntered().
 */
package ru.melrero.main.posts.createPost.selectPostType

import common.library.android.widget.ClickEvent
import common.library.android.widget.gone
import common.library.android.widget.invisible

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R

internal class RecycleContainerCollector(
    private val fragment: SelectPostTypeFragment,
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        with(fragment.binding) {
            when {
                // Both conditions must hold to call handleClosingDialog(false). Being at R.id.end
                // with isRecycleUnitEntered() false, or being in any other state, hides save,
                // makes the recycle button invisible and animates the layout to its start state.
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
