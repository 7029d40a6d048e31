/*
 * Singleton Gson type token carrying the SelectLanguageResult type, shared as one object.
 */
package ru.melrero.main.vacancy_request

import com.google.gson.reflect.TypeToken

import ru.melrero.main.profile_edit.language.SelectLanguageResult

private object LanguageResultTypeToken : TypeToken<SelectLanguageResult>()
