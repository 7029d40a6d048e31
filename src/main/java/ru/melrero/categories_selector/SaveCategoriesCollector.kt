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
        // CancellationException must stay caught before Throwable, or cancellation would show the
        // error message and mark the save failed.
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

            // Reached only when saveCategories returns without throwing.
            state.agent.send { it.saveCategoriesSucceeded() }
        } catch (exception: CancellationException) {
            // Cancellation ends the save without reporting an error.
        } catch (exception: Throwable) {
            // The message is shown before the failure state is sent.
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            state.agent.send { it.saveCategoriesFailed(exception) }
        }
    }
}
