/*
 * Suspends while emitting VerificationStatus.NotVerified through the verification item's
 * onVerificationTypeClick.
 */
package ru.melrero.main.organizations

import ru.melrero.domain.VerificationStatus

suspend fun OrganizationsFilterAdapter.ViewHolder.SelectVerificationStatusItem.selectNotVerified() {
    onVerificationTypeClick.emit(VerificationStatus.NotVerified)
}
