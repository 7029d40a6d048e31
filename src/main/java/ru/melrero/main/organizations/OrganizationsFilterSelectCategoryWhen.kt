package ru.melrero.main.organizations

import ru.melrero.domain.Category

/**
 * Трансформация состояния экрана фильтра для случая [any].
 * [OrganizationsFilterState.Choice.selectCategory] для состояния [OrganizationsFilterState.Choice]
 * или сохранение текущего состояния.
 */
fun selectCategoryWhenChoice(any: Any?, category: Category): Any? =
    if (any is OrganizationsFilterState.Choice) {
        any.selectCategory(category)
    } else {
        // Null and states other than Choice are returned as is; the category is ignored.
        any
    }
