/*
 * Sets the filter screen's submit button text from a pair that holds a result count and whether
 * any choice is made.
 */
package ru.melrero.main.organizations

import arrow.core.Tuple2

import ru.melrero.R

internal class ApplySearchResultsLabel(
        private val fragment: OrganizationsFilterFragment
) {
    suspend fun invoke(
            tuple: Tuple2<Any, Boolean>
    ) {
        val (result, hasAnyChoice) = tuple
        // The result must be a Number. With a choice and a count of 5, the button shows the
        // results text with 5. A count of 0, or no choice, shows the empty-results text.
        if (hasAnyChoice && (result as Number).toLong() != 0L) {
            fragment.binding.filterSubmit.text = fragment.getString(
                    R.string.organizations_search_results,
                    result.toInt()
            )
        } else {
            fragment.binding.filterSubmit.text = fragment.getString(
                    R.string.organizations_search_empty_results
            )
        }
    }
}
