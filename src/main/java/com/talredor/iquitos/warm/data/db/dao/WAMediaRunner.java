package com.talredor.iquitos.warm.data.db.dao;

import H3.b_2;

import Sd.l;

/**
 * Callback that casts its argument to b_2 and runs WAMediaDao_Impl.clearMediaTable.
 */
public final class WAMediaRunner implements l {
  @Override
  public final Object invoke(final Object _connection) {
    return WAMediaDao_Impl.clearMediaTable((b_2) _connection);
  }
}
