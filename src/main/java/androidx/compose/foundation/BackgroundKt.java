/*
 * Builds background modifiers: a puts a brush and shape into a BackgroundElement with color 0, and
 * b puts a solid color and shape into one with no brush. Each element is passed to the receiver's
 * C.
 */
package androidx.compose.foundation;

import B0.Z0_2;
import B0.Z0_2$a;

import androidx.compose.ui.Modifier;

import ui.graphics.android.L_2;
import ui.graphics.android.k0_2;
import ui.graphics.android.o0_2;

public final class BackgroundKt {
   public static Modifier a(Modifier modifier, L_2 brush, M.e_2 shape, int mask) {
      o0_2 actualShape = shape;
      // bit 2 of the mask selects the default shape
      if ((mask & 2) != 0) {
         actualShape = k0_2.a;
      }

      return modifier.C(new BackgroundElement(0L, brush, actualShape, Z0_2.a_5, 1));
   }

   public static final Modifier b(Modifier modifier, long color, o0_2 shape) {
      Z0_2$a inspector = Z0_2.a_5;
      BackgroundElement element = new BackgroundElement(color, null, shape, inspector, 2);
      return modifier.C(element);
   }
}
