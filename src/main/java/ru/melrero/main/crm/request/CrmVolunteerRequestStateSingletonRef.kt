/*
 * Kodein type token whose subclass keeps ScreenState<CrmVolunteerRequestState> readable at
 * runtime.
 */
package ru.melrero.main.crm.request

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class CrmVolunteerRequestStateSingletonRef : TypeReference<ScreenState<CrmVolunteerRequestState>>()
