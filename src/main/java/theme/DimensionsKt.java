package theme;

import androidx.compose.ui.unit.DpKt;

public final class DimensionsKt {
   /**
    * Both spacings come through DpKt.getDp. Only the input differs: 16 versus 10.
    */
   private static final float spacingMedium = DpKt.getDp(16);
   private static final float spacingSmall = DpKt.getDp(10);

   public static final float getSpacingSmall() {
      return spacingSmall;
   }

   public static final float getSpacingMedium() {
      return spacingMedium;
   }
}
