/*
 * Gives Kodein a type token for PostedVacanciesReviewAdapter by subclassing TypeReference.
 */
package ru.melrero.main.profile.comments

import org.kodein.di.TypeReference
import ru.melrero.main.profile.comments.adapters.PostedVacanciesReviewAdapter

class PostedVacanciesReviewAdapterTypeRef
    : TypeReference<PostedVacanciesReviewAdapter>()
