/*
 * Wraps each alternative operation on schedules as a top-level extension that takes the Monad for
 * F explicitly. Every function builds a new ScheduleAlternativeImpl around that Monad, calls the
 * matching instance member inside run, and casts the higher-kinded result back to the concrete
 * Schedule type. No instance is cached, so calls share no state and need no ordering. alternative
 * returns the instance itself for callers who want several operations from one value.
 */
package arrow.fx.extensions.schedule.alternative

import arrow.Kind
import arrow.core.Option
import arrow.core.SequenceK
import arrow.fx.ForSchedule
import arrow.fx.Schedule
import arrow.fx.extensions.ScheduleAlternative
import arrow.typeclasses.Monad

fun <F, Input, A> Kind<Kind<Kind<ForSchedule, F>, Input>, A>.some(MF: Monad<F>): Schedule<F, Input, SequenceK<A>> =
  ScheduleAlternativeImpl<F, Input>(MF).run {
    // The labelled receiver is needed because inside run, plain this is the instance, not the
    // schedule.
    this@some.some() as Schedule<F, Input, SequenceK<A>>
  }

fun <F, Input, A> Kind<Kind<Kind<ForSchedule, F>, Input>, A>.many(MF: Monad<F>): Schedule<F, Input, SequenceK<A>> =
  ScheduleAlternativeImpl<F, Input>(MF).run {
    this@many.many() as Schedule<F, Input, SequenceK<A>>
  }

fun <F, Input, A> Kind<Kind<Kind<ForSchedule, F>, Input>, A>.alt(MF: Monad<F>, arg1: Kind<Kind<Kind<ForSchedule, F>, Input>, A>): Schedule<F, Input, A> =
  ScheduleAlternativeImpl<F, Input>(MF).run {
    this@alt.alt(arg1) as Schedule<F, Input, A>
  }

fun <F, Input, A> Kind<Kind<Kind<ForSchedule, F>, Input>, A>.orElse(MF: Monad<F>, arg1: Kind<Kind<Kind<ForSchedule, F>, Input>, A>): Schedule<F, Input, A> =
  ScheduleAlternativeImpl<F, Input>(MF).run {
    this@orElse.orElse(arg1) as Schedule<F, Input, A>
  }

fun <F, Input, A> Kind<Kind<Kind<ForSchedule, F>, Input>, A>.combineK(MF: Monad<F>, arg1: Kind<Kind<Kind<ForSchedule, F>, Input>, A>): Schedule<F, Input, A> =
  ScheduleAlternativeImpl<F, Input>(MF).run {
    this@combineK.combineK(arg1) as Schedule<F, Input, A>
  }

fun <F, Input, A> Kind<Kind<Kind<ForSchedule, F>, Input>, A>.optional(MF: Monad<F>): Schedule<F, Input, Option<A>> =
  ScheduleAlternativeImpl<F, Input>(MF).run {
    this@optional.optional() as Schedule<F, Input, Option<A>>
  }

fun <F, Input> guard(MF: Monad<F>, arg0: Boolean): Schedule<F, Input, Unit> =
  ScheduleAlternativeImpl<F, Input>(MF).run {
    // With one argument this resolves to the instance's guard member, not to this two-parameter
    // top-level function.
    guard(arg0) as Schedule<F, Input, Unit>
  }

fun <F, Input, A> Kind<Kind<Kind<ForSchedule, F>, Input>, A>.lazyOrElse(MF: Monad<F>, arg1: () -> Kind<Kind<Kind<ForSchedule, F>, Input>, A>): Schedule<F, Input, A> =
  ScheduleAlternativeImpl<F, Input>(MF).run {
    this@lazyOrElse.lazyOrElse(arg1) as Schedule<F, Input, A>
  }

fun <F, Input> Schedule.Companion.alternative(MF: Monad<F>): ScheduleAlternative<F, Input> =
  ScheduleAlternativeImpl<F, Input>(MF)
