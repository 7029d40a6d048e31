package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.profile.User

/**
 * [ProfileEditFragment] -> [User]
 */
class ProfileEditFragmentOnResumeParams : TypeToken<User>()
