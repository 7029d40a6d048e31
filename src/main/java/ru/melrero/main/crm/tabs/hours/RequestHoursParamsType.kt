/*
 * Gson type token for RequestHours, so Gson can read or write it by reflected type.
 */
package ru.melrero.main.crm.tabs.hours

import com.google.gson.reflect.TypeToken

internal class RequestHoursParamsType : TypeToken<RequestHours>()
