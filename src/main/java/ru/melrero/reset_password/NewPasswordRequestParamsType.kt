/*
 * Gson type token subclass that keeps NewPasswordRequest available through reflection.
 */
package ru.melrero.reset_password

import com.google.gson.reflect.TypeToken

internal class NewPasswordRequestParamsType : TypeToken<NewPasswordRequest>()
