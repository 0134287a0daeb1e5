package com.talredor.iquitos.warm.data.db.dao;

import H3.b_2;

import Sd.l;

/**
 * Callback that casts its argument to b_2 and runs WAChatDao_Impl.runDeleteAllMessages.
 */
public final class WAChatRunner implements l {
  @Override
  public final Object invoke(final Object _connection) {
    return WAChatDao_Impl.runDeleteAllMessages((b_2) _connection);
  }
}
