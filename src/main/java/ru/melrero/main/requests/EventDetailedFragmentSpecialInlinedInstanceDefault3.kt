/*
 * Kodein type token for looking up a DobroApi instance by type.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class EventDetailedFragmentSpecialInlinedInstanceDefault3 : TypeReference<DobroApi>()
