// Stand-in for the session-recording SDK com.cyvazo (not served): the kind of an SDK-internal
// metric (FloatMetric in the tree takes one): a counter adds increments, a gauge holds a value.
package com.cyvazo.sdk.metrics.annotation

enum class MetricType {
    COUNTER,
    GAUGE
}
