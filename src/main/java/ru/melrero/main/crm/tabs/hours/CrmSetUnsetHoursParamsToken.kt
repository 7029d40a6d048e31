/*
 * Gson type token that captures CrmSetUnsetHoursParams as a runtime-readable superclass type
 * argument.
 */
package ru.melrero.main.crm.tabs.hours

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.nav_params.CrmSetUnsetHoursParams

internal class CrmSetUnsetHoursParamsToken : TypeToken<CrmSetUnsetHoursParams>()
