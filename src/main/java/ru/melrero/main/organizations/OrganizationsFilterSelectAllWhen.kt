package ru.melrero.main.organizations

/**
 * Трансформация состояния экрана фильтра для случая [any].
 * [OrganizationsFilterState.Choice.selectAllCategories] для состояния [OrganizationsFilterState.Choice]
 * или сохранение текущего состояния.
 */
fun selectAllWhenChoice(any: Any?): Any? =
    if (any is OrganizationsFilterState.Choice) {
        any.selectAllCategories()
    } else {
        // Null and any state other than Choice come back unchanged.
        any
    }
