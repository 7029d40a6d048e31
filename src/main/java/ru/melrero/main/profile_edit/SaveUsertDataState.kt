/*
 * Sealed hierarchy of four singleton states for saving user data.
 */
package ru.melrero.main.profile_edit

sealed class SaveUsertDataState {
    object Prepared : SaveUsertDataState()
    object Request : SaveUsertDataState()
    object Success : SaveUsertDataState()
    object Error : SaveUsertDataState()
}
