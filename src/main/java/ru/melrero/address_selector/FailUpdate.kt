/*
 * A state-to-state function that ends a running address load with the stored error, ready to pass
 * wherever such an update is applied.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.collections.immutable.PersistentList

import ru.melrero.api.global.AddressResponse

/**
 * Завершает выполняющуюся загрузку адресов ошибкой.
 */
class FailUpdate(private val error: Throwable): (LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>) -> LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates> {

    /**
     * Only InProgress is failed; other states are returned unchanged, so a finished load keeps its
     * outcome.
     */
    override fun invoke(state: LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>): LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates> =
        if (state is LoadDataBySelectorState.InProgress) state.fail(error)
        else state
}
