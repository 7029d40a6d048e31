/*
 * Wraps a Long as a request id; the constructor is private, so ids are made only through restore.
 */
package ru.melrero.domain.common.vacancy

import common.library.core.value.wrapped.WrappedCompatValue

public class VacancyRequestId private constructor(value: Long) : WrappedCompatValue<Long, VacancyRequestId>(value) {
  public companion object {
    public fun restore(value: Long): VacancyRequestId = VacancyRequestId(value)
  }
}
