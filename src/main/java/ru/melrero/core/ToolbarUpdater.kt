/*
 * Keeps a toolbar in sync with a host's dynamic toolbar state, applying each emitted value to the
 * app bar and toolbar.
 */
package ru.melrero.core

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.collectLatest

internal class ToolbarUpdater(
    private val host: HasCustomToolbar,
    private val appBar: AppBarLayout?,
    private val toolbar: Toolbar
) {
    /**
     * The host must implement HasCustomDynamicToolbar or the cast throws; collectLatest cancels an
     * unfinished update when a newer value arrives.
     */
    @Suppress("EXPERIMENTAL_API_USAGE", "UNCHECKED_CAST")
    suspend operator fun invoke() {
        (host as HasCustomDynamicToolbar<*>)
            .onCustomToolbarChanged()
            .collectLatest { value ->
                (host as HasCustomDynamicToolbar<Any?>).onUpdateCustomToolbar(value, appBar, toolbar)
            }
    }
}
