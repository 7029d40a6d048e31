package common.library.core.entity

import common.library.core.EqualityComparable

/**
 * An entity equal to another of the same runtime class with an equal identity, whatever their
 * other attributes.
 */
abstract class AbstractEntity<Identity : EqualityComparable<Identity>, Self : AbstractEntity<Identity, Self>> :
    Entity<Identity, Self> {

    final override fun equalTo(other: Self): Boolean =
        other === this || (other::class == this::class && identity equalTo other.identity)

    final override fun equals(other: Any?): Boolean =
        other === this ||
            (other is AbstractEntity<*, *> && other::class == this::class && identity == other.identity)

    final override fun hashCode(): Int = identity.hashCode()
}
