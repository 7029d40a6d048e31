/*
 * Watches the screen state and, whenever the settlement step holds an in-progress load keyed by
 * user coordinates, fetches an address suggestion and writes success or failure back into that
 * load. The function suspends for as long as the state flow keeps emitting.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.filterNotNull
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.melrero.address_selector.UserGeoCoordinates
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.getAddressSuggestionLocationData
import java.util.concurrent.CancellationException

/**
 * Загрузить данные об адресе из геоданных.
 */
internal suspend fun ScreenState<OnboardingLocationState>.loadOnboardingLocation(
    fragment: OnboardingLocationFragment
) {
    // Each emission is reduced to the settlement step's nested load state, or null for any other
    // step; repeats are dropped so one in-progress task triggers one request.
    observe()
        .map { it as? OnboardingLocationState.GetSettlementProcessing }
        .map { it?.state }
        .distinctUntilChanged()
        .filterNotNull()
        .filterIsInstance<LoadDataBySelectorState.InProgress<PersistentList<AddressResponse>, UserGeoCoordinates>>()
        .onEach { task ->
            val coordinates = task.selector
            try {
                val result = fragment.api.overview().getAddressSuggestionLocationData(
                    coordinates.coordinates
                )
                // The update checks the state it receives rather than the one captured earlier,
                // because the screen may have left the settlement step while the request ran.
                agent.send { state ->
                    if (state is OnboardingLocationState.GetSettlementProcessing) {
                        // Only a still-running task takes the result, so a task that has already
                        // finished is not overwritten.
                        state.updateTask { current ->
                            if (current is LoadDataBySelectorState.InProgress) current.success(result) else current
                        }
                    } else {
                        // Any other step is passed through unchanged.
                        state
                    }
                }
            } catch (cancel: CancellationException) {
                // Отмена загрузки не считается ошибкой.
            } catch (error: Throwable) {
                fragment.logger.warning { "Не удалось получить адрес по координатам" }
                // Records the error on the task, following the same guards as the success path.
                agent.send { state ->
                    if (state is OnboardingLocationState.GetSettlementProcessing) {
                        state.updateTask { current ->
                            if (current is LoadDataBySelectorState.InProgress) current.fail(error) else current
                        }
                    } else {
                        state
                    }
                }
            }
        }
        .collect()
}
