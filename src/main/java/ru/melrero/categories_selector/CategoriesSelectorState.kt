/*
 * Models the category selection screen as an immutable state machine in which each method returns
 * the next state instead of changing the current one. Idle starts loading the categories.
 * DataLoading turns a loaded set into Choice, seeded from the request, or turns a failure into
 * Completed.LoadingFailed. Choice edits the chosen set and two yes/no inputs, then starts one of
 * two save tasks. Their processing states end in Completed.Success, or in Completed.Failed, which
 * keeps the Choice so editing can resume. Async results arrive through the update methods, which
 * apply a caller-supplied transformation to the current inner state.
 */
package ru.melrero.categories_selector

import arrow.core.some

import common.library.android.input.InputElement
import common.library.android.string.RString
import common.library.core.EqualityComparators
import common.library.core.collection.create
import common.library.core.orFalse
import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.Category
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.UserId

internal sealed class CategoriesSelectorState {

    public data object Idle : CategoriesSelectorState() {

        /**
         * Creates an empty load state and calls load on it at once, so the first DataLoading is
         * already loading.
         */
        public fun requestDataLoading(request: CategoriesSelectorRequest): DataLoading =
            DataLoading(
                categoriesDataState = LoadDataPlainState.Idle.empty<PersistentSet<Category>>().load(),
                request = request
            )
    }

    public data class DataLoading(
        val categoriesDataState: LoadDataPlainState<PersistentSet<Category>>,
        private val request: CategoriesSelectorRequest
    ) : CategoriesSelectorState() {

        /**
         * Only a Failed inner state changes, through handle(); every other inner state is copied
         * unchanged, so calling this while loading has no effect.
         */
        public fun handleAll(): CategoriesSelectorState =
            when (val state = categoriesDataState) {
                is LoadDataPlainState.Idle.Failed -> copy(categoriesDataState = state.handle())
                else -> copy(categoriesDataState = state)
            }

        /**
         * Empty starts a first load and Failed starts a retry; a load already in progress or
         * finished is kept as it is.
         */
        public fun retryAll(): CategoriesSelectorState =
            when (val state = categoriesDataState) {
                is LoadDataPlainState.Idle.Empty -> copy(categoriesDataState = state.load())
                is LoadDataPlainState.Idle.Failed -> copy(categoriesDataState = state.retry())
                else -> copy(categoriesDataState = state)
            }

        /**
         * The result of the transformation decides whether the screen stays in DataLoading or
         * leaves it.
         */
        public fun updateCategoriesDataState(
            action: (LoadDataPlainState<PersistentSet<Category>>) -> LoadDataPlainState<PersistentSet<Category>>
        ): CategoriesSelectorState {
            val newState: LoadDataPlainState<PersistentSet<Category>> = action(categoriesDataState)
            return when {
                // allCategories takes the loaded set, while the preselection and both flags come
                // from the request. Each flag is wrapped as an original input compared by value,
                // so a request with hasDriverLicence = true starts with an original value of true.
                newState is LoadDataPlainState.Idle.Loaded -> Choice(
                    allCategories = newState.data,
                    chosenCategories = request.selectedCategories,
                    hasMedicalHistory = InputElement.ofOriginal(
                        request.hasMedicalHistory.some(),
                        EqualityComparators.value()
                    ),
                    hasDriverLicence = InputElement.ofOriginal(
                        request.hasDriverLicence.some(),
                        EqualityComparators.value()
                    ),
                    request = request
                )
                // The error becomes a message and the request is dropped, so LoadingFailed offers
                // no way back to loading.
                newState is LoadDataPlainState.Idle.Failed ->
                    Completed.LoadingFailed(error = ErrorMessages.ofException(newState.error))

                else -> copy(categoriesDataState = newState)
            }
        }
    }

    /**
     * Holds the editable selection; every method here returns a new Choice and leaves request
     * untouched.
     */
    public data class Choice(
        val allCategories: PersistentSet<Category>,
        val chosenCategories: PersistentSet<Category>,
        val hasMedicalHistory: InputElement<Boolean>,
        val hasDriverLicence: InputElement<Boolean>,
        val request: CategoriesSelectorRequest
    ) : CategoriesSelectorState() {

        /**
         * chosenCategories is a persistent set, so adding a category already chosen, or removing
         * one not chosen, leaves the set as it was.
         */
        public fun addCategory(item: Category): Choice =
            copy(chosenCategories = chosenCategories.add(item))

        public fun removeCategory(item: Category): Choice =
            copy(chosenCategories = chosenCategories.remove(item))

        // An empty input becomes false, a filled one is toggled.
        public fun checkMedicalHistory(): Choice =
            copy(
                hasMedicalHistory = when (val element = hasMedicalHistory) {
                    is InputElement.NonEmpty -> element.valid(!element.data)
                    else -> element.valid(false)
                }
            )

        /**
         * Same rule as checkMedicalHistory: an empty input becomes false and a filled one is
         * inverted.
         */
        public fun checkDriverLicence(): Choice =
            copy(
                hasDriverLicence = when (val element = hasDriverLicence) {
                    is InputElement.NonEmpty -> element.valid(!element.data)
                    else -> element.valid(false)
                }
            )

        /**
         * Builds the save request from the current choice and starts the task immediately.
         * Category ids are folded into a collection made by create from chosenCategories. A flag
         * input without data is sent as false.
         */
        public fun saveProcessing(userId: UserId): CategoriesSelectorState =
            SaveProcessing(
                choice = this,
                taskState = TaskActionState.Idle.awaiting<SaveCategoriesRequest>()
                    .execute(
                        SaveCategoriesRequest(
                            categories = chosenCategories.fold(chosenCategories.create()) { ids, category ->
                                ids.add(category.id)
                            },
                            hasMedicalHistory = hasMedicalHistory.tryGetData().orNull().orFalse(),
                            hasDriverLicense = hasDriverLicence.tryGetData().orNull().orFalse(),
                            userId = userId
                        )
                    )
            )

        /**
         * The organization save sends only the category ids and the organization id; the two flags
         * in this Choice are not sent.
         */
        public fun saveProcessing(organizationId: OrganizationId): CategoriesSelectorState =
            SaveOrganizationProcessing(
                choice = this,
                taskState = TaskActionState.Idle.awaiting<SaveCategoriesOrganizationRequest>()
                    .execute(
                        SaveCategoriesOrganizationRequest(
                            categories = chosenCategories.fold(chosenCategories.create()) { ids, category ->
                                ids.add(category.id)
                            },
                            organizationId = organizationId
                        )
                    )
            )
    }

    /**
     * Keeps the Choice it was started from so that a failed save can return to it.
     */
    public data class SaveProcessing(
        private val choice: Choice,
        val taskState: TaskActionState<SaveCategoriesRequest>
    ) : CategoriesSelectorState() {

        /**
         * Success drops the choice. Fail becomes Completed.Failed with the error message and the
         * kept choice. Any other task state, such as one still running, stays in SaveProcessing
         * with the new task state.
         */
        public fun updateTaskState(
            action: (TaskActionState<SaveCategoriesRequest>) -> TaskActionState<SaveCategoriesRequest>
        ): CategoriesSelectorState {
            val newState: TaskActionState<SaveCategoriesRequest> = action(taskState)
            return when (newState) {
                is TaskActionState.Idle.Completed.Success -> Completed.Success
                is TaskActionState.Idle.Completed.Fail ->
                    Completed.Failed(error = ErrorMessages.ofException(newState.error), choice = choice)

                else -> copy(taskState = newState)
            }
        }
    }

    public data class SaveOrganizationProcessing(
        private val choice: Choice,
        val taskState: TaskActionState<SaveCategoriesOrganizationRequest>
    ) : CategoriesSelectorState() {

        /**
         * Maps outcomes exactly as SaveProcessing.updateTaskState does, but for the organization
         * request.
         */
        public fun updateTaskState(
            action: (TaskActionState<SaveCategoriesOrganizationRequest>) -> TaskActionState<SaveCategoriesOrganizationRequest>
        ): CategoriesSelectorState {
            val newState: TaskActionState<SaveCategoriesOrganizationRequest> = action(taskState)
            return when (newState) {
                is TaskActionState.Idle.Completed.Success -> Completed.Success
                is TaskActionState.Idle.Completed.Fail ->
                    Completed.Failed(error = ErrorMessages.ofException(newState.error), choice = choice)

                else -> copy(taskState = newState)
            }
        }
    }

    /**
     * Final states; only Failed has a way onward.
     */
    public sealed class Completed : CategoriesSelectorState() {

        public data object Success : Completed()

        /**
         * error is nullable, so the screen may have no message to show.
         */
        public data class LoadingFailed(val error: RString?) : Completed()

        public data class Failed(private val choice: Choice, val error: RString?) : Completed() {

            /**
             * Returns the same Choice held when saving started, so the user's selection and flags
             * survive a failed save.
             */
            public fun backToInput(): Choice = choice
        }
    }
}
