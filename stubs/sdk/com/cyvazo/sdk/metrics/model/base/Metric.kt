// Stand-in for the session-recording SDK com.cyvazo (not served): the base of its internal metrics,
// which FloatMetric in the tree extends (same package): a named value of a kind, with tags, that
// each subclass knows how to increment.
package com.cyvazo.sdk.metrics.model.base

import com.cyvazo.sdk.metrics.annotation.MetricType

internal abstract class Metric(
    val name: String,
    var value: Any,
    val type: MetricType,
    val tags: List<String>?
) {
    abstract fun increment(incrementBy: Any)
}
