/*
 * Shows the invalid-date alert, then resets an error state to displaying.
 */
package ru.melrero.main.requests

@Suppress("UNCHECKED_CAST")
internal class InvalidDateFilterHandler(
  private val fragment: RequestsFragment,
) {

  suspend operator fun invoke(error: RequestsFilterState.InvalidFilterError) {
    fragment.showInvalidDateFilterAlertDialog()

    fragment.state.agent.send {
      // Only an InvalidFilterError state is changed; any other state is kept as is.
      when (it) {
        is RequestsFilterState.InvalidFilterError -> it.backToDisplaying()
        else -> it
      }
    }
  }
}
