/*
 * A state-to-state function that completes a running address load with the stored address list;
 * the update() extension applies it to GetSettlementProcessing through updateTask.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.collections.immutable.PersistentList

import ru.melrero.api.global.AddressResponse

/**
 * Завершает выполняющуюся загрузку адресов успешным результатом.
 */
class SuccessUpdate(private val result: PersistentList<AddressResponse>): (LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>) -> LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates> {

    /**
     * Only InProgress becomes success; other states are returned unchanged, so a finished load is
     * not overwritten.
     */
    override fun invoke(state: LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>): LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates> =
        if (state is LoadDataBySelectorState.InProgress) state.success(result)
        else state
}
