/*
 * Captures the full generic adapter type as a Kodein type token for a singleton entry.
 */
package ru.melrero.main.profile.comments

import org.kodein.di.TypeReference

import ru.melrero.main.profile.comments.adapters.PostedVacanciesReviewAdapter

class CommentsFragmentSingletonPostedVacanciesReviewAdapterType :
    TypeReference<PostedVacanciesReviewAdapter>()
