/*
 * Wraps VacancyTask.Companion.restore as a bound one-argument function reference that rebuilds a
 * VacancyTask from VacancyTaskData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.vacancy.VacancyTask
import ru.melrero.domain.vacancy.VacancyTaskData

/**
 * The descriptor path has to stay in the vacancy package, matching the imports.
 */
private class VacancyTaskRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, VacancyTask.Companion::class.java, "restore", "restore(Lru/melrero/domain/vacancy/VacancyTaskData;)Lru/melrero/domain/vacancy/VacancyTask;", 0),
  Function1<VacancyTaskData, Any?> {
  /**
   * The receiver is cast to VacancyTask.Companion before restore is called.
   */
  public override fun invoke(data: VacancyTaskData): VacancyTask = (this.receiver as
      VacancyTask.Companion).restore(data)
}
