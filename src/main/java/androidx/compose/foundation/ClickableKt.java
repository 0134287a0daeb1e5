/*
 * Builds clickable modifiers and classifies key events. a chooses how an indication joins a
 * ClickableElement, based on the indication's type and on whether a source exists. b wraps a
 * source and callback in a CombinedClickableElement, and c tests a key event's key against four
 * s0.a_2 constants.
 */
package androidx.compose.foundation;

import B0.Z0_2;
import B0.Z0_2$a;

import C.c0_2;
import C.h0_2;

import F.i_2;

import H0.j_2;

import android.view.KeyEvent;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ClickableKt {
   public static Modifier a(Modifier modifier, i_2 interactionSource, c0_2 indication, boolean enabled, j_2 role, Function0 onClick) {
      Modifier result;
      // An h0_2 goes inside the element, and null gives no indication. Any other indication gets a
      // modifier from IndicationKt.b placed before the element. If there is also no source, b_2
      // obtains one at composition.
      if (indication instanceof h0_2) {
         h0_2 factory = (h0_2)indication;
         result = new ClickableElement(interactionSource, factory, enabled, role, onClick);
      } else if (indication == null) {
         result = new ClickableElement(interactionSource, null, enabled, role, onClick);
      } else if (interactionSource != null) {
         Modifier indicationModifier = IndicationKt.b(indication, interactionSource);
         result = new ClickableElement(interactionSource, null, enabled, role, onClick);
         result = indicationModifier.C(result);
      } else {
         b_2 composed = new b_2(indication, enabled, role, onClick);
         Z0_2$a inspector = Z0_2.a_5;
         result = new androidx.compose.ui.b_2(inspector, composed);
      }

      return modifier.C(result);
   }

   public static Modifier b(Modifier modifier, i_2 interactionSource, Function0 onClick) {
      CombinedClickableElement element = new CombinedClickableElement(interactionSource, onClick);
      return modifier.C(element);
   }

   public static final boolean c(KeyEvent event) {
      long key = e2.b_2.a(event);
      int ignored = s0.a_2.p;
      // True as soon as s0.a_2.a reports true for h, k, o or j against the key; false only when
      // all four checks fail.
      return !s0.a_2.a(key, s0.a_2.h) && !s0.a_2.a(key, s0.a_2.k) ? (!s0.a_2.a(key, s0.a_2.o) ? s0.a_2.a(key, s0.a_2.j) : true) : true;
   }
}
