/*
 * Maps RecyclerView's scroll-state constants to an enum whose entries keep their code for reverse
 * lookup.
 */
package common.library.android.widget

import androidx.recyclerview.widget.RecyclerView

enum class RecyclerViewScrollState(val code: Int) {

    Idle(code = RecyclerView.SCROLL_STATE_IDLE),

    Dragging(code = RecyclerView.SCROLL_STATE_DRAGGING),

    Settling(code = RecyclerView.SCROLL_STATE_SETTLING);

    companion object {

        /**
         * Unknown codes give null, which the scroll-state flow drops instead of emitting.
         */
        fun tryByCode(code: Int): RecyclerViewScrollState? =
            when (code) {
                RecyclerView.SCROLL_STATE_IDLE -> Idle
                RecyclerView.SCROLL_STATE_DRAGGING -> Dragging
                RecyclerView.SCROLL_STATE_SETTLING -> Settling
                else -> null
            }
    }
}
