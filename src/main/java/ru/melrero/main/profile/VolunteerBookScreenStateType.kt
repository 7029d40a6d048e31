/*
 * Lets Kodein resolve the ScreenState of VolunteerBookState by its full generic type.
 */
package ru.melrero.main.profile

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

private class VolunteerBookScreenStateType : TypeReference<ScreenState<VolunteerBookState>>()
