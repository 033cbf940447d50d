/*
 * Theme palette for Compose code, with named colors kept as static longs and read through static
 * getters.
 */
package theme;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorsKt {
   /**
    * Each color is the raw long passed once through ColorKt.Color when the class loads. The getters
    * return the stored result unchanged.
    */
   private static final long colorNavy = ColorKt.Color(4278519040L);
   private static final long colorSlate = ColorKt.Color(4283058762L);
   private static final long colorMist = ColorKt.Color(4288387995L);
   private static final long colorLightGray = ColorKt.Color(4293914607L);
   /**
    * Built from the same input as colorLightGray, so getColorGhostGray and getColorLightGray
    * return equal values.
    */
   private static final long colorGhostGray = ColorKt.Color(4293914607L);
   private static final long colorSand = ColorKt.Color(4292426058L);
   private static final long colorCream = ColorKt.Color(4294288931L);
   private static final long colorPearl = ColorKt.Color(4292861919L);
   private static final long colorAmber = ColorKt.Color(4294908964L);
   private static final long colorSkyBlue = ColorKt.Color(4294082692L);

   /**
    * Returns a plain long rather than a Color object, because from Java the Compose Color value
    * class appears as its underlying long.
    */
   public static final long getColorNavy() {
      return colorNavy;
   }

   public static final long getColorLightGray() {
      return colorLightGray;
   }

   public static final long getColorPearl() {
      return colorPearl;
   }

   public static final long getColorMist() {
      return colorMist;
   }

   public static final long getColorSlate() {
      return colorSlate;
   }

   public static final long getColorGhostGray() {
      return colorGhostGray;
   }

   public static final long getColorSand() {
      return colorSand;
   }

   public static final long getColorCream() {
      return colorCream;
   }

   public static final long getColorAmber() {
      return colorAmber;
   }
}
