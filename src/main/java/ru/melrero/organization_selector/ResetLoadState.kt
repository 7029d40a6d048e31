package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.profile.Organization

/**
 * Действие. Сброс состояния загрузки организаций по имени.
 *
 */
internal class ResetLoadState(
) {

    /**
     * Выполняется.
     *
     * @param state состояние загрузки организаций.
     * @return сброшенное состояние загрузки организаций.
     *
     */
    suspend operator fun invoke(
        state: LoadDataBySelectorState<PersistentList<Organization>, String>
    ): LoadDataBySelectorState<PersistentList<Organization>, String> =
        state.reset()
}
