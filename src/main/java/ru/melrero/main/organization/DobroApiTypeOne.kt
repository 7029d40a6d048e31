/*
 * Kodein type token that captures DobroApi through its generic superclass.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiTypeOne : TypeReference<DobroApi>()
