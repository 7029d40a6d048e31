/*
 * Kodein type token for a DisplayFormat instance, kept apart from the first token.
 */
package ru.melrero.main.profile.comments

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class CommentsFragmentInstanceDisplayFormatSecondType :
    TypeReference<DisplayFormat>()
