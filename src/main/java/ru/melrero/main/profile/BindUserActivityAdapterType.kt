/*
 * Subclassing TypeReference keeps the UserActivityAdapter type for Kodein type lookups.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

class BindUserActivityAdapterType : TypeReference<UserActivityAdapter>()
