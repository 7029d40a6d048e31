/*
 * Internal Kodein type token that keeps the full generic type ScreenState of
 * CategoriesSelectorState.
 */
package ru.melrero.categories_selector

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class CategoriesSelectorScreenStateType : TypeReference<ScreenState<CategoriesSelectorState>>()
