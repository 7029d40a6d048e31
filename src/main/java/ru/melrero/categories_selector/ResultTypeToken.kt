/*
 * Gson type token for CategoriesSelectorResult, used when bundling the save result.
 */
package ru.melrero.categories_selector

import com.google.gson.reflect.TypeToken

class ResultTypeToken :
    TypeToken<CategoriesSelectorFragment.CategoriesSelectorResult>()
