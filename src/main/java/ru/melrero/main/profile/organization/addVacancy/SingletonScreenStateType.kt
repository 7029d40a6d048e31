/*
 * Kodein TypeReference that keeps the generic ScreenState<AddVacancyState> type for DI bindings
 * and lookups.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class SingletonScreenStateType : TypeReference<ScreenState<AddVacancyState>>()
