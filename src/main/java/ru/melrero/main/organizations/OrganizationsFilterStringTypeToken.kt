/*
 * Gson type token for String, named for the organizations filter.
 */
package ru.melrero.main.organizations

import com.google.gson.reflect.TypeToken

typealias OrganizationsFilterStringTypeToken = TypeToken<String>
