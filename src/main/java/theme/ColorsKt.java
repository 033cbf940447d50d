package theme;

import w0.j1_2;

public final class ColorsKt {
   /**
    * Each color is the raw long passed once through j1_2.d when the class loads. The getters
    * return the stored result unchanged.
    */
   private static final long colorNavy = j1_2.d(4278519040L);
   private static final long colorSlate = j1_2.d(4283058762L);
   private static final long colorMist = j1_2.d(4288387995L);
   /**
    * colorLightGray and colorGhostGray get the same input value but are separate fields, so
    * changing one leaves the other as it is.
    */
   private static final long colorLightGray = j1_2.d(4293914607L);
   private static final long colorGhostGray = j1_2.d(4293914607L);
   private static final long colorSand = j1_2.d(4292426058L);
   private static final long colorCream = j1_2.d(4294288931L);
   private static final long colorPearl = j1_2.d(4292861919L);
   private static final long colorAmber = j1_2.d(4294908964L);
   private static final long colorSkyBlue = j1_2.d(4294082692L);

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
