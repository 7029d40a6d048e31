package common.library.core.entity

import common.library.core.EqualityComparable

/**
 * An object that exists and is identified by identity, and not it's attributes.
 * In contrast to a value, an object with the same attributes remains distinct
 * */
interface Entity<Identity: EqualityComparable<Identity>, Self: Entity<Identity, Self>>: EqualityComparable<Self> {
    /**
     * Entities compare by identity; the Self bound limits comparison to the same entity type.
     */
    val identity: Identity
}
