/*
 * Declares how a dialog obtains the display name of an item.
 */
package ru.melrero.core.dialogs

interface InputItemAdapter<Item> {
  fun getName(item: Item): String
}
