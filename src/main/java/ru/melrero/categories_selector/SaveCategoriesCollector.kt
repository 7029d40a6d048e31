/*
 * Performs the category saves the screen requests and writes the outcome back into screen state.
 * Each collector takes an in-progress task and calls the overview API's saveCategories with the
 * request data. It then sends a state update marking the task successful or failed. On failure it
 * also shows a load-error message, while cancellation leaves the state as it is.
 */
package ru.melrero.categories_selector

import common.library.android.string.rString
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.api.overview.OverviewApi

internal class SaveCategoriesCollector(
    private val state: ScreenState<CategoriesSelectorState>,
    private val fragment: CategoriesSelectorFragment
) : FlowCollector<TaskActionState.InProgress<SaveCategoriesRequest>> {
    override suspend fun emit(progress: TaskActionState.InProgress<SaveCategoriesRequest>) {
        // CancellationException is caught before Throwable because Throwable would also match it
        // and would report a cancelled save as a failure.
        try {
            val request = progress.params
            fragment.api
                .overview()
                .saveCategories(
                    request.userId,
                    OverviewApi.SaveCategoriesRequest(
                        request.categories,
                        request.hasMedicalHistory,
                        request.hasDriverLicense
                    )
                )

            // The update applies only while the screen is still in SaveProcessing. Any other state
            // reached during the request is returned unchanged rather than overwritten.
            state.agent.send { if (it is CategoriesSelectorState.SaveProcessing) it.updateTaskState(ToSuccessState) else it }
        } catch (exception: CancellationException) {
            // Cancellation ends the save without reporting an error.
        } catch (exception: Throwable) {
            // Neither catch path rethrows, so a failed save does not end the collection of later
            // requests.
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            state.agent.send { if (it is CategoriesSelectorState.SaveProcessing) it.updateTaskState(ToFailState(exception)) else it }
        }
    }
}

/**
 * Follows the same steps as SaveCategoriesCollector, but saves by organization id and sends null
 * for the medical-history and driver-license flags.
 */
internal class SaveOrganizationCategoriesCollector(
    private val screenState: ScreenState<CategoriesSelectorState>,
    private val fragment: CategoriesSelectorFragment
) : FlowCollector<TaskActionState.InProgress<SaveCategoriesOrganizationRequest>> {
    override suspend fun emit(value: TaskActionState.InProgress<SaveCategoriesOrganizationRequest>) {
        try {
            val request = value.params
            fragment.api.overview().saveCategories(
                request.organizationId,
                OverviewApi.SaveCategoriesRequest(
                    request.categories,
                    null,
                    null
                )
            )
            screenState.agent.send {
                if (it is CategoriesSelectorState.SaveOrganizationProcessing) {
                    // The task becomes successful only if it is still InProgress, so a task that
                    // has already finished or been replaced is left untouched.
                    it.updateTaskState { task ->
                        if (task is TaskActionState.InProgress) task.success() else task
                    }
                } else {
                    it
                }
            }
        } catch (e: CancellationException) {
            //no-op
        } catch (e: Throwable) {
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            screenState.agent.send {
                if (it is CategoriesSelectorState.SaveOrganizationProcessing) {
                    // Follows the same InProgress-only rule and records the caught exception in
                    // the failed task.
                    it.updateTaskState { task ->
                        if (task is TaskActionState.InProgress) task.fail(e) else task
                    }
                } else {
                    it
                }
            }
        }
    }
}
