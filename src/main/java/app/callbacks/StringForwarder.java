/*
 * Binds a wv1 source and a key so that each message is passed on as wv1.a(source, key, message).
 */
package app.callbacks;

import yads.cw1;
import yads.wv1;

public final class StringForwarder implements cw1 {
  public final wv1 source;
  public final String key;

  public StringForwarder(wv1 source, String key) {
    this.source = source;
    this.key = key;
  }

  public final void a(String message) {
    wv1.a(this.source, this.key, message);
  }
}
