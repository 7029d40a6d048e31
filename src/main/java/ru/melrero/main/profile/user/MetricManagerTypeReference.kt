/*
 * Kodein type reference that keeps MetricManager's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference
import ru.melrero.api.metric.MetricManager

internal class MetricManagerTypeReference: TypeReference<MetricManager>()
