/*
 * Gson type token that keeps the CategoriesSelectorRequest type available at runtime.
 */
package ru.melrero.categories_selector

import com.google.gson.reflect.TypeToken

class AuthorizedRequestTypeToken0 :
    TypeToken<CategoriesSelectorRequest>()
