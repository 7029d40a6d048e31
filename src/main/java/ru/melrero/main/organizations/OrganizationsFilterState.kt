/*
 * Keeps the organizations filter as an immutable state machine: Idle hands off to DataLoading,
 * which holds the categories load state and turns into Choice once an update yields loaded
 * categories. Choice keeps the user's picks in choiceData, private flags recording which filter
 * parts were touched, and the organizations load keyed by that choiceData. Every transition
 * returns a new value through copy, so callers must replace their stored state with the result.
 * Completed ends the flow, and its Failed variant keeps the prior Choice to return to unchanged.
 */
package ru.melrero.main.organizations

import common.library.android.string.RString
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import ru.melrero.domain.Category
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Location

/***********************************************
 * Control flow:
 * Idle
 * -> [requestDataLoading] -> DataLoading
 * -> [updateCategoriesDataState] if data loaded -> Choice
 *    or updateCategoriesDataState -> DataLoading
 * -> requests organizations by given data
 * -> successful result -> Completed.Success
 *    or failed result -> Completed.Failed with [Choice] that has same data as before
 *    (works as "Cancel" button on a "yes-no" dialog)
 * [clearFilter] resets the chosen data of Choice
***********************************************/

sealed class OrganizationsFilterState {
    data object Idle : OrganizationsFilterState() {
        /**
         * Builds an empty categories state and calls load on it at once, so this path never enters
         * DataLoading with an untouched Empty state.
         */
        fun requestDataLoading(): DataLoading = DataLoading(LoadDataPlainState.Idle.empty<PersistentSet<Category>>().load())
    }

    data class DataLoading(
        val categoriesDataState: LoadDataPlainState<PersistentSet<Category>>,
    ) : OrganizationsFilterState() {
        /**
         * Only a Failed categories state goes through its handle(); every other state is kept. The
         * result stays a DataLoading whatever handle() returns, because no Loaded check is made
         * here.
         */
        fun handleAll(): OrganizationsFilterState = copy(
            categoriesDataState = categoriesDataState.let { state ->
                if (state is LoadDataPlainState.Idle.Failed) {
                    state.handle()
                } else {
                    state
                }
            },
        )

        /**
         * Empty starts a first load and Failed retries; a state that is already loading or loaded
         * is returned as is, so repeated calls do not restart a running request.
         */
        fun retryAll(): OrganizationsFilterState = copy(
            categoriesDataState = categoriesDataState.let { state ->
                if (state is LoadDataPlainState.Idle.Empty) {
                    state.load()
                } else if (state is LoadDataPlainState.Idle.Failed) {
                    state.retry()
                } else {
                    state
                }
            },
        )

        /**
         * A Loaded result leaves DataLoading for a fresh Choice with no categories, no location,
         * VerificationStatus.All, an empty organizations state and all flags false. Any other
         * result, Failed included, stays in DataLoading so handleAll and retryAll can act on it.
         */
        fun updateCategoriesDataState(action: (LoadDataPlainState<PersistentSet<Category>>) -> LoadDataPlainState<PersistentSet<Category>>): OrganizationsFilterState {
            val newCategoriesDataState = action(categoriesDataState)
            return if (newCategoriesDataState is LoadDataPlainState.Idle.Loaded) {
                Choice(
                    allCategories = newCategoriesDataState.data,
                    choiceData = OrganizationFilterChoiceData(
                        chosenCategories = persistentSetOf(),
                        chosenLocation = null,
                        chosenVerificationStatus = VerificationStatus.All,
                    ),
                    organizationsByFilterDataState = LoadDataBySelectorState.Idle.empty(),
                    hasChosenCategory = false,
                    hasChosenLocation = false,
                    hasChosenVerificationStatus = false,
                )
            } else {
                copy(
                    categoriesDataState = newCategoriesDataState,
                )
            }
        }
    }

    /**
     * allCategories is kept so selectAllCategories can compare against the full set and copy it.
     * The three private flags back hasAnyChoice and are set by the select methods rather than
     * derived from choiceData.
     */
    data class Choice(
        // TODO: [improvement] try to get rid of this crutch
        val allCategories: PersistentSet<Category>,
        val choiceData: OrganizationFilterChoiceData,
        val organizationsByFilterDataState: LoadDataBySelectorState<Long, OrganizationFilterChoiceData>,

        private val hasChosenCategory: Boolean = false,
        private val hasChosenLocation: Boolean = false,
        private val hasChosenVerificationStatus: Boolean = false,
    ) : OrganizationsFilterState() {
        fun selectCategory(item: Category): Choice {
            val prevChosenCategories = choiceData.chosenCategories

            // Toggles the category. With {A} chosen, picking A gives {} and hasChosenCategory
            // false; with {A} chosen, picking B gives {A, B} and true.
            return if (item in choiceData.chosenCategories) {
                val newChoiceData = choiceData.copy(
                    chosenCategories = prevChosenCategories.remove(item)
                )
                copy(
                    choiceData = newChoiceData,
                    hasChosenCategory = newChoiceData.chosenCategories.isNotEmpty()
                )
            } else {
                copy(
                    choiceData = choiceData.copy(
                        chosenCategories = prevChosenCategories.add(item)
                    ),
                    hasChosenCategory = true
                )
            }
        }

        /**
         * The flag becomes true for any location, even one equal to the current one; only
         * clearFilter resets it.
         */
        fun selectLocation(location: Location): Choice = copy(
            choiceData = choiceData.copy(chosenLocation = location),
            hasChosenLocation = true,
        )

        /**
         * Picking VerificationStatus.All still sets the flag to true, so hasAnyChoice can report a
         * choice while choiceData equals the cleared defaults.
         */
        fun selectVerificationStatus(verificationStatus: VerificationStatus): Choice {
            return copy(
                choiceData = choiceData.copy(chosenVerificationStatus = verificationStatus),
                hasChosenVerificationStatus = true,
            )
        }

        /**
         * Reads only the flags, not choiceData, so the answer depends on which select calls were
         * made since the last clearFilter.
         */
        fun hasAnyChoice(): Boolean {
            return hasChosenCategory || hasChosenLocation || hasChosenVerificationStatus
        }

        fun selectAllCategories(): Choice {
            val prevChosenCategories = choiceData.chosenCategories
            // TODO: [improvement] think about how to get rid of the crutch above
            val allCategories = this.allCategories

            // Works as select-all and deselect-all. With categories {A, B} and {A} chosen, the
            // result is {A, B}; calling it again gives {}.
            return if (prevChosenCategories == allCategories) {
                copy(
                    choiceData = choiceData.copy(
                        chosenCategories = persistentSetOf()
                    ),
                    hasChosenCategory = false
                )
            } else {
                copy(
                    choiceData = choiceData.copy(
                        chosenCategories = allCategories
                    ),
                    hasChosenCategory = true
                )
            }
        }

        /**
         * Restores the defaults that DataLoading uses when it builds a Choice and clears all three
         * flags. organizationsByFilterDataState is left as it was, so it still reflects the old
         * choice until reload is called.
         */
        fun clearFilter() = copy(
            choiceData = OrganizationFilterChoiceData(
                chosenCategories = persistentSetOf(),
                chosenLocation = null,
                chosenVerificationStatus = VerificationStatus.All,
            ),
            hasChosenCategory = false,
            hasChosenLocation = false,
            hasChosenVerificationStatus = false,
        )

        /**
         * Only the organizations load state goes through the action; categories, choiceData and
         * flags are carried over unchanged.
         */
        fun updateOrganizationsDataState(
            action: (LoadDataBySelectorState<Long, OrganizationFilterChoiceData>) -> LoadDataBySelectorState<Long, OrganizationFilterChoiceData>,
        ): OrganizationsFilterState {
            return copy(
                organizationsByFilterDataState = action(organizationsByFilterDataState),
            )
        }

        fun reload(): Choice {
            // Empty, Loaded and Failed start a request with the current choiceData. A load already
            // running takes the current choiceData as its selector, so the count collector drops
            // the older choice's answer and counts this one next; any other state is left as is.
            val newOrganizationsDataState = when (val state = organizationsByFilterDataState) {
                is LoadDataBySelectorState.Idle.Empty -> state.load(choiceData)
                is LoadDataBySelectorState.Idle.Loaded -> state.reload(choiceData)
                is LoadDataBySelectorState.Idle.Failed -> state.reset().load(choiceData)
                is LoadDataBySelectorState.InProgress.Loading -> state.copy(selector = choiceData)
                is LoadDataBySelectorState.InProgress.Reloading -> state.copy(selector = choiceData)
                else -> state
            }

            return copy(
                organizationsByFilterDataState = newOrganizationsDataState,
            )
        }
    }

    sealed class Completed : OrganizationsFilterState() {
        data object Success : Completed()
        /**
         * Holds the Choice that was active before the request, so backToInput returns the same
         * picks and load state; error may be null.
         */
        data class Failed(
            private val choice: Choice,
            val error: RString?,
        ) : Completed() {
            fun backToInput(): Choice = choice
        }
    }
}
