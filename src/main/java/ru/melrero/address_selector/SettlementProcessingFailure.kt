/*
 * Builds a transformation that puts FailUpdate(e) on a GetSettlementProcessing state and returns
 * any other state unchanged.
 */
package ru.melrero.address_selector

internal fun settlementProcessingFailure(e: Throwable): suspend (AddressSelectorState) -> AddressSelectorState = {
    when (it) {
        is AddressSelectorState.GetSettlementProcessing -> it.updateTask(FailUpdate(e))
        else -> it
    }
}
