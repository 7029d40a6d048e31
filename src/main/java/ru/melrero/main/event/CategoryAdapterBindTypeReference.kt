package ru.melrero.main.event

import org.kodein.di.TypeReference

import ru.melrero.main.event.adapters.CategoryAdapter

/**
 * Ссылка на тип [CategoryAdapter] для биндинга в DI фрагмента
 */
private class CategoryAdapterBindTypeReference : TypeReference<CategoryAdapter>()
