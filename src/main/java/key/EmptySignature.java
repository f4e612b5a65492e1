package key;

import d1.f;

import java.security.MessageDigest;

/**
 * An empty signature; it adds nothing to the cache key digest.
 */
public final class EmptySignature implements f {

  /**
   * Shared instance. The class holds no state, so one instance serves every caller.
   */
  public static final EmptySignature EMPTY = new EmptySignature();

  @Override
  public void a(MessageDigest messageDigest) {
    // Do nothing.
  }


  public String toString() {
    return "EmptySignature";
  }
}
