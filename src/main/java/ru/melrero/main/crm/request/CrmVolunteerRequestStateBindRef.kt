/*
 * Subclassing keeps the ScreenState<CrmVolunteerRequestState> type argument available to Kodein at
 * runtime.
 */
package ru.melrero.main.crm.request

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class CrmVolunteerRequestStateBindRef : TypeReference<ScreenState<CrmVolunteerRequestState>>()
