package ru.melrero.main.event

import org.kodein.di.TypeReference

import ru.melrero.main.event.adapters.CategoryAdapter

/**
 * Ссылка на тип [CategoryAdapter] для singleton-биндинга в DI фрагмента
 */
private class CategoryAdapterSingletonTypeReference : TypeReference<CategoryAdapter>()
