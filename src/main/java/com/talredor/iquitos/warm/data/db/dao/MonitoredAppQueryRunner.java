package com.talredor.iquitos.warm.data.db.dao;

import H3.b_2;

import Sd.l;

/**
 * Callback that passes its argument, cast to b_2, to MonitoredAppDao_Impl.runQuery.
 */
public final class MonitoredAppQueryRunner implements l {
  @Override
  public final Object invoke(final Object _connection) {
    return MonitoredAppDao_Impl.runQuery((b_2) _connection);
  }
}
