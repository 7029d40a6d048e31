/*
 * Subclasses Kodein's TypeReference so the full InAppUpdatesProvider type is kept at runtime.
 */
package ru.melrero.main

import common.library.mobile.services.InAppUpdatesProvider

import org.kodein.di.TypeReference

private class InAppUpdatesProviderTypeReference : TypeReference<InAppUpdatesProvider>()
