/*
 * Kodein TypeReference subclass that captures ReviewAdapterDelegate as its type argument.
 */
package ru.melrero.main.profile.organization.addVariant

import org.kodein.di.TypeReference

import ru.melrero.main.organization.ReviewAdapterDelegate

class ReviewAdapterDelegateType : TypeReference<ReviewAdapterDelegate>()
