/*
 * Kodein type token for the ScreenState that holds EditOrganizationState, keeping its generic
 * argument.
 */
package ru.melrero.main.profile_edit.editOrganization

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ScreenStateRef : TypeReference<ScreenState<EditOrganizationState>>()
