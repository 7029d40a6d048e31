/*
 * Gson type token for SelectLanguageLevelResult, declared as a single object so one instance is
 * shared.
 */
package ru.melrero.main.vacancy_request

import com.google.gson.reflect.TypeToken

import ru.melrero.main.profile_edit.language.SelectLanguageLevelResult

private object LanguageLevelResultTypeToken : TypeToken<SelectLanguageLevelResult>()
