/*
 * Kodein type token that keeps the DobroApi type available for injection lookup.
 */
package ru.melrero.main.vacancies

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class DobroApiRef : TypeReference<DobroApi>()
