/*
 * Bottom sheet states sharing a height: Collapsed (default 379, optionally flagging a scroll to
 * the start) and Expanded (default 700).
 */
package ru.melrero.main.home.centers.map

sealed class BottomSheetState(open val height: Int) {
    data class Collapsed(
        override val height: Int = 379,
        val shouldScrollToBegin: Boolean = false
    ) : BottomSheetState(height)

    data class Expanded(override val height: Int = 700) : BottomSheetState(height)
}
