package spans

import android.graphics.drawable.Drawable
import app.span.BulletSpan

/** An icon drawn in place of the spanned character (the one after a link), centred on the text line. */
class RoundedIconSpan(icon: Drawable) : BulletSpan(icon)
