/*
 * Type token that lets Kodein resolve the DobroApi binding by its generic type.
 */
package ru.melrero.reset_password

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiType : TypeReference<DobroApi>()
