/*
 * Resolves resources for a context: color state lists through ContextCompat, and drawables through
 * AppCompat's ResourceManagerInternal. The class is annotated to silence the restricted-API lint
 * check that this internal class triggers.
 */
package g;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

@SuppressLint("RestrictedAPI")
public final class a_2 {
    public static ColorStateList a(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static Drawable b(Context context, int drawableRes) {
        // The manager is fetched from its static get accessor on every call rather than stored
        // here.
        return ResourceManagerInternal.get().getDrawable(context, drawableRes);
    }
}
