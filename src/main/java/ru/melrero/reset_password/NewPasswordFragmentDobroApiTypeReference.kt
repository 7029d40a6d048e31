/*
 * Captures the DobroApi type as a Kodein TypeReference token for dependency lookups.
 */
package ru.melrero.reset_password

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class NewPasswordFragmentDobroApiTypeReference : TypeReference<DobroApi>()
