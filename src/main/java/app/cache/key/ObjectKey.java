/*
 * Wraps a non-null object as a Glide Key whose equality and hash follow that object and whose disk
 * digest comes from its toString.
 */
package app.cache.key;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
  private final Object object;

  public ObjectKey(Object object) {
    this.object = Preconditions.checkNotNull(object);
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
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Objects with equal toString text share a digest even if equals differs.
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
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
