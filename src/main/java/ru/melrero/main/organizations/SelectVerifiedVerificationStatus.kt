/*
 * Suspends while emitting VerificationStatus.Verified through the verification item's
 * onVerificationTypeClick.
 */
package ru.melrero.main.organizations

import ru.melrero.domain.VerificationStatus

suspend fun OrganizationsFilterAdapter.ViewHolder.SelectVerificationStatusItem.selectVerified() {
    onVerificationTypeClick.emit(VerificationStatus.Verified)
}
