/*
 * On an Idle state, sends RequestDataLoadingOnIdle with the dialog's request to the state agent so
 * that loading starts.
 */
package ru.melrero.categories_selector

internal class IdleStateHandler(
    private val fragment: CategoriesSelectorFragment,
    private val request: CategoriesSelectorRequest
) : suspend (CategoriesSelectorState.Idle) -> Unit {
    override suspend fun invoke(ignore: CategoriesSelectorState.Idle) {
        fragment.state.agent.send(RequestDataLoadingOnIdle(request))
    }
}
