/*
 * Kodein type token that captures MessageDisplay as a generic type reference.
 */
package ru.melrero.categories_selector

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class CategoriesSelectorMessageDisplayType : TypeReference<MessageDisplay>()
