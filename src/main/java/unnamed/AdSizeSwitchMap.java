/*
 * Fills an array indexed by k ordinal with case numbers 1 to 5 for five HEIGHT constants; every
 * other constant's slot keeps the default 0.
 */
package unnamed;

import com.facebook.ads.internal.t.k;

// Maps the k constants to the case numbers used in switch statements.
public class AdSizeSwitchMap {
   public static final int[] $SwitchMap$com$facebook$ads$internal$t$k = new int[k.values().length];

   static {
      // Each entry has its own try, so a constant missing at run time (NoSuchFieldError) skips
      // only that entry and leaves its slot at 0.
      try {
         $SwitchMap$com$facebook$ads$internal$t$k[k.HEIGHT_400.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$facebook$ads$internal$t$k[k.HEIGHT_300.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$facebook$ads$internal$t$k[k.HEIGHT_50.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$facebook$ads$internal$t$k[k.HEIGHT_100.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$facebook$ads$internal$t$k[k.HEIGHT_120.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

   }
}
