/*
 * Gives Kodein a type token for DobroApi, rebuilt on each access.
 */
package ru.melrero.main.vacancy

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

val DobroApiType: TypeReference<DobroApi>
    get() = object : TypeReference<DobroApi>() {}
