/*
 * Kodein type token for DobroApi, used to resolve that binding by type.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class DobroApiRef : TypeReference<DobroApi>()
