package hr

import android.graphics.drawable.Drawable
import app.span.BulletSpan

/** A bullet image drawn in place of the spanned character, centred on the text line. */
class BulletImageSpan(drawable: Drawable) : BulletSpan(drawable)
