/*
 * Paint subclass whose constructors set a color and a PorterDuff transfer mode, whose setAlpha
 * clamps to 0 to 255 and handles older API levels, and whose setTextLocales ignores its argument.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int color) {
        super(color);
    }

    public CompatPaint(int color, PorterDuff.Mode mode) {
        super(color);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
    }

    @Override
    public void setAlpha(int i) {
        if (Build.VERSION.SDK_INT < 30) {
            // Before API 30 the alpha is written into the top byte of the color.
            int colorCompat = getColor() & 16777215;
            int alpha = MiscUtils.clamp(i, 0, 255);
            // Example: color 0x80FF0000 with i = 300 clamps to 255 and yields 0xFFFF0000.
            setColor((alpha << 24) | colorCompat);
            return;
        }
        // On API 30 and above the clamped value goes to the platform setter.
        super.setAlpha(MiscUtils.clamp(i, 0, 255));
    }
}
