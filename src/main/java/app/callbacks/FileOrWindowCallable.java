/*
 * A Callable whose kind picks between two jobs. Kind 0 returns ts2.a's result for a WindowManager.
 * Any other kind reads the storage's file as UTF-8 JSON and builds a b_2 container from it. The
 * read holds the storage object's monitor, so it never overlaps other code synchronized on the
 * same store.
 */
package app.callbacks;

import android.view.WindowManager;

import configstore.ConfigFileStorage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import yads.ts2;

public final class FileOrWindowCallable implements Callable {
    public final int kind;
    public final Object source;

    public FileOrWindowCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

  @Override // java.util.concurrent.Callable
  public final Object call() throws IOException {
    int i = this.kind;
    if (i != 0) {
      com.google.firebase.remoteconfig.internal.b_2 container = null;
      FileInputStream fileInputStream = null;
      ConfigFileStorage store = (ConfigFileStorage) this.source;
      synchronized (store) {
        try {
          fileInputStream = store.context.openFileInput(store.fileName);
          // The whole file is read in one call, with available() as the byte count.
          int available = fileInputStream.available();
          byte[] bytes = new byte[available];
          fileInputStream.read(bytes, 0, available);
          String json = new String(bytes, "UTF-8");
          container = com.google.firebase.remoteconfig.internal.b_2.a(new JSONObject(json));
          fileInputStream.close();
        } catch (JSONException | FileNotFoundException unused) {
          if (fileInputStream != null) {
            fileInputStream.close();
          }
        } catch (Throwable e) {
          if (fileInputStream != null) {
            fileInputStream.close();
          }
          throw e;
        }
      }
      // Null means the file was absent or could not be parsed.
      return container;
    } else {
      return ts2.a((WindowManager) this.source);
    }
  }
}
