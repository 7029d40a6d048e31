/*
 * Captures AnalyticManager as a Kodein TypeReference, so its type is known at runtime.
 */
package ru.melrero.main.posts.createPost.selectPostType

import org.kodein.di.TypeReference

import ru.melrero.api.analytics.AnalyticManager

class AnalyticManagerTypeReference : TypeReference<AnalyticManager>()
