package ru.melrero.main.profile

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

/**
 * Type reference for Kodein to resolve DobroApi.
 */
class DobroApiType : TypeReference<DobroApi>()
