/*
 * Accepts values of any type but forwards only those that are Input to the wrapped collector. Any
 * other value is dropped without error.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states that are ProfileOrganizationEditState.Input.
class ProfileOrganizationEditObserveWhenCollector<T>(
  private val collector: FlowCollector<ProfileOrganizationEditState.Input>
): FlowCollector<T> {

  override suspend fun emit(value: T) {
    if (value is ProfileOrganizationEditState.Input) {
      collector.emit(value)
    }
  }
}
