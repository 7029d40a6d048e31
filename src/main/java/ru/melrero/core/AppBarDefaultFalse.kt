/*
 * A singleton function object that always returns false when invoked.
 */
package ru.melrero.core

object AppBarDefaultFalse : () -> Boolean {
  override fun invoke() = false
}
