package com.talredor.iquitos.warm.data.db.dao;

import H3.b_2;

import Sd.l;

/**
 * Holds an id and a flag so they can be applied later with WAChatDao_Impl.runUpdateIsDeleted on the
 * connection it is given.
 */
public final class WAChatIdFlagRunner implements l {
  public final boolean flag;

  public final Long id;

  public WAChatIdFlagRunner(final Long id, final boolean flag) {
    this.flag = flag;
    this.id = id;
  }

  @Override
  public final Object invoke(final Object _connection) {
    final b_2 connection = (b_2) _connection;
    return WAChatDao_Impl.runUpdateIsDeleted(this.flag, this.id, connection);
  }
}
