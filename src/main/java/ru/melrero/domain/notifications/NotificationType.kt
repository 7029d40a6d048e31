/*
 * Wraps a raw notification type string in a typed value and predefines a single Unknown constant.
 */
package ru.melrero.domain.notifications

import common.library.core.value.wrapped.WrappedCaseSensitiveStringValue

class NotificationType(value: String) :
    WrappedCaseSensitiveStringValue<NotificationType>(value) {

    companion object {
        val Unknown = NotificationType("ru.melrero.NotificationType.Unknown")
    }

}
