/*
 * Each scroll-progress value from the content view recolors the application toolbar and updates
 * the scroll-to-functions button.
 */
package ru.melrero.main.event

import common.library.android.widget.onScrollProgressChanged
import ru.melrero.core.ToolbarInterpolation
import ru.melrero.core.setBackgroundAndIconsColorByScroll

internal suspend fun EventFragment.observeScrollProgress() {
    // A new interpolation with a 150 px top offset is built for every progress value.
    binding.content.onScrollProgressChanged().collect { progress ->
        applicationToolbar?.setBackgroundAndIconsColorByScroll(
            progress,
            interpolation = ToolbarInterpolation.Builder()
                .setOffsetTopBeforeAnimationStartPx(150F)
                .build(),
        )
        // This runs even when applicationToolbar is null, because the safe call above skips only
        // the recoloring.
        syncScrollToFunctionsButton(progress)
    }
}
