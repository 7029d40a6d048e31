/*
 * A Gson TypeToken that keeps the SearchRequest type past erasure at runtime.
 */
package ru.melrero.main.search

import com.google.gson.reflect.TypeToken

class SearchRequestParamsToken : TypeToken<SearchRequest>()
