package ru.melrero.main.home.centers

import org.kodein.di.TypeReference

import ru.melrero.api.metric.MetricManager

// Type token used to resolve MetricManager through Kodein
class CentersFragmentMetricManagerTypeReference : TypeReference<MetricManager>()
