/*
 * Base for plain dialogs that logs its own visibility. onResume sends "show_" plus screenName and
 * onPause sends "hide_" plus screenName, each to both the metric manager and the analytic manager,
 * so every pause and resume pair produces matching events.
 */
package ru.melrero.core

import common.library.android.BasicDialogFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.metric.MetricManager

abstract class BaseDialogFragment(
    dependency: Kodein.MainBuilder.(BasicDialogFragment) -> Unit = {}
) : BasicDialogFragment(
    {
        dependency(this, it)
    }
) {

    abstract val screenName: String

    // Both managers are resolved by type through Kodein on first access, so bindings must exist by
    // the first onResume.
    val firebaseAnalyticManager by instance<AnalyticManager>()
    val metricManager by instance<MetricManager>()

    override fun onResume() {
        super.onResume()

        metricManager.sendSimpleEvent("show_$screenName")
        firebaseAnalyticManager.sendSimpleEvent("show_$screenName")
    }

    override fun onPause() {
        super.onPause()

        metricManager.sendSimpleEvent("hide_$screenName")
        firebaseAnalyticManager.sendSimpleEvent("hide_$screenName")
    }
}
