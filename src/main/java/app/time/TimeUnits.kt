package app.time

import app.time.d_2

fun convert2(value: Long, sourceUnit: d_2, targetUnit: d_2): Long =
    targetUnit.b().convert(value, sourceUnit.b())
