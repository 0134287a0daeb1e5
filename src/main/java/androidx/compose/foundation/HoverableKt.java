/*
 * Wraps an interaction source in a HoverableElement and passes it to the receiver's C.
 */
package androidx.compose.foundation;

import F.i_2;

import androidx.compose.ui.Modifier;

public final class HoverableKt {
   public static Modifier a(Modifier modifier, i_2 interactionSource) {
      HoverableElement element = new HoverableElement(interactionSource);
      return modifier.C(element);
   }
}
