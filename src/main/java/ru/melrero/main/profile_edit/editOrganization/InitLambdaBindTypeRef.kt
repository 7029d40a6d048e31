/*
 * Subclassing keeps the generic ScreenState<EditOrganizationState> type at runtime as a Kodein
 * TypeReference.
 */
package ru.melrero.main.profile_edit.editOrganization

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class InitLambdaBindTypeRef : TypeReference<ScreenState<EditOrganizationState>>()
