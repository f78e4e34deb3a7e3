package di.factory;

/**
 * Implementations are expected to return a fresh object on each call.
 */
public interface Factory<T> {

  /**
   * Returns a new instance of item
   *
   * @return a new instance of item
   */
  T newInstance();
}
