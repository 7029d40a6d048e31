/*
 * Contract with one method, taking no arguments and returning nothing, for reacting to a bottom
 * navigation click.
 */
package ru.melrero.core

interface BottomNavigationClickHandler {

    abstract fun onBottomNavigationClick()
}
