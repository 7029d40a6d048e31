package ru.melrero.core

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

/**
 * A class responsible for binding the toolbar to NavController,
 * setting up navigation and handling other associated actions.
 *
 * @property activity The ScaffoldActivity object.
 * @property toolbar The Toolbar object.
 * @property host The HasCustomToolbar object.
 * @property updateActionBarJob Reference to the Job object responsible for updating the action bar.
 * @property appBar The AppBarLayout object.
 */
internal class ScaffoldToolbarBinder(
    private val activity: ScaffoldActivity,
    private val toolbar: Toolbar,
    private val host: HasCustomToolbar?,
    private val updateActionBarJob: Ref.ObjectRef<Job?>,
    private val appBar: AppBarLayout?
) {

    /**
     * Binds the toolbar.
     *
     * Assigns the [ScaffoldActivity.requireNavController] and [ScaffoldActivity.navigationConfiguration]
     * to this toolbar.
     */
    fun bind() {
        activity.setSupportActionBar(toolbar)
        // Bind the toolbar to the NavController.
        toolbar.setupWithNavController(
            activity.requireNavController(),
            activity.navigationConfiguration!!
        )
        // Overrides the listener that setupWithNavController just set, so clicks go through
        // handleNavigationClick. It must stay after the setup call or it would be overwritten.
        toolbar.setNavigationOnClickListener {
            // Runs in the activity's lifecycleScope, so a pending click handler is cancelled when
            // the activity is destroyed.
            activity.lifecycleScope.launch {
                activity.handleNavigationClick()
            }
        }
        (host as? HasCustomDynamicToolbar<*>)?.also { dynamicHost ->
            updateActionBarJob.element = activity.lifecycleScope.launch {
                // Stored in the shared ref so the next FragmentToolbarUpdater call cancels it
                // before building another toolbar. appBar may be null here.
                ToolbarUpdater(dynamicHost, appBar, toolbar)()
            }
        }
    }
}
