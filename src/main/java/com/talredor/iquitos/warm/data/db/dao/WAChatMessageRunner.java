package com.talredor.iquitos.warm.data.db.dao;

import Dd.I_2;

import H3.b_2;

import Sd.l;

import com.talredor.iquitos.warm.data.db.entities.WAChatMessage;

/**
 * A single callback type with two uses chosen by kind; the meaning of first, second and the
 * argument depends on that kind.
 */
public final class WAChatMessageRunner implements l {
  public final int kind;

  public final Object first;

  public final Object second;

  public WAChatMessageRunner(final int kind, final Object first, final Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(final Object argument) {
    switch (this.kind) {
      // Kind 0 expects first to be a WAChatDao_Impl, second a WAChatMessage array and the argument
      // a b_2.
      case 0: {
        final WAChatMessage[] messages = (WAChatMessage[]) this.second;
        final b_2 connection = (b_2) argument;
        return WAChatDao_Impl.runInsertMany((WAChatDao_Impl) this.first, messages, connection);
      }
      // Any other kind treats the argument as a Throwable, fails if second is null, then calls
      // b(null) on first.
      default: {
        final Throwable cause = (Throwable) argument;
        this.second.getClass();
        ((xf.c_2) this.first).b(null);
        return I_2.a;
      }
    }
  }
}
