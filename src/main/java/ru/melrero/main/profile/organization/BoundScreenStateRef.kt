/*
 * Holds a Kodein type reference for the generic ScreenState of ProfilePersonalOrganizationState,
 * which a plain class literal cannot express.
 */
package ru.melrero.main.profile.organization

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class BoundScreenStateRef : TypeReference<ScreenState<ProfilePersonalOrganizationState>>()
