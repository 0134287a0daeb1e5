/*
 * Builds a scrolling container modifier. A modifier from g_2.a, chosen by orientation, comes
 * first, then a ScrollingContainerElement with the state, behaviors, overscroll effect and both
 * flags.
 */
package androidx.compose.foundation;

import C.H_2;
import C.L0_2;
import C.Y_2;
import C.q0_2;

import D.E0_2;
import D.g0_2;

import F.j_2;

import K.h0_2;
import K.r_2;

import androidx.compose.ui.Modifier;

import com.google.gson.internal.g_2;

public final class ScrollingContainerKt {
   public static final Modifier a(Modifier modifier, E0_2 state, g0_2 orientation, boolean enabled, h0_2 behavior, j_2 interactionSource, boolean reverse, q0_2 overscrollEffect, r_2 flingBehavior) {
      float padding = H_2.a;
      Modifier clip;
      // Only Vertical selects L0_2.a; every other orientation, including null, falls to Y_2.a.
      if (orientation == g0_2.Vertical) {
         clip = g_2.a(L0_2.a);
      } else {
         clip = g_2.a(Y_2.a);
      }

      return modifier.C(clip).C(new ScrollingContainerElement(overscrollEffect, orientation, state, interactionSource, flingBehavior, behavior, enabled, reverse));
   }
}
