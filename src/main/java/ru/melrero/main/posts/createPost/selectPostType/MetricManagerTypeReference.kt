/*
 * Captures MetricManager as a Kodein TypeReference for lookup by exact type.
 */
package ru.melrero.main.posts.createPost.selectPostType

import org.kodein.di.TypeReference

import ru.melrero.api.metric.MetricManager

class MetricManagerTypeReference : TypeReference<MetricManager>()
