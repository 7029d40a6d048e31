/*
 * Same reference, including two nulls, is true; otherwise a null receiver gives false.
 */
package common.library.core

infix fun <T> EqualityContentComparable<T>?.contentEqualTo(other: T): Boolean {
    return (this === other) || (this != null && this contentEqualTo other)
}
