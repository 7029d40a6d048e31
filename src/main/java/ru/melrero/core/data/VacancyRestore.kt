/*
 * Wraps Vacancy.Companion.restore as a bound one-argument function reference that rebuilds a
 * Vacancy from VacancyData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyData

private class VacancyRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, Vacancy.Companion::class.java, "restore", "restore(Lru/melrero/domain/vacancy/VacancyData;)Lru/melrero/domain/vacancy/Vacancy;", 0), Function1<VacancyData, Any?> {
  /**
   * The receiver is cast on each call, so any receiver that is not Vacancy.Companion throws here.
   */
  public override fun invoke(data: VacancyData): Vacancy = (this.receiver as
      Vacancy.Companion).restore(data)
}
