/*
 * Lists course kinds, each paired with a display name in typeName.
 */
package ru.melrero.domain.courses

public enum class CourseType constructor(val typeName: String) {
    BASE("Базовый"),
    ADVANCED("Продвинутый"),
    UNDEFINED("");
}
