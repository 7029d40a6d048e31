/*
 * Writes a chosen location's title into the country field, but only for an Input state; any other
 * state comes back unchanged.
 */
package ru.melrero.main.profile_edit.organization

import ru.melrero.domain.common.Location
import ru.melrero.main.profile_edit.organization.ProfileOrganizationEditState.Input

internal class CountryInputUpdate(private val location: Location) {

    fun invoke(state: ProfileOrganizationEditState): ProfileOrganizationEditState {
        return if (state is Input) {
            state.inputCountry(location.title)
        } else {
            state
        }
    }

}
