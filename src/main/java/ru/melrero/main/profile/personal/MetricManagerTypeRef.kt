/*
 * Subclass of Kodein TypeReference that captures MetricManager as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.api.metric.MetricManager

class MetricManagerTypeRef : TypeReference<MetricManager>()
