/*
 * Runs one HTTPS GET: the parameters are appended to the URL as a query string, the connection
 * uses 10 second timeouts and any headers added to the map, and the whole body is read as UTF-8
 * text and returned with the status code. The stream and connection are closed in finally whether
 * the request succeeds or throws.
 */
package app.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.internal.Intrinsics;

public final class HttpRequest {

  public final String url;
  /**
   * Empty at construction; entries put here before execute are sent as request headers.
   */
  public final HashMap headers;
  public final Map<String, String> params;

  public HttpRequest(String url, HashMap params)
  {
    this.url = url;
    this.params = params;
    this.headers = new HashMap();
  }

  public static String buildUrl(String url, Map<String, String> params) {
    StringBuilder query = new StringBuilder();
    Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
    // params must hold at least one entry: the first next call has no hasNext check, so an empty
    // map throws NoSuchElementException. Keys and values go in as given, and a null value becomes
    // an empty string.
    Map.Entry<String, String> entry = iterator.next();
    query.append(entry.getKey()).append("=")
        .append(entry.getValue() != null ? entry.getValue() : "");
    while (iterator.hasNext()) {
      entry = iterator.next();
      query.append("&").append(entry.getKey()).append("=")
          .append(entry.getValue() != null ? entry.getValue() : "");
    }
    String queryString = query.toString();

    if (queryString.isEmpty()) return url;
    if (url.contains("?")) {
      // "base?a=1" with b=2 becomes "base?a=1&b=2", "base?a=1&" gets no second ampersand, and
      // "base" becomes "base?b=2".
      return Intrinsics.stringPlus(url, !url.endsWith("&") ? "&".concat(queryString) : queryString);
    }
    return url + "?" + queryString;
  }

  public final HttpResponse execute() throws IOException {
    HttpsURLConnection conn = null;
    InputStream in = null;

    try {
      final String requestUrl = buildUrl(url, params);
      final String message = "GET Request URL: " + requestUrl;
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        Log.v("FirebaseCrashlytics", message, null);
      }

      // The cast means the URL must use https.
      conn = (HttpsURLConnection) new URL(requestUrl).openConnection();
      conn.setReadTimeout(10000);
      conn.setConnectTimeout(10000);
      conn.setRequestMethod("GET");
      for (Map.Entry<String, String> header : (Set<Map.Entry<String, String>>) headers.entrySet()) {
        conn.addRequestProperty(header.getKey(), header.getValue());
      }
      conn.connect();

      final int responseCode = conn.getResponseCode();
      // For error status codes HttpURLConnection.getInputStream throws, so such responses surface
      // as an IOException rather than a response object.
      if ((in = conn.getInputStream()) != null) {
        StringBuilder sb = new StringBuilder();
        Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        for (char[] buffer = new char[8192]; ; ) {
          int read;
          if ((read = reader.read(buffer)) != -1) sb.append(buffer, 0, read);
          else return new HttpResponse(sb.toString(), responseCode);
        }
      }

      return new HttpResponse(null, responseCode);
    }
    finally {
      if (in != null) in.close();
      if (conn != null) conn.disconnect();
    }

  }
}
