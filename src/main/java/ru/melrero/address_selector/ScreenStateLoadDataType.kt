package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState

import kotlin.Pair

import kotlinx.collections.immutable.PersistentList

import org.kodein.di.TypeReference

import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.OverviewApi

/**
 * Ссылка на тип [ScreenState] для получения зависимости из Kodein
 */
internal object ScreenStateLoadDataType :
    TypeReference<ScreenState<LoadDataBySelectorState<
            PersistentList<AddressResponse>,
            Pair<String, PersistentList<OverviewApi.AddressSuggestionBody.Location>>
            >>>()
