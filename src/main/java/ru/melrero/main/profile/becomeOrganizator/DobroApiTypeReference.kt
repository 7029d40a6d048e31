/*
 * Type token that lets the Kodein container resolve a DobroApi binding by its generic type.
 */
package ru.melrero.main.profile.becomeOrganizator

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiTypeReference : TypeReference<DobroApi>()
