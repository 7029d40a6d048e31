/*
 * Wraps Service.Companion.restore as a bound one-argument function reference that rebuilds a
 * Service from ServiceData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.navigation.Service
import ru.melrero.domain.navigation.ServiceData

/**
 * Service here is ru.melrero.domain.navigation.Service; the descriptor must keep that package path.
 */
private class ServiceRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, Service.Companion::class.java, "restore", "restore(Lru/melrero/domain/navigation/ServiceData;)Lru/melrero/domain/navigation/Service;", 0),
  Function1<ServiceData, Any?> {
  /**
   * The receiver is cast to Service.Companion on each call, so any other receiver throws here. The
   * restored Service is returned unchanged.
   */
  public override fun invoke(data: ServiceData): Service = (this.receiver as Service.Companion).restore(data)
}
