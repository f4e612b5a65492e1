/*
 * Holds a response body, which may be null, and its status code.
 */
package app.http;

public final class HttpResponse {

  public final String body;
  public final int statusCode;

  public HttpResponse(String body, int statusCode) {
    this.statusCode = statusCode;
    this.body = body;
  }
}
