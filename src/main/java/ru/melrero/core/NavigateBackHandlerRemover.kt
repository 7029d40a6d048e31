/*
 * Suspend function object that takes the given handler out of the activity's navigateBackHandlers
 * by storing back what remove returns.
 */
package ru.melrero.core

internal class NavigateBackHandlerRemover(
    private val activity: ScaffoldActivity
) : suspend (NavigateBackHandler) -> Unit {

    override suspend operator fun invoke(handler: NavigateBackHandler) {
        activity.navigateBackHandlers = activity.navigateBackHandlers.remove(handler)
    }

}
