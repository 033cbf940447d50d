/*
 * Draws an MPAndroidChart marker for a highlighted x value, with the current and previous year's
 * figures and their variation inside a rounded callout whose arrow points at the touched point.
 * refreshContent runs first: it looks up the PointData for the entry's x, fills the text views and
 * lets the base class measure the view. draw then asks getOffsetForDrawingAtPoint where to place
 * the box, and both must use the same thresholds. The box goes below the point near the chart's
 * top and above it otherwise, and it shifts left as the point nears the right edge.
 */
package chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import app.view.ext.CountFormatter
import es.pelrevia.rentabilibar.R

class PurchasesGraphMarkerView(context: Context,
                               private val curYear: Int,
                               private val prevYear: Int,
                               private val dataByXValue: Map<Int, PointData>
): MarkerView(context, R.layout.component_purchases_graph_custom_marker_view) {

    /**
     * Values for one x position; variation may be null and is handed as is to
     * CountFormatter.formatVariation.
     */
    class PointData(val curYear: Int, val prevYear: Int, val variation: Int?)

    val viewCache = mutableMapOf<Int, View>()

    companion object

    private val prevYearLabelView: TextView = findViewById(R.id.textPrevYearLabel)
    private val prevYearValueView: TextView = findViewById(R.id.textPrevYearValue)
    private val curYearLabelView: TextView = findViewById(R.id.textCurYearLabel)
    private val curYearValueView: TextView = findViewById(R.id.textCurYearValue)
    private val yearlyVariationView: TextView = findViewById(R.id.textYearlyVariationValue)

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val paint = Paint()
        // Rounds every corner of the path, arrow tip included, with a 10 px radius.
        paint.pathEffect = CornerPathEffect(10.0f)
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.dialogBackground)
        val chartView = chartView
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val padding = 10.0f
        val saveDrawnPath = canvas.save()
        val path = Path()
        path.moveTo(0.0f, 0.0f)
        // Box below the point, arrow on the top edge. With viewHeight 100 the threshold is 140;
        // the box top sits 40 px under posY, so the tip at y -30 lands 10 px below the point.
        if (posY < viewHeight + padding * 4) {
            // Near the right edge the arrow sits at the top-right corner, which the x offset of
            // -viewWidth puts at posX; with chart width 1000 and viewWidth 200 this is any posX
            // over 800.
            if (posX > chartView!!.width - viewWidth) {
                path.lineTo(viewWidth - padding * 4, 0.0f)
                path.lineTo(viewWidth, 0.0f - padding * 3)
                path.lineTo(viewWidth, 0.0f)
            }else if (posX > (0.5f * viewWidth)) {
                path.lineTo((0.5f * viewWidth) - padding * 2, 0.0f)
                path.lineTo(0.5f * viewWidth, 0.0f - padding * 3)
                path.lineTo((0.5f * viewWidth) + padding * 2, 0.0f)
            }else{
                path.lineTo(0.0f, 0.0f - padding * 3)
                path.lineTo(padding * 4, 0.0f)
            }
            path.lineTo(viewWidth, 0.0f)
            path.lineTo(viewWidth, viewHeight)
            path.lineTo(0.0f, viewHeight)
            path.lineTo(0.0f, 0.0f)
        } else {
            path.lineTo(viewWidth, 0.0f)
            path.lineTo(viewWidth, viewHeight)
            if (posX > chartView!!.width - viewWidth) {
                path.lineTo(viewWidth, viewHeight + padding * 4 - padding)
                path.lineTo(viewWidth - (padding * 4), viewHeight)
            }else if (posX > (0.5f * viewWidth)) {
                path.lineTo((0.5f * viewWidth) + padding * 2, viewHeight)
                path.lineTo(0.5f * viewWidth, viewHeight + padding * 4 - padding)
                path.lineTo((0.5f * viewWidth) - padding * 2, viewHeight)
            }else{
                path.lineTo(padding * 4, viewHeight)
                path.lineTo(0.0f, viewHeight + padding * 4 - padding)
            }
            path.lineTo(0.0f, viewHeight)
            path.lineTo(0.0f, 0.0f)
            path.lineTo(viewWidth, 0.0f)
        }

        // The path is moved and the canvas translated by the same posX/posY plus offset, so the
        // shape and the layout line up.
        path.offset(posX + offset.x, posY + offset.y)
        canvas.drawPath(path, paint)
        canvas.translate(posX + offset.x, posY + offset.y)
        // Renders the inflated layout on top of the filled path; restoreToCount undoes the
        // translation for later chart drawing.
        draw(canvas)
        canvas.restoreToCount(saveDrawnPath)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // x is truncated to Int for the lookup; an x with no PointData throws here.
        val pointData = dataByXValue[e.x.toInt()]!!

        prevYearLabelView.text = prevYear.toString()
        prevYearValueView.text = "${CountFormatter.formatNumber(pointData.prevYear)} L."

        curYearLabelView.text = curYear.toString()
        curYearValueView.text = "${CountFormatter.formatNumber(pointData.curYear)} L."

        yearlyVariationView.text = CountFormatter.formatVariation(pointData.variation)

        invalidate()

        // Comes after the texts are set because the base MarkerView measures and lays out the view
        // here, so width and height reflect the new content.
        super.refreshContent(e, highlight)
    }

    /**
     * Mutates and returns the base class's shared offset object. The box sits 40 px below the
     * point when posY is within viewHeight + 40 of the top, else fully above it with a 40 px gap.
     * It is right-aligned at posX near the right edge, centred past half the marker width and
     * left-aligned otherwise.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val padding = 10.0f
        val offset = offset
        val chartView = chartView
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        if(posY <= viewHeight + padding * 4){
            offset!!.y = padding * 4
        }else{
            offset!!.y = -viewHeight - padding * 4
        }
        if(posX > chartView!!.width - viewWidth){
            offset.x = -viewWidth
        }else{
            offset.x = 0.0f
            if(posX > 0.5f * viewWidth){
                offset.x = -(0.5f * viewWidth)
            }
        }
        return offset
    }
}
