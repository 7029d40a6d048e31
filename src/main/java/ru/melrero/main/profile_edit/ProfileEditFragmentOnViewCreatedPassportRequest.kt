package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.main.profile_edit.passport.PassportEditRequest

/**
 * [ProfileEditFragment] -> [PassportEditRequest]
 */
class ProfileEditFragmentOnViewCreatedPassportRequest : TypeToken<PassportEditRequest>()
