/*
 * FileStore subtype that passes two files and a string straight to the base constructor and adds
 * no behavior.
 */
package app.storage;

import java.io.File;

public final class ReadableFileStore extends FileStore {
  public ReadableFileStore(File file, File file2, String str) {
    super(file, file2, str);
  }
}
