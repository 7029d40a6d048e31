package ru.melrero.address_selector

import kotlinx.collections.immutable.PersistentList

import ru.melrero.api.global.AddressResponse

// Передаёт результат поиска в задачу состояния GetSettlementProcessing, прочие состояния не меняются.
internal suspend fun AddressSelectorState.update(result: PersistentList<AddressResponse>): AddressSelectorState =
    if (this is AddressSelectorState.GetSettlementProcessing) updateTask(SuccessUpdate(result))
    else this
