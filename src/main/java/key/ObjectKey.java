/*
 * Glide cache Key that wraps any non-null object. Equality and hash code delegate to the object's
 * equals and hashCode, while the disk cache digest is fed the bytes of the object's toString().
 */
package key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object object) {
    // A null object is rejected here, so the later calls never dereference null.
    Preconditions.checkNotNull(object);
    this.object = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Two different objects with the same toString() feed identical bytes to the digest.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
