/*
 * A Gson TypeToken subclass that keeps the UserId type at runtime.
 */
package ru.melrero.main.profile

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.UserId

class UserIdBundleType : TypeToken<UserId>()
