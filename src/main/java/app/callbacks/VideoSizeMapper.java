/*
 * Each constructor stores a different object in field: apply needs the sx0 processor and maps an
 * e73 through it, while invoke needs the g2.K_2 size and reports it through onVideoSizeChanged.
 */
package app.callbacks;

import j2.l;

import yads.e73;
import yads.sx0;
import yads.wy0;

public final class VideoSizeMapper implements wy0, l.a_2 {
  public final Object field;

  public VideoSizeMapper(sx0 processor) {
    this.field = processor;
  }

  public VideoSizeMapper(q2.b_2.a_2 ignored, g2.K_2 videoSize) {
    this.field = videoSize;
  }

  @Override public Object apply(Object arg) {
    return ((sx0) this.field).a((e73) arg);
  }

  @Override public void invoke(Object arg) {
    q2.b_2 listener = (q2.b_2) arg;
    g2.K_2 videoSize = (g2.K_2) this.field;
    listener.onVideoSizeChanged(videoSize);
    // lectura sin uso del valor
    int sizeValue = videoSize.a;
  }
}
