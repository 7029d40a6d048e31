/*
 * Subclasses Kodein's TypeReference so that the generic type ScreenState of
 * CrmVolunteerRequestState is captured at runtime.
 */
package ru.melrero.main.crm.request

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

private class ScreenStateTypeReference : TypeReference<ScreenState<CrmVolunteerRequestState>>()
