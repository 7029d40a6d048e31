/*
 * Declares a Kodein type reference for a screen state that wraps an organization-list load state,
 * with String as its second type argument, so the nested generics are kept for lookup.
 */
package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.TypeReference
import ru.melrero.domain.profile.Organization

class SelectorDataScreenStateType : TypeReference<ScreenState<LoadDataBySelectorState<PersistentList<Organization>, String>>>()
