package ru.melrero.main.vacancies

import common.library.core.variable.ScreenState
import ru.melrero.core.custom.MaterialLoaderButton

/**
 * Loads the vacancies count for each selection the Choice state asks for.
 */
internal suspend fun handleLoadingBySelector(
    state: ScreenState<VacanciesFilterState>,
    from: VacanciesFilterFragment,
    screen: VacanciesRequest,
) = VacanciesCountsLoading(state, from, screen).load()

/**
 * Loads the categories each time the DataLoading state starts loading them.
 */
internal suspend fun handlePlainLoadingFlow(
    state: ScreenState<VacanciesFilterState>,
    from: VacanciesFilterFragment,
) = PlainLoadingFlow(state, from).collect()

/**
 * The button's loader shown in place of its text.
 */
internal var MaterialLoaderButton.isLoading: Boolean
    get() = isLoaderInProgress()
    set(value) = if (value) setLoaderVisible() else setLoaderGone()
