/*
 * Captures MetricManager as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import org.kodein.di.TypeReference

import ru.melrero.api.metric.MetricManager

class AppInitLambda1_21InlinedInstanceDefault5 :
    TypeReference<MetricManager>()
