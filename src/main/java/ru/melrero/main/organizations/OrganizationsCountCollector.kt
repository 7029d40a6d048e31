package ru.melrero.main.organizations

import common.library.android.string.rString
import common.library.core.collection.create
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.CategoryId

/**
 * [FlowCollector], запрашивающий у бэкенда число организаций, подпадающих под переданный выбор фильтра,
 * и обновляющий [OrganizationsFilterState.Choice.organizationsByFilterDataState] результатом вызова.
 *
 * При ошибке в лог пишется предупреждение, пользователю показывается сообщение,
 * а состояние загрузки переводится в ошибку. Отмена корутины молча завершает обработку.
 */
internal class OrganizationsCountCollector(
    private val state: ScreenState<OrganizationsFilterState>,
    private val fragment: OrganizationsFilterFragment,
    otherFragment: OrganizationsFilterFragment,
) : FlowCollector<LoadDataBySelectorState.InProgress<Long, OrganizationFilterChoiceData>> {

    /**
     * Runs once per emitted InProgress value; its selector holds the filter choice sent to the
     * request.
     */
    override suspend fun emit(value: LoadDataBySelectorState.InProgress<Long, OrganizationFilterChoiceData>) {
        try {
            val data = value.selector
            var categoryIds: PersistentSet<CategoryId> = data.chosenCategories.create()
            // Duplicate category ids collapse, since the result is a set.
            for (category in data.chosenCategories) {
                categoryIds = categoryIds.add(category.id)
            }
            val organizationsCountByFilter = fragment.dobroApi.overview().getOrganizations(
                1,
                categoryIds,
                data.chosenLocation,
                data.chosenVerificationStatus,
            ).meta.totalItems
            // The state may have changed while the request was running. The count is applied only
            // if it is still Choice and still loading this request's choice; otherwise the current
            // state is kept unchanged.
            state.agent.send { current ->
                if (current is OrganizationsFilterState.Choice) {
                    val dataState = current.organizationsByFilterDataState
                    current.copy(
                        organizationsByFilterDataState = if (dataState is LoadDataBySelectorState.InProgress && dataState.selector == value.selector) {
                            dataState.success(organizationsCountByFilter)
                        } else {
                            dataState
                        },
                    )
                } else {
                    current
                }
            }
        } catch (e: CancellationException) {
            // Must stay before the Throwable branch, or cancellation would show an error message
            // and mark loading as failed.
            return
        } catch (e: Throwable) {
            fragment.logger.warning { "Failed to load organizations count" }
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            // Same guard as on success: only a Choice that is still loading this choice is marked
            // failed.
            state.agent.send { current ->
                if (current is OrganizationsFilterState.Choice) {
                    val dataState = current.organizationsByFilterDataState
                    current.copy(
                        organizationsByFilterDataState = if (dataState is LoadDataBySelectorState.InProgress && dataState.selector == value.selector) {
                            dataState.fail(e)
                        } else {
                            dataState
                        },
                    )
                } else {
                    current
                }
            }
        }
    }
}
