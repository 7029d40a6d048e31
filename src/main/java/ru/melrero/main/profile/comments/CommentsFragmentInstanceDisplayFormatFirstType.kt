/*
 * Kodein type token for a DisplayFormat instance, kept apart from the second token.
 */
package ru.melrero.main.profile.comments

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class CommentsFragmentInstanceDisplayFormatFirstType :
    TypeReference<DisplayFormat>()
