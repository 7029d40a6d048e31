/*
 * Concrete Gson TypeToken subclass keeping the selector result's generic type at runtime.
 */
package ru.melrero.categories_selector

import com.google.gson.reflect.TypeToken

class CategoriesSelectorResultToken: TypeToken<CategoriesSelectorFragment.CategoriesSelectorResult>()
