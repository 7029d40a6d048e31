/*
 * Subclassing Gson's TypeToken keeps the SearchRequest type for generic deserialization.
 */
package ru.melrero.main.search

import com.google.gson.reflect.TypeToken

class SearchRequestNavigationToken : TypeToken<SearchRequest>()
