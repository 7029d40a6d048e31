/*
 * Verification filter states; equalTo compares enum constants by identity, so each constant equals
 * only itself.
 */
package ru.melrero.domain

import common.library.core.EqualityComparable

/**
 * Статус верификации.
 */
enum class VerificationStatus : EqualityComparable<VerificationStatus> {
    All,
    Verified,
    NotVerified;

    override fun equalTo(other: VerificationStatus): Boolean {
        return this == other
    }
}
