/*
 * Keeps the home screen's banner carousel moving by reading the first fully visible banner,
 * picking the next index and smooth-scrolling to it. It runs as a suspending loop inside the
 * fragment's own coroutine.
 */
package ru.melrero.main.home

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.melrero.domain.common.Banner

// Every 4 seconds scrolls the banner list to the next banner, wrapping around after the last one.
internal suspend fun HomeFragment.autoScrollBanners(
    banners: List<Banner>
) {
    // The loop never exits by itself: it stops only when the coroutine is cancelled, because the
    // cancellation thrown from delay is not a NullPointerException and so is not caught.
    while (true) {
        try {
            delay(4_000)
            // Stays 0 when the layout manager is not a LinearLayoutManager, so the list then
            // scrolls to index 1. A result of -1 (nothing fully visible) becomes 0 after the
            // increment.
            var position = 0
            (binding.banners.listBanners.layoutManager as? LinearLayoutManager)
                ?.apply { position = findFirstCompletelyVisibleItemPosition() }
            // Reading the position happens on the caller's dispatcher, and only the scroll itself
            // is switched to the main thread.
            withContext(Dispatchers.Main) {
                when (position) {
                    // With 3 banners, position 2 wraps to 0, and position 0 advances to 1.
                    banners.size - 1 -> position = 0
                    else -> position++
                }
                binding.banners.listBanners.smoothScrollToPosition(position)
            }
        } catch (ignored: NullPointerException) {
        }
    }
}
