/*
 * Converts value from sourceUnit to targetUnit through TimeUnit.convert, truncating fractions.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

fun convert2(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
