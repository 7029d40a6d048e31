/*
 * Declares a Kodein type reference that captures the DobroApi type for dependency lookup.
 */
package ru.melrero.organization_selector

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class DobroApiType : TypeReference<DobroApi>()
