/*
 * Implements several callback and validator interfaces in one class; the behavior depends on which
 * method is called and, for invoke, on type. The validators accept a non-negative long and a
 * non-empty list. toLinear decodes a color component, and invoke with type 2 reports a player
 * release timeout.
 */
package app.selection;

import analytics.AnalyticsCallbacks;

import com.applovin.impl.h5_2;
import com.applovin.impl.y2_2;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import player.PlaybackEvents;
import player.PlayerException;
import player.PlayerTimeoutException;

public final class MultiTypeHandler implements SelectionDefaults, mapping.Mapper, listeners.ListenerList.Event, colorspace.TransferFunction, events.EventDispatcher.Event, ValueValidator, ListValidator {
  public final int type;

  public MultiTypeHandler(int ntype) {
    type = ntype;
  }

  @Override
  public boolean isValid(Object obj) {
    // The argument must be a Long. Unboxing null throws NullPointerException and another type
    // throws ClassCastException. For example, 0 is valid and -1 is not.
    return (long)obj >= 0;
  }

  public MultiTypeHandler(AnalyticsCallbacks.EventInfo eventInfo, media.TrackFormat format, int ntype) {
    // Instances built this way always have type 4, so invoke takes its default branch.
    type = 4;
  }

  @Override
  public boolean isValid(List obj) {
    // An empty list is rejected; a null list throws NullPointerException.
    return obj.size() >= 1;
  }

  @Override
  public Object apply(Object obj) { return y2_2.u((h5_2)obj); }

  @Override
  public double toLinear(double d) {
    double abs = Math.abs(d);
    // Applies the sRGB decoding curve, since 0.94787… is 1/1.055, 0.05213… is 0.055/1.055 and
    // 0.07739… is 1/12.92. For example, 0.5 gives about 0.214 and 0.02 gives about 0.00155;
    // copySign keeps the input's sign, so -0.5 gives about -0.214.
    return Math.copySign(abs >= 0.04045 ? Math.pow((abs * 0.9478672985781991) + 0.05213270142180095, 2.4) : abs * 0.07739938080495357, d);
  }

  @Override
  public void invoke(Object arg) {
    switch (type) {
    case 2: 
      PlaybackEvents.Listener listener = (PlaybackEvents.Listener) arg;
      PlayerTimeoutException timeoutException = new PlayerTimeoutException("Player release timed out.");
      // The timeout exception is wrapped in a PlayerException with the values 2 and 1003 before
      // being passed to the listener.
      listener.onPlayerError(new PlayerException(2, timeoutException, 1003));
      break;
    // Only touches the argument, so a null argument throws NullPointerException.
    default: ((AnalyticsCallbacks)arg).getClass(); break;
    }
  }
}
