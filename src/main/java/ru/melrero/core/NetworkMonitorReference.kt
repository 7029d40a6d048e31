package ru.melrero.core

import common.library.core.network.NetworkMonitor

import org.kodein.di.TypeReference

/**
 * Marks reference to the [NetworkMonitor] type.
 */
class NetworkMonitorReference : TypeReference<NetworkMonitor>()
