/*
 * getSize widens the line's font metrics so the drawable fits when centred on the text, and
 * returns its width. draw moves the canvas so that the drawable's vertical centre lands on the
 * text's centre, then draws it there.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws [drawable] in place of the spanned character, centred on the text line. The drawable's
 * bounds must be set by the caller; they give the size drawn.
 */
open class BulletSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val textMetrics = paint.fontMetricsInt
            val textHeight = textMetrics.descent - textMetrics.ascent
            val center = textMetrics.ascent + textHeight / 2
            // With ascent -20, descent 5 and a 30-pixel drawable: textHeight is 25 and center is
            // -8, so ascent becomes -23 and descent becomes 7.
            fm.ascent = minOf(textMetrics.ascent, center - bounds.height() / 2)
            fm.descent = maxOf(textMetrics.descent, center + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The width is bounds.right, which equals the full width when the bounds start at 0.
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val textMetrics = paint.fontMetricsInt
        // With baseline y 100, ascent -20 and descent 5, center is 100 + (-15 / 2) = 93; a
        // 30-pixel drawable is drawn from 78.
        val center = y + (textMetrics.descent + textMetrics.ascent) / 2
        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save()
        canvas.translate(x, (center - d.bounds.height() / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
