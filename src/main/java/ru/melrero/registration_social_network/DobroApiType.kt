/*
 * Subclasses Kodein's TypeReference so the DobroApi type survives erasure.
 */
package ru.melrero.registration_social_network

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiType : TypeReference<DobroApi>()
