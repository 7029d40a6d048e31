package ru.melrero.main.organizations

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

/**
 * Тип [DobroApi]
 */
class DobroApiTypeReference : TypeReference<DobroApi>()
