/*
 * A Float-valued metric whose increment casts both the stored value and the argument to Float, so
 * a non-Float argument throws ClassCastException.
 */
package com.cyvazo.sdk.metrics.model.base

import com.cyvazo.sdk.metrics.annotation.MetricType

internal open class FloatMetric(
    name: String,
    value: Float,
    type: MetricType,
    tags: List<String>? = null
) : Metric(name, value, type, tags) {

    override fun increment(incrementBy: Any) {
        value = (value as Float) + (incrementBy as Float)
    }
}
