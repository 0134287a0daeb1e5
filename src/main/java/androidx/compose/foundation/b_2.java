/*
 * Defers a clickable modifier until composition, for callers that supply an indication but no
 * source. invoke reads the composer's remembered slot and creates and stores an F.j_2 only when
 * the slot holds the Composer.a_2.a marker. It then combines IndicationKt.b's modifier with a
 * ClickableElement.
 */
package androidx.compose.foundation;

import C.c0_2;

import F.i_2;

import H0.j_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class b_2 implements Function3 {
   public final boolean c;
   public final c0_2 b;
   public final Function0 e;
   public final j_2 d;

   public b_2(c0_2 indication, boolean enabled, j_2 role, Function0 onClick) {
      this.b = indication;
      this.c = enabled;
      this.d = role;
      this.e = onClick;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changed) {
      Modifier modifier = (Modifier)receiver;
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      composer.I(-1525724089);
      Object remembered = composer.x();
      Object source = remembered;
      // Reusing the stored object keeps the same source across recompositions instead of creating
      // a new one each time.
      if (remembered == Composer.a_2.a) {
         F.j_2 created = new F.j_2();
         source = created;
         composer.s(created);
      }

      // The one source object is handed to both the indication and the element.
      i_2 interactionSource = (i_2)source;
      modifier = IndicationKt.b(this.b, interactionSource).C(new ClickableElement(interactionSource, null, this.c, this.d, this.e));
      composer.E();
      return modifier;
   }
}
