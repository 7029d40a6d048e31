/*
 * Gives Kodein a type token for ScreenState of CommentsState, keeping the generic argument.
 */
package ru.melrero.main.profile.comments

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class ScreenStateTypeRef : TypeReference<ScreenState<CommentsState>>()
