/*
 * Reports a failed suggestion load. It logs a warning that names which kind of search failed, then
 * always shows the user one generic load-failed message.
 */
package ru.melrero.address_selector

import common.library.android.string.rString
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorRequest.Address
import ru.melrero.address_selector.AddressSelectorRequest.Country
import ru.melrero.address_selector.AddressSelectorRequest.House
import ru.melrero.address_selector.AddressSelectorRequest.Settlement
import ru.melrero.address_selector.AddressSelectorRequest.Street

internal suspend fun AddressSelectorFragment.reportLoadFailure(e: Throwable) {
    // A null request matches else and logs nothing, but the message below is still shown.
    when (request) {
        is Country -> logger.warning {
            "Ошибка поиска страны."
        }
        is Settlement -> logger.warning {
            "Ошибка поиска города."
        }
        is Address -> logger.warning {
            "Ошибка поиска адреса."
        }
        is Street -> logger.warning {
            "Ошибка поиска улицы."
        }
        is House -> logger.warning {
            "Ошибка поиска дома."
        }
        else -> {}
    }

    messageDisplay.showMessage(
        R.string.error_load_failed.rString,
    )
}
