/*
 * Lets Kodein resolve a UserActivityAdapter binding through this subclass's generic supertype.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

private class VolunteerBookUserActivityAdapterType : TypeReference<UserActivityAdapter>()
