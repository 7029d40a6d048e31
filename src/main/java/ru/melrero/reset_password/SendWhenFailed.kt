/*
 * Sends SendWhenFailedBack to the fragment's state agent, so a failed state returns to input and
 * other states stay as they are.
 */
package ru.melrero.reset_password

import arrow.core.Some

import common.library.android.string.RString

class SendWhenFailed(private val fragment: NewPasswordFragment) {

    suspend operator fun invoke(message: Some<RString>) {
        fragment.state.agent.send(SendWhenFailedBack()::invoke)
    }
}
