package ru.melrero.core

import common.library.core.network.NetworkMonitor
import org.kodein.di.TypeReference

/**
 * This is an internal type required internally to properly infer generic types.
 */
class Instance0NetworkMonitorRef : TypeReference<NetworkMonitor>()
