/*
 * Subclassing TypeReference keeps the generic type ScreenState<VolunteerBookState> for Kodein.
 */
package ru.melrero.main.profile

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class SingletonScreenStateType : TypeReference<ScreenState<VolunteerBookState>>()
