/*
 * Renders each loading state of the center services on the fragment.
 */
package ru.melrero.main.home.centers

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.domain.dobro_center.CenterService

/** Отрисовывает состояние загрузки и данные услуг центра */
internal class LoadingStateCollector(
    private val fragment: CentersFragment
) : FlowCollector<LoadableUiState<CenterService>> {
    override suspend fun emit(state: LoadableUiState<CenterService>) {
        // Останавливаем SwipeRefresh, когда обновление завершено
        if (!state.refreshing) fragment.swipeRefreshLayout.isRefreshing = false

        // A full-screen error keeps the placeholder shown but static: initialLoading false with an
        // error gives isLoading true and animateShimmer false.
        fragment.renderLoadingState(
            isLoading = state.initialLoading || state.fullScreenError != null,
            animateShimmer = state.initialLoading
        )

        // Without data, the lists keep what they last showed.
        state.data?.let { centerService ->
            fragment.setRequestServices(centerService)
            fragment.setNearbyService(fragment.resolveNearbyService(centerService))
            fragment.setAvailableServices(centerService)
        }
    }
}
