/*
 * Applies a location only to a Choice filter state. Any other state is returned as the same
 * instance, unchanged.
 */
package ru.melrero.main.organizations

import ru.melrero.domain.common.Location

/**
 * Устанавливает новый фильтр по локации
 */
fun OrganizationsFilterState.selectChoiceLocation(location: Location): OrganizationsFilterState =
    if (this is OrganizationsFilterState.Choice) {
        selectLocation(location)
    } else {
        this
    }
