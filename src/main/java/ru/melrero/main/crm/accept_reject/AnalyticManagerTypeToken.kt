package ru.melrero.main.crm.accept_reject

import org.kodein.di.TypeReference

import ru.melrero.api.analytics.AnalyticManager

/**
 * Kodein type token for [AnalyticManager].
 */
class AnalyticManagerTypeToken : TypeReference<AnalyticManager>()
