/*
 * Names the Kodein type reference for a screen state that loads a persistent list of
 * AddressResponse through a selector.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.TypeReference
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.OverviewApi

/**
 * The selector is a String paired with a persistent list of suggestion-body locations.
 */
typealias AddressSelectorLoadDataStateType = TypeReference<
        ScreenState<
                LoadDataBySelectorState<
                        PersistentList<AddressResponse>,
                        Pair<String, PersistentList<OverviewApi.AddressSuggestionBody.Location>>
                        >
                >
        >
