/*
 * Keeps the type argument of ScreenState<CommentsState> for a singleton Kodein entry.
 */
package ru.melrero.main.profile.comments

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class CommentsFragmentSingletonScreenStateCommentsType :
    TypeReference<ScreenState<CommentsState>>()
