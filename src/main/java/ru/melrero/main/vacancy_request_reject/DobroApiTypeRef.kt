/*
 * Gives Kodein a TypeReference for DobroApi, so bindings and lookups can name this type.
 */
package ru.melrero.main.vacancy_request_reject

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class DobroApiTypeRef : TypeReference<DobroApi>()
