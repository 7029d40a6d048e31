/*
 * Second Kodein type token for DobroApi, with the same type argument as DobroApiTypeOne.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiTypeTwo : TypeReference<DobroApi>()
