/*
 * One object implements five callback interfaces. Apart from isValid, every method ignores mode,
 * and isValid accepts any list with at least one element in every mode. Two static helpers compute
 * a field size and a scaled list hash.
 */
package app.callbacks;

import buffers.OutputBuffer;

import com.google.android.gms.internal.measurement.zzlm;
import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

import player.ListenerList;

import stats.StatsListener;

import transition.SceneTransition;

import yads.iz;
import yads.ok0;

public final class ListHashHelper implements iz, SceneTransition.ListenerNotifier, ListenerList.Event, ListValidator, OutputBuffer.Owner {
  public final int mode;

  public ListHashHelper(int mode) {
    this.mode = mode;
  }

  /**
   * The three arguments are discarded; this constructor always sets mode 4.
   */
  public ListHashHelper(int first, long value, StatsListener.EventTime eventTime) {
    this.mode = 4;
  }

  public static int computeFieldSize(int tag, int length, int extra) {
    // The result is the tag's size from zzlm.zzz plus length plus extra, added without an overflow
    // check.
    return zzlm.zzz(tag) + length + extra;
  }

  public static int hashList(int seed, int multiplier, List list) {
    // Example: list hash 10, seed 7, multiplier 31 gives (10 + 7) * 31 = 527. Larger values wrap
    // as int.
    return (list.hashCode() + seed) * multiplier;
  }

  @Override // yads.iz
  public final void accept(Object obj) {
    ((ok0) obj).b();
  }

    @Override // transition.SceneTransition.ListenerNotifier
    public final void notifyListener(SceneTransition.Listener listener, SceneTransition transition, boolean z) {
        // Calls onTransitionResume whatever the boolean flag is.
        listener.onTransitionResume(transition);
    }


    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        int mode = this.mode;
        if(mode != 4) {
            // An empty list is rejected.
            return list.size() >= 1;
        }
            return list.size() >= 1;
    }


    @Override // buffers.OutputBuffer.Owner
    public final void release() {

  }

    @Override // player.ListenerList.Event
    public final void invoke(Object obj) {
        StatsListener api = (StatsListener) obj;
        // Only a null check happens; a null listener throws NullPointerException.
        api.getClass();

    }


}
