/*
 * Kodein type reference for ScreenState<CategoriesSelectorState>, keeping its generic argument at
 * runtime.
 */
package ru.melrero.categories_selector

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class SingletonScreenStateTypeReference : TypeReference<ScreenState<CategoriesSelectorState>>()
