package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.profile.Organization

/**
 * Действие. Вывод загруженного списка организаций.
 *
 * @property fragment диалог.
 *
 */
internal class OrganizationsLoaded(
    private val fragment: OrganizationSelectorFragment,
) {

    /**
     * Выполняется.
     *
     * @param loaded выбранное значение и внутреннее состояние
     * списка организаций.
     *
     */
    suspend operator fun invoke(loaded: LoadDataBySelectorState.Idle.Loaded<PersistentList<Organization>, String>) {
        // - вывод загруженного списка организаций:
        fragment.state.agent.send { agent ->
            when (agent) {
                // Ветка выбора организации:
                is OrganizationSelectorState.Choice -> {
                    // отбор организаций с непустым именем:
                    agent.setItems(
                        loaded.data.filterNot {
                            // Null and empty names are dropped, but whitespace-only names are
                            // kept. The selector goes with the items so the list matches its
                            // query.
                            it.name.isNullOrEmpty()
                        }.toPersistentList(), loaded.selector
                    )
                }
                // Остальные состояния не меняются:
                else -> {
                    // The loaded state is reset below in every case, so outside Choice these
                    // results are discarded.
                    agent
                }
            }
        }
        //  - сброс внутреннего состояния списка организаций
        // по завершении вывода:
        fragment.organizationsDataState.send { it.reset() }
    }
}
