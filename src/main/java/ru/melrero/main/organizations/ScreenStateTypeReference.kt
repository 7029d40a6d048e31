package ru.melrero.main.organizations

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

/**
 * Тип [ScreenState]
 */
class ScreenStateTypeReference : TypeReference<ScreenState<OrganizationsFilterState>>()
