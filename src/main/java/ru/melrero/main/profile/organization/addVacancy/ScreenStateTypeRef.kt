/*
 * Kodein type token for ScreenState of AddVacancyState, keeping the generic argument.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class ScreenStateTypeRef : TypeReference<ScreenState<AddVacancyState>>()
