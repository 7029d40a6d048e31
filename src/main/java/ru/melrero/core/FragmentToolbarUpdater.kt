package ru.melrero.core

import androidx.navigation.ui.setupWithNavController

import common.library.android.FragmentLifecycleEvent
import common.library.android.widget.isGoneVisible

import kotlin.Pair
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A class responsible for updating the toolbar based on the fragment lifecycle events.
 *
 * @property updateActionBarJob Reference to the Job object responsible for updating the action bar.
 * @property activity The ScaffoldActivity object.
 * @property scope The CoroutineScope object used for launching coroutines.
 */
internal class FragmentToolbarUpdater(
    private val updateActionBarJob: Ref.ObjectRef<Job?>,
    private val activity: ScaffoldActivity,
    private val scope: CoroutineScope
) {

    /**
     * Updates the toolbar.
     *
     * Cancels the update job, clears the support action bar,
     * and updates the toolbar based on the fragment lifecycle event and the toolbar containers provided.
     *
     * @param data A Pair containing the fragment lifecycle event and the toolbar containers.
     */
    suspend operator fun invoke(data: Pair<FragmentLifecycleEvent, ScaffoldActivity.ToolbarContainers>) {
        val (event, toolbarContainers) = data
        // Cancel previous update.
        updateActionBarJob.element?.cancel()
        // Detaches the previous toolbar from the activity before the container views holding it
        // are removed below.
        activity.setSupportActionBar(null)
        // Stopped events and fragments without HasCustomToolbar give a null host, so every
        // container is hidden and emptied.
        val host = (event as? FragmentLifecycleEvent.Started)?.fragment as? HasCustomToolbar
        val toolbar = host?.onCreateCustomToolbar()
        // Find a container where we were asked to put our toolbar.
        val targetContainer = (toolbar as? HasCustomToolbar.CustomToolbar.Layout)?.let {
            toolbarContainers.getByStyle(it.style)
        }
        // Show only the target container and clear all containers.
        toolbarContainers.all.forEach {
            // Only the container matching the requested style stays visible. With no target, all
            // are hidden.
            it.isGoneVisible = it == targetContainer
            it.removeAllViews()
        }
        when (toolbar) {
            HasCustomToolbar.CustomToolbar.None -> {
                // Nothing to do here.
            }

            is HasCustomToolbar.CustomToolbar.Layout -> {
                // A Layout toolbar needs a container for its style. Throws IllegalStateException
                // if getByStyle returned null.
                val checkContainer = checkNotNull(targetContainer)
                val toolbarLayout = toolbar.onCreateView(checkContainer)
                val actualToolbar = toolbar.getToolbar(toolbarLayout)
                val appBar = toolbar.getAppBarLayout(toolbarLayout)
                // Adds the app bar layout when the toolbar layout has one, otherwise the bare
                // toolbar.
                checkContainer.addView(appBar ?: actualToolbar)
                activity.setSupportActionBar(actualToolbar)
                actualToolbar.setupWithNavController(activity.requireNavController(), activity.navigationConfiguration!!)
                // Dispatchers.Main is not immediate, so this binding may run after this call
                // returns.
                scope.launch(Dispatchers.Main) {
                    ScaffoldToolbarBinder(activity, actualToolbar, host, updateActionBarJob, appBar).bind()
                }

            }

            // The containers were already hidden and cleared above, so nothing is left to do.
            null -> {
                // No custom toolbar.
            }
        }
    }
}
