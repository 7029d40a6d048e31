/*
 * Suspends while emitting VerificationStatus.All through the verification item's
 * onVerificationTypeClick.
 */
package ru.melrero.main.organizations

import ru.melrero.domain.VerificationStatus

suspend fun OrganizationsFilterAdapter.ViewHolder.SelectVerificationStatusItem.selectAll() {
    onVerificationTypeClick.emit(VerificationStatus.All)
}
