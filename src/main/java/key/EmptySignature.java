package key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An empty signature; it adds nothing to the cache key digest.
 */
public final class EmptySignature implements Key {

  /**
   * Shared instance. The class holds no state, so one instance serves every caller.
   */
  public static final EmptySignature EMPTY = new EmptySignature();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }


  public String toString() {
    return "EmptySignature";
  }
}
