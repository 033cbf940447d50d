/*
 * Holds one chart legend row: a color int and its label.
 */
package app.summary

data class ChartLegendEntry(
    val color: Int,
    val label: String
)
