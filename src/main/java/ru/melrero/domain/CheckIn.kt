/*
 * Immutable check-in value whose state is a CheckInData record held by the library base class; the
 * getters read straight from that state, and create builds an instance from a given state.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

import java.time.ZonedDateTime

import kotlin.ranges.ClosedRange

class CheckIn private constructor(data: CheckInData) : StatefulAbstractValue<CheckInData, CheckIn>(data) {
    companion object {
        fun restore(data: CheckInData): CheckIn {
            return CheckIn(data)
        }

        /**
         * Convenience overload that packs the three fields into CheckInData and delegates to the
         * other restore.
         */
        fun restore(period: ClosedRange<ZonedDateTime>, isTimerActive: Boolean, registeredTimeSeconds: Long): CheckIn {
            return restore(
                    CheckInData(
                            period = period,
                            isTimerActive = isTimerActive,
                            registeredTimeSeconds = registeredTimeSeconds
                    )
            )
        }
    }

    override fun create(state: CheckInData): CheckIn {
        return CheckIn(state)
    }

    val period: ClosedRange<ZonedDateTime> get() = internalState.period
    val isTimerActive: Boolean get() = internalState.isTimerActive
    val registeredTimeSeconds: Long get() = internalState.registeredTimeSeconds
}
