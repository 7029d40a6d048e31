/*
 * Subclasses Gson's TypeToken so the UserId type is captured reflectively.
 */
package ru.melrero.main.organization

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.UserId

private class UserIdTypeToken : TypeToken<UserId>()
