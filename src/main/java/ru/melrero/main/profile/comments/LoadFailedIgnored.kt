/*
 * Handles a load failure by doing nothing, so state stays untouched.
 */
package ru.melrero.main.profile.comments

import arrow.core.Option
import common.library.android.string.RString

class LoadFailedIgnored {

    suspend operator fun invoke(slice: Option<RString>) = Unit
}
