/*
 * Wraps the DobroApi type in a Kodein TypeReference subclass for dependency lookups.
 */
package ru.melrero.main.vacancy_request

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiReference : TypeReference<DobroApi>()
