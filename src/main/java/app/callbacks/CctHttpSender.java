/*
 * The object held in field decides which method works: getTabs needs an ArrayList, invoke an ig0,
 * and send a T5.b_2 transport whose encoder and read timeout it uses; a mismatched cast throws
 * ClassCastException. send returns a result of status code, optional redirect URL and a long taken
 * from the response.
 */
package app.callbacks;

import U5.m_2;

import android.util.Log;

import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import yads.ig0;
import yads.me2;
import yads.mf1;
import yads.wn0;

/**
 * Envía peticiones del backend CCT por HTTP (cuerpo JSON comprimido con gzip);
 * también entrega pestañas y reenvía invocaciones según el objeto que guarda.
 */
public final class CctHttpSender implements mf1, BaseDivTabbedCardUi.Input {
  public final Object field;

  public CctHttpSender(Object delegate) {
    this.field = delegate;
  }

  @Override public List getTabs() {
    return DivTabsBinder.a((ArrayList) this.field);
  }

  @Override public void invoke(Object arg) {
    wn0.a((ig0) this.field, (me2) arg);
  }

  public T5.b_2.b_3 send(T5.b_2.a_2 request) throws IOException {
    T5.b_2 transport = (T5.b_2) this.field;
    String tag = "TRuntime.".concat("CctTransportBackend");
    // Level 4 is Log.INFO, so the request URL is logged only when info logging is enabled for this
    // tag.
    boolean loggable = Log.isLoggable(tag, 4);
    URL url = request.a;
    if (loggable) {
      Log.i(tag, String.format("Making request to: %s", url));
    }
    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
    urlConnection.setConnectTimeout(30000);
    urlConnection.setReadTimeout(transport.g);
    urlConnection.setDoOutput(true);
    // Redirects are not followed here; a 301, 302 or 307 goes back to the caller with its Location
    // URL instead.
    urlConnection.setInstanceFollowRedirects(false);
    urlConnection.setRequestMethod("POST");
    urlConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
    urlConnection.setRequestProperty("Content-Encoding", "gzip");
    urlConnection.setRequestProperty("Content-Type", "application/json");
    urlConnection.setRequestProperty("Accept-Encoding", "gzip");
    String apiKey = request.c;
    if (apiKey != null) {
      urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }

    try (OutputStream outputStream = urlConnection.getOutputStream();
        OutputStream gzippedOutputStream = new GZIPOutputStream(outputStream)) {
      E8.d_2 encoder = transport.a;
      m_2 requestBody = request.b;
      BufferedWriter writer =
          new BufferedWriter(new OutputStreamWriter(gzippedOutputStream));
      E8.e_2 config = encoder.a;
      E8.f_2 jsonWriter = new E8.f_2(writer, config.a, config.b, config.c, config.d);
      jsonWriter.g(requestBody);
      jsonWriter.i();
      // The BufferedWriter is not a try resource, so this flush is what moves buffered JSON into
      // the gzip stream before the resources close and the gzip trailer is written.
      jsonWriter.b.flush();
    } catch (ConnectException | UnknownHostException e) {
      Z5.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
      return new T5.b_2.b_3(500, null, 0L);
    } catch (C8.b_2 | IOException e) {
      Z5.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
      return new T5.b_2.b_3(400, null, 0L);
    }

    // An IOException while reading the status is outside the try, so it propagates to the caller.
    int responseCode = urlConnection.getResponseCode();
    String statusTag = "TRuntime.".concat("CctTransportBackend");
    if (Log.isLoggable(statusTag, 4)) {
      Log.i(statusTag, String.format("Status Code: %d", responseCode));
    }
    Z5.a_2.a(
        "CctTransportBackend",
        "Content-Type: %s",
        urlConnection.getHeaderField("Content-Type"));
    Z5.a_2.a(
        "CctTransportBackend",
        "Content-Encoding: %s",
        urlConnection.getHeaderField("Content-Encoding"));
    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
      String location = urlConnection.getHeaderField("Location");
      return new T5.b_2.b_3(responseCode, new URL(location), 0L);
    }

    // Any other non-200 code is returned without reading the body.
    if (responseCode != 200) {
      return new T5.b_2.b_3(responseCode, null, 0L);
    }

    try (InputStream inputStream = urlConnection.getInputStream();
        InputStream responseStream =
            "gzip".equals(urlConnection.getHeaderField("Content-Encoding"))
                ? new GZIPInputStream(inputStream)
                : inputStream) {
      // The body is parsed by U5.E_2.a, and only the a field of that result reaches the returned
      // value.
      long waitMillis =
          U5.E_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
      return new T5.b_2.b_3(responseCode, null, waitMillis);
    }
  }
}
