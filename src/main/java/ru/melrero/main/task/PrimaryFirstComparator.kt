package ru.melrero.main.task

import ru.melrero.domain.targeted_help.User

// Orders primary users before the others.
private class PrimaryFirstComparator : Comparator<User> {
  /**
   * The arguments are swapped because false sorts before true, so true comes first.
   */
  override fun compare(a: User, b: User): Int = compareValues(b.isPrimary, a.isPrimary)
}
