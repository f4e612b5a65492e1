package app.protobuf;

import java.io.OutputStream;

/**
 * An {@link OutputStream} that discards everything written to it and counts the number of bytes
 * written.
 *
 * <p>{@link OutputStream#write(int)}, {@link OutputStream#write(byte[])}, and {@link
 * OutputStream#write(byte[], int, int)} increment the byte count.
 */
public final class CountingOutputStream extends OutputStream {

  /**
   * Running total; nothing is stored, so only the count survives a write.
   */
  public long bytesWritten = 0;

  @Override
  public final void write(int b) {
    bytesWritten++;
  }

  @Override
  public final void write(byte[] b) {
    bytesWritten += b.length;
  }

  @Override
  public final void write(byte[] b, int off, int len) {
    // The sum check catches int overflow: off 1 with len Integer.MAX_VALUE wraps negative and is
    // rejected.
    if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }

    bytesWritten += len;
  }
}
