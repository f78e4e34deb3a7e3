package app.cache.key;

import util.Checks;

import key.DigestKey;

import java.security.MessageDigest;

/**
 * Cache key wrapping any non-null object; equality and hash follow the wrapped object.
 */
public final class ObjectKey implements DigestKey {
  private final Object object;

  public ObjectKey(Object object) {
    // Null is rejected here, so equals, hashCode and updateDigest never see a null object.
    this.object = Checks.checkNotNull(object);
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
  public void updateDigest(MessageDigest messageDigest) {
    // The digest uses toString(), so two objects that are equal must also print the same text, or
    // equal keys will produce different digests.
    messageDigest.update(object.toString().getBytes(DigestKey.CHARSET));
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
