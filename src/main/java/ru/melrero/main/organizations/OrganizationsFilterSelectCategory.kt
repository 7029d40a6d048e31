package ru.melrero.main.organizations

import ru.melrero.domain.Category

/**
 * Выбрать [category], использовав состояние
 * [OrganizationsFilterState.Choice.selectCategory], либо сохранить текущее состояние [Any].
 */
suspend fun OrganizationsFilterFragment.selectCategory(category: Category) {
    // Choosing a category while not in Choice leaves the state unchanged.
    state.agent.send { any ->
        selectCategoryWhenChoice(any, category) as OrganizationsFilterState
    }
}
