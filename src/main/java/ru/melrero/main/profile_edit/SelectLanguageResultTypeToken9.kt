/*
 * Gson TypeToken subclass that captures SelectLanguageResult as its generic type.
 */
package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.main.profile_edit.language.SelectLanguageResult

class SelectLanguageResultTypeToken9 : TypeToken<SelectLanguageResult>()
