/*
 * Returns a fixed Russian error text for a failed address search when invoked.
 */
package ru.melrero.login.onboarding

private object AddressSearchErrorMessage : Function0<String> {
    override operator fun invoke(): String = "Ошибка поиска адреса."
}
