/*
 * Lets Kodein resolve a DobroApi binding through this subclass's generic supertype.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

private class VolunteerBookDobroApiType : TypeReference<DobroApi>()
