/*
 * Kodein type token used to look up the DobroApi dependency.
 */
package ru.melrero.change_email

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

internal class DobroApiTypeReference : TypeReference<DobroApi>()
