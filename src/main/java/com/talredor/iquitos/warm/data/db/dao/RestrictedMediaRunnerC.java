package com.talredor.iquitos.warm.data.db.dao;

import H3.b_2;

import Sd.l;

/**
 * Callback that casts its argument to b_2 and runs RestrictedMediaDao_Impl.runGetAll.
 */
public final class RestrictedMediaRunnerC implements l {
  @Override
  public final Object invoke(final Object _connection) {
    return RestrictedMediaDao_Impl.runGetAll((b_2) _connection);
  }
}
