/*
 * Contract for equality by content, paired with a matching content hash.
 */
package common.library.core

public interface EqualityContentComparable<in T> {

    public infix fun contentEqualTo(other: T): Boolean

    public fun contentHashCode(): Int

}
