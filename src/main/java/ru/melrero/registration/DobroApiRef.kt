/*
 * Captures the DobroApi type as a Kodein type token through a generic supertype.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

private class DobroApiRef: TypeReference<DobroApi>()
