package ru.melrero.main.crm.accept_reject

import org.kodein.di.TypeReference

import ru.melrero.api.metric.MetricManager

/**
 * Kodein type token for [MetricManager].
 */
class MetricManagerTypeToken : TypeReference<MetricManager>()
