package ru.melrero.main.vacancies

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

/**
 * [DobroApi] type reference
 */
class DobroApiTypeReference : TypeReference<DobroApi>()
