/*
 * Subclasses Gson's TypeToken so that the UserId type is captured at runtime.
 */
package ru.melrero.main.crm.request

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.UserId

private class UserIdTypeToken: TypeToken<UserId>()
