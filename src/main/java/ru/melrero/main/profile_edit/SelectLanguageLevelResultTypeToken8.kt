/*
 * Subclassing TypeToken keeps SelectLanguageLevelResult's type reflectable for Gson
 * deserialization.
 */
package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.main.profile_edit.language.SelectLanguageLevelResult

class SelectLanguageLevelResultTypeToken8 : TypeToken<SelectLanguageLevelResult>()
