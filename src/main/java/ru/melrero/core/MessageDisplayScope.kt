/*
 * Lists two message display scopes, Overlay and Integrated, with no behavior attached.
 */
package ru.melrero.core

enum class MessageDisplayScope {
    Overlay,
    Integrated
}
