package ru.melrero.main.organizations

import ru.melrero.domain.OrganizationType

/**
 * OrganizationTypesAdapter calls this from each row's click listener, passing that row's type.
 */
internal interface OnOrganizationTypeClickHandler {

    /**
     * Вызывается, когда пользователь хочет изменить тип организации, по которому он хочет приозвести фильтрацию организаций.
     * Переданное значение является текущим выбранным пользователем.
     */
    fun onOrganizationTypeClicked(organizationType: OrganizationType)
}
