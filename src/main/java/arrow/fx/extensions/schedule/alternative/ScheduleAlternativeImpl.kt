package arrow.fx.extensions.schedule.alternative

import arrow.fx.extensions.ScheduleAlternative
import arrow.typeclasses.Monad

// All other members come from the interface's default implementations.
internal class ScheduleAlternativeImpl<F, Input>(private val monad: Monad<F>) : ScheduleAlternative<F, Input> {

  /**
   * Supplies the Monad that every inherited default implementation works through.
   */
  override fun MF(): Monad<F> = monad
}
