/*
 * Stores the handler on the activity, replacing any earlier one.
 */
package ru.melrero.main

import ru.melrero.core.BottomNavigationClickHandler

fun MainActivity.setBottomNavigationClickHandler(bottomNavigationClickHandler: BottomNavigationClickHandler) {
    // The label selects the activity's property instead of the parameter with the same name.
    this@setBottomNavigationClickHandler.bottomNavigationClickHandler = bottomNavigationClickHandler
}
