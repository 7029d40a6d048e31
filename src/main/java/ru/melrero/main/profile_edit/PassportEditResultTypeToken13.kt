/*
 * Gson TypeToken subclass that records PassportEditResult as its captured type.
 */
package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.main.profile_edit.passport.PassportEditResult

class PassportEditResultTypeToken13 : TypeToken<PassportEditResult>()
