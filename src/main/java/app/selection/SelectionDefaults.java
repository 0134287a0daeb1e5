/*
 * Exposes three separately named MultiTypeHandler instances, all of type 0, so their invoke calls
 * take the default branch.
 */
package app.selection;

public interface SelectionDefaults {
  final class Defaults {
    public static final MultiTypeHandler nullValidator = new MultiTypeHandler(0);
    public static final MultiTypeHandler nullHandler = new MultiTypeHandler(0);
    public static final MultiTypeHandler nullCallback = new MultiTypeHandler(0);
  }
}
