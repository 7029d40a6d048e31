/*
 * Kodein type reference that keeps the full generic type of the organization-loading screen state,
 * keyed by String, so a singleton binding can be matched.
 */
package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.TypeReference
import ru.melrero.domain.profile.Organization

internal class OrganizationSelectorInitSingletonLoadStateTypeRef :
    TypeReference<ScreenState<LoadDataBySelectorState<PersistentList<Organization>, String>>>()
