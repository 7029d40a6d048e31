/*
 * Gson type token capturing SelectCustomFieldValueMenuResult for runtime type lookups.
 */
package ru.melrero.main.vacancy_request

import com.google.gson.reflect.TypeToken

internal class SelectCustomFieldValueBundleType13 :
    TypeToken<SelectCustomFieldValueMenuResult>()
