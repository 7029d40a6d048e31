/*
 * Kodein type reference that keeps the full generic type of the organization-loading screen state,
 * keyed by String, so a binding can be looked up by it.
 */
package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.TypeReference
import ru.melrero.domain.profile.Organization

internal class OrganizationSelectorInitBindLoadStateTypeRef :
    TypeReference<ScreenState<LoadDataBySelectorState<PersistentList<Organization>, String>>>()
