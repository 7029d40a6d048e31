/*
 * Represents dialog list entries, either a MenuItem carrying a value or a DeselectItem, each with
 * two comparison levels: identity through equalTo, equals and hashCode, and content through
 * contentEqualTo and contentHashCode.
 */
package ru.melrero.core.dialogs

import common.library.core.EqualityComparable
import common.library.core.EqualityContentComparable
import java.util.Objects

sealed class DialogItem<Item> : EqualityComparable<DialogItem<Item>>, EqualityContentComparable<DialogItem<Item>> {

  class MenuItem<Item>(
    val isChecked: Boolean,
    val item: Item
  ) : DialogItem<Item>() {

    /**
     * Identity ignores isChecked, so the same item checked and unchecked counts as one entry.
     */
    override fun equalTo(other: DialogItem<Item>): Boolean {
      if (other !is MenuItem<*>) return false
      return item == other.item
    }

    override fun hashCode(): Int {
      return item.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (other !is MenuItem<*>) return false
      return equalTo(other as DialogItem<Item>)
    }

    /**
     * Content also compares isChecked; for example, item A checked versus A unchecked is equal in
     * identity but not in content.
     */
    override fun contentEqualTo(other: DialogItem<Item>): Boolean {
      if (other !is MenuItem<*>) return false
      return item == other.item
        && isChecked == other.isChecked
    }

    override fun contentHashCode(): Int {
      return Objects.hash(isChecked, item)
    }

  }

  class DeselectItem<Item>(
    val isChecked: Boolean
  ) : DialogItem<Item>() {

    /**
     * Unlike MenuItem, identity here depends on isChecked, so both comparison levels agree for
     * DeselectItem.
     */
    override fun equalTo(other: DialogItem<Item>): Boolean {
      if (other !is DeselectItem<*>) return false
      return isChecked == other.isChecked
    }

    override fun equals(other: Any?): Boolean {
      if (other !is DeselectItem<*>) return false
      return equalTo(other as DialogItem<Item>)
    }

    override fun hashCode(): Int {
      return isChecked.hashCode()
    }

    override fun contentEqualTo(other: DialogItem<Item>): Boolean {
      if (other !is DeselectItem<*>) return false
      return this.isChecked == other.isChecked
    }

    override fun contentHashCode(): Int {
      return isChecked.hashCode()
    }
  }

}
