/*
 * Kodein type token that captures DobroApi as a generic type reference.
 */
package ru.melrero.categories_selector

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class CategoriesSelectorDobroApiType : TypeReference<DobroApi>()
