/*
 * Subclassing preserves the full Option<EducationLevel> generic type for Gson despite erasure.
 */
package ru.melrero.main.profile_edit

import arrow.core.Option

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.EducationLevel

class OptionEducationLevelTypeToken7 : TypeToken<Option<EducationLevel>>()
