package ru.melrero.organization_selector

import common.library.android.widget.TextChangedEvent
import common.library.android.widget.isGoneVisible
/**
 * Действие. Изменение данных в поле поиска организации.
 *
 * @property fragment диалог.
 *
 */
internal class SearchInputChanged(
    private val fragment: OrganizationSelectorFragment,
) {

    /**
     * Выполняется.
     *
     * @param event событие изменения данных в поле поиска
     * организации.
     *
     */
    suspend operator fun invoke(event: TextChangedEvent) {
        // The apply button shows only while the text has a non-whitespace character. The branch
        // below tests the same condition, so the two agree.
        fragment.binding.organizationSelectorApply.isGoneVisible = !event.text.isBlank()
        // Если введены данные в поле поиска:
        if (!event.text.isBlank()) {
            // - загрузка списка организаций:
            //  - обновление состояния загрузки организаций
            // по событию изменения данных в поле поиска:
            fragment.organizationsDataState.send {
                // Reset first, so earlier results or an earlier selector are dropped before
                // loading for the current text.
                it.reset().load(event.text.toString())
            }
            // Если данных нет в поле поиска:
        } else {
            //  - сброс списка организаций в UI:
            fragment.state.agent.send { agent ->
                when (agent) {
                    // Ветка выбора организации:
                    is OrganizationSelectorState.Choice -> {
                        // Only Choice holds a list, so only it is cleared.
                        agent.reset()
                    }
                    // Остальные состояния не меняются:
                    else -> {
                        // send expects a state back, so other states are returned unchanged.
                        agent
                    }
                }
            }
        }
    }
}
