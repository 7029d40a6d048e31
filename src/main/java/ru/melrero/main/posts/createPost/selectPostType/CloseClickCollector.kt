/*
 * Handles each click by calling handleClosingDialog(true) on the owning fragment and ignores the
 * event's contents.
 */
package ru.melrero.main.posts.createPost.selectPostType

import common.library.android.widget.ClickEvent

import kotlinx.coroutines.flow.FlowCollector

internal class CloseClickCollector(
    private val fragment: SelectPostTypeFragment,
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        fragment.handleClosingDialog(true)
    }
}
