/*
 * Debug logger bound to one Android log tag, with an optional bracketed prefix. The String-based
 * constructor builds the prefix and scans for the lowest level the tag allows. log() then writes
 * at DEBUG only when that level is DEBUG or below, formatting with Locale.US when arguments are
 * given. The fields are typed Object, and log() casts tag and messagePrefix to String.
 */
package logging;

import android.util.Log;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.internal.Symbol;

public final class Logger {
  public final Object tag;
  public final int minLevel;
  public final Object messagePrefix;
  public final Object delegate;
  public void log(final String message, final Object... args) {
    if (minLevel <= Log.DEBUG) {
      // Formatting runs only when arguments are passed, so a message with a literal % and no
      // arguments is logged as is instead of throwing.
      String formattedMessage = args.length > 0 ? String.format(Locale.US, message, args) : message;
      Log.d((String) tag, ((String) messagePrefix).concat(formattedMessage));
    }
  }

  public Logger(String tag, String[] fixedValues) {
    // Message prefix.
    String messagePrefix;
    if (fixedValues.length == 0) {
      messagePrefix = "";
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append('[');
      for (String fixedValue : fixedValues) {
        // The length test puts a comma before every value after the first non-empty one. For
        // example, {"a","b"} gives "[a,b] ", but {"","b"} gives "[b] " because the builder is
        // still one character long.
        if (builder.length() > 1) {
          builder.append(",");
        }
        builder.append(fixedValue);
      }
      builder.append(']').append(' ');
      messagePrefix = builder.toString();
    }

    final Symbol delegate = new Symbol(tag);

    // Min level.
    int minLevel = Log.VERBOSE;
    // Tries VERBOSE (2) up through ASSERT (7) and stops at the first level the tag allows. If the
    // tag allows none, minLevel ends at 8 and log() never writes. If the first allowed level is
    // INFO (4), debug messages are also skipped.
    for (; minLevel <= Log.ASSERT && !Log.isLoggable(tag, minLevel); minLevel++) {
      // no body
    }

    this.messagePrefix = messagePrefix;
    this.tag = tag;
    this.minLevel = minLevel;
    this.delegate = delegate;
  }

  /**
   * Stores the four values as given, with no prefix building and no level scan.
   */
  public Logger(int minLevel, CoroutineContext delegate, BufferOverflow messagePrefix, Flow tag) {
    this.tag = tag;
    this.minLevel = minLevel;
    this.messagePrefix = messagePrefix;
    this.delegate = delegate;
  }
}
