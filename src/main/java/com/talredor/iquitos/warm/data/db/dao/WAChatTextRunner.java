package com.talredor.iquitos.warm.data.db.dao;

import H3.b_2;

import Sd.l;

/**
 * Holds the arguments for WAChatDao_Impl.runUpdateIsDeletedMostRecent so the query can be run
 * later on the connection passed to invoke.
 */
public final class WAChatTextRunner implements l {
  public final boolean flag;

  public final String firstText;

  public final String secondText;

  public final int number;

  public WAChatTextRunner(final int number, final String firstText, final String secondText, final boolean flag) {
    this.flag = flag;
    this.firstText = firstText;
    this.secondText = secondText;
    this.number = number;
  }

  @Override
  public final Object invoke(final Object _connection) {
    final b_2 connection = (b_2) _connection;
    final boolean flag = this.flag;
    final String firstText = this.firstText;
    final String secondText = this.secondText;
    final int number = this.number;
    // The arguments are passed in the order runUpdateIsDeletedMostRecent takes them: flag, both
    // texts, number, then the connection.
    return WAChatDao_Impl.runUpdateIsDeletedMostRecent(flag, firstText, secondText, number, connection);
  }
}
