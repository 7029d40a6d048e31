/*
 * Holds the system account type string that marks the app's user accounts.
 */
package ru.melrero.api.account

import common.library.core.value.wrapped.WrappedCaseSensitiveStringValue

object UserAccountType : WrappedCaseSensitiveStringValue<UserAccountType>("ru.melrero.user")
