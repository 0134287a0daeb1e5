/*
 * Keeps one shared P_2 built around a default d0_2, returned by a. b turns an indication and an
 * interaction source into a modifier.
 */
package androidx.compose.foundation;

import B0.Z0_2;
import B0.Z0_2$a;

import C.c0_2;
import C.d0_2;
import C.e0_2;
import C.h0_2;

import F.i_2;

import Q.P_2;

import androidx.compose.ui.Modifier;

public final class IndicationKt {
   public static final P_2 a;

   static {
      d0_2 defaultFactory = new d0_2();
      a = new P_2<>(defaultFactory);
   }

   public static final P_2 a() {
      return a;
   }

   public static final Modifier b(c0_2 indication, i_2 interactionSource) {
      Modifier.a_2 empty = Modifier.a_2.b;
      // A null indication returns Modifier.a_2.b whatever the source is, so callers such as
      // ClickableKt can pass null through.
      if (indication == null) {
         return empty;
      } else {
         Object result;
         // An h0_2 becomes an IndicationModifierElement. Any other indication is paired with the
         // source in an e0_2 inside a ui b_2.
         if (indication instanceof h0_2) {
            h0_2 factory = (h0_2)indication;
            result = new IndicationModifierElement(interactionSource, factory);
         } else {
            Z0_2$a inspector = Z0_2.a_5;
            e0_2 factory = new e0_2(indication, interactionSource);
            result = new androidx.compose.ui.b_2(inspector, factory);
         }

         return (Modifier)result;
      }
   }
}
