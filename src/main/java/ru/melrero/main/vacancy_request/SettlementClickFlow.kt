package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Turns every settlement field click into [VacancyRequestFragment.ClickType.Settlement].
 */
internal class SettlementClickFlow(
    private val upstream: Flow<ClickEvent>,
) : Flow<VacancyRequestFragment.ClickType> by upstream.map({ VacancyRequestFragment.ClickType.Settlement })
