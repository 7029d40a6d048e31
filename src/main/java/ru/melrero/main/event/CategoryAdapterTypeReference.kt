/*
 * Kodein TypeReference subclass that keeps CategoryAdapter readable at runtime for injection.
 */
package ru.melrero.main.event

import org.kodein.di.TypeReference
import ru.melrero.main.event.adapters.CategoryAdapter

class CategoryAdapterTypeReference : TypeReference<CategoryAdapter>()
