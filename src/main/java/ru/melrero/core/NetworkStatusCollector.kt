package ru.melrero.core

import common.library.android.widget.gone
import common.library.android.widget.visible

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.window.StatusBarColor

/**
 * A class that collects information about the network availability and manages the no-internet connection
 * state.
 *
 * @property activity the ScaffoldActivity instance
 */
internal class NetworkStatusCollector(private val activity: ScaffoldActivity) : FlowCollector<Boolean> {

    /**
     * Handles the emission of a new value representing the network availability status.
     *
     * @param value true if network is available, false otherwise
     */
    override suspend fun emit(value: Boolean) {
        // Each emission reapplies the whole state, so repeated values of the same status leave the
        // screen unchanged.
        if (value) {
            activity.scaffoldBinding.commonScaffoldToolbarNoInternetContainer.gone()
            // Undoes the ERROR colour from the offline branch using the default colour resolved
            // through the NavController.
            activity.restoreStatusBarColorToDefaults(activity.requireNavController())
        } else {
            activity.scaffoldBinding.commonScaffoldToolbarNoInternetContainer.visible()
            activity.setStatusBarColor(StatusBarColor.ERROR)
        }
    }

}
