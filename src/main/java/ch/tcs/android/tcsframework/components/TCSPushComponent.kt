package ch.tcs.android.tcsframework.components

/**
 * Holds the most recent token, or null if none has been fetched yet.
 */
interface TCSPushComponent {
  val lastFetchedPushToken: String?


  /**
   * Provides listener for push notification token updates,
   * listener executed immediately if push token is available.
   * Listener expects String destructed push token as parameter.
   *
   * Listener will receive token.
   * If token fails to be fetched the value will be null.
   *
   */
  fun subscribeOnPushTokenUpdates(listener: (String?) -> Unit)

  /* Removes the listener from the list which is notified after a new push token is received.
  *
  * Note: should be called for every push token listener subscribed before with subscribeOnPushTokenUpdates
  * method to avoid memory leaks.
  *
  * listener: listener which should be removed.
  * */
  fun removePushTokenListener(listener: (String?) -> Unit)


}
