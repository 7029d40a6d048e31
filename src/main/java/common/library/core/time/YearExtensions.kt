/*
 * Rebuilds a Year from its own century plus a two-digit value, and converts a Year to a
 * CompactYear.
 */
package common.library.core.time

import common.library.core.contract.ImmutableContractsBuilder

import java.time.Year

fun Year.adjustDecade(decade: Int): Year {
    ImmutableContractsBuilder.start
        .value(decade, "decade")
        .mustBeInRange { 0..99 }
        .build()
        .assert()
    // Keeps the receiver's century and adds decade, so 2024 with 7 gives 2007 and 1987 with 45
    // gives 1945.
    val year = Year.of(value.div(100) * 100 + decade)
    ImmutableContractsBuilder.start
    ImmutableContractsBuilder.empty.build().assert()
    return year
}

fun Year.toCompact(): CompactYear = CompactYear.fromYear(this)
