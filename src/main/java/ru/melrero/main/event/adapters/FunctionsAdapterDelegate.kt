/*
 * Callback that receives the vacancy of a tapped FunctionsAdapter card.
 */
package ru.melrero.main.event.adapters

import ru.melrero.domain.Vacancy

interface FunctionsAdapterDelegate {
    fun onFunctionClicked(function: Vacancy)
}
