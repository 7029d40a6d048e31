/*
 * Subclasses Kodein's TypeReference so the DobroApi type argument survives erasure.
 */
package ru.melrero.main.profile_edit.organization

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

internal class DobroApiTypeReference : TypeReference<DobroApi>()
