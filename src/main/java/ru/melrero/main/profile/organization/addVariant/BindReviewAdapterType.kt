/*
 * Kodein TypeReference subclass that captures ReviewAdapter as its type argument.
 */
package ru.melrero.main.profile.organization.addVariant

import org.kodein.di.TypeReference

import ru.melrero.main.organization.ReviewAdapter

class BindReviewAdapterType : TypeReference<ReviewAdapter>()
