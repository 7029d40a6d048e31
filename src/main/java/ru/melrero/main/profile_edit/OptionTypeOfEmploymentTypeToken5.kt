/*
 * Preserves Option<TypeOfEmployment> through erasure so Gson sees the full type.
 */
package ru.melrero.main.profile_edit

import arrow.core.Option

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.TypeOfEmployment

class OptionTypeOfEmploymentTypeToken5 : TypeToken<Option<TypeOfEmployment>>()
