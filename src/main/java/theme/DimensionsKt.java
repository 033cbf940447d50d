package theme;

import d2.g_2;

public final class DimensionsKt {
   /**
    * Both spacings come through g_2.k. Only the input differs: 16 versus 10.
    */
   private static final float spacingMedium = g_2.k(16);
   private static final float spacingSmall = g_2.k(10);

   public static final float getSpacingSmall() {
      return spacingSmall;
   }

   public static final float getSpacingMedium() {
      return spacingMedium;
   }
}
