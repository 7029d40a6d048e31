/*
 * Captures the full generic adapter type as a Kodein type token for a bind entry.
 */
package ru.melrero.main.profile.comments

import org.kodein.di.TypeReference

import ru.melrero.main.profile.comments.adapters.AwaitingReviewVacanciesAdapter

class CommentsFragmentBindAwaitingReviewVacanciesAdapterType :
    TypeReference<AwaitingReviewVacanciesAdapter>()
