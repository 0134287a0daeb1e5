/*
 * A named task whose single run invokes a stored callback.
 */
package app.log;

public final class LambdaTask extends Task {
  public final work.Worker.Callback action;

  public LambdaTask(String str, work.Worker.Callback callback) {
    super(str, true);
    this.action = callback;
  }

  @Override 
  public final long runOnce() {
    action.invoke();
    return -1;
  }
}
