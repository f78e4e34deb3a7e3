/*
 * Keeps a cached list of push groups in step with a backend and registers the device's push token
 * with it. Token changes arrive through tokenListener, which stores the token and queues a run on
 * a single-thread executor. That run registers or re-registers the token, then blocks on waitLock
 * until finishTokenChange wakes it. Group changes either fetch the groups first or send a computed
 * name list, and each successful response replaces the cache through setGroups and notifies
 * observers. Token updates only flow after clearSubscriptions hooks tokenListener into the push
 * component.
 */
package app.push3

import android.content.Context
import ch.tcs.android.pushmodulebase.data.models.PushGroup
import ch.tcs.android.tcsframework.components.TCSPushComponent
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager
import ch.tcs.android.tcsframework.misc.errors.NoTokenException
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.tcsframework.misc.errors.UnknownException
import ch.tcs.android.tcsframework.misc.retry.BoundedExponentialBackoff
import app.model.DataStore
import app.resources7.StringResources2
import events.UpdatePushGroupEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import push.data.PushGroupRepository
import push.data.PushTokenRegistrar
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class PushGroupManager(
    private val context: Context,
    private val subscriptionRepository: PushGroupRepository,
    private val appStateManager: TCSApplicationStateManager,
    private val pushTokenRepository: PushTokenRegistrar,
    private val preferenceManager: DataStore,
    private val pushComponent: TCSPushComponent,
) : PushSubscriptions {
    /**
     * Called from notifyGroupListeners each time setGroups receives non-null data. observeGroups
     * skips a lambda that is already present.
     */
    private val groupListeners: MutableList<(List<PushGroup>) -> Unit> = ArrayList()
    /**
     * Null means the groups have not been loaded yet. While it is null, setSubscribed and
     * subscribeWithToken fetch from the backend before sending an update.
     */
    private var groups: ArrayList<PushGroup>? = null
    /**
     * Created lazily by fetchGroups and reset to null once retries are refused, so the next fetch
     * starts a new retry sequence.
     */
    private var subscribeBackoff: BoundedExponentialBackoff? = null
    /**
     * Shared by registerToken, retryAfterBackoff and wrapWithRetry. Each creates one only when it
     * is null, so whichever runs first decides the backoff settings the others reuse.
     */
    private var tokenBackoff: BoundedExponentialBackoff? = null
    /**
     * Stores a non-null token that differs from the saved one. It then schedules an update for
     * every call, including a null token.
     */
    private var tokenListener = { token: String?
        ->
        if (preferenceManager.getTag() != token && token != null) {
            preferenceManager.setTag(token)
        }
        scheduleTokenUpdate(token)
    }
    /**
     * Replaced with a new object at the start of each scheduled run. finishTokenChange notifies it
     * and then clears it.
     */
    private var waitLock: Any? = null
    /**
     * A single thread runs the scheduled token updates one after another, and each run may block
     * until its token change finishes.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()
    /**
     * Once true, a null fetch result no longer triggers a sync, and wrapWithRetry handlers go
     * straight to their fallback.
     */
    private var syncDone: Boolean = false

    init {
        // Needed so onEvent receives UpdatePushGroupEvent.
        EventBus.getDefault().register(this)
    }

    /**
     * Register the token at the backend, then run [onComplete].
     */
    private fun initialSync(
        token: String,
        onComplete: () -> Unit,
    ) {
        registerToken(token, false, onComplete)
        // Set as soon as registerToken returns, whether or not the registration succeeds later.
        syncDone = true
    }

    /**
     * Retrieves the Push Groups from the backend. If there is nothing on the backend, sync it.
     */
    private fun fetchGroups(
        token: String,
        welreVelListener: OnLoadingListener<in List<PushGroup>>? = null,
    ) {
        if (subscribeBackoff == null) {
            subscribeBackoff = BoundedExponentialBackoff()
        }

        subscriptionRepository.fetchWelreVel(
            token,
            object : OnLoadingListener<List<PushGroup>?> {
                override fun onSuccess(data: List<PushGroup>?) {
                    // Null data triggers one sync before the first initialSync. After that, a null
                    // result produces no callback to welreVelListener.
                    if (data == null) {
                        if (!syncDone) {
                            syncGroups(welreVelListener)
                        }
                    } else {
                        setGroups(data)
                        welreVelListener?.onSuccess(data)
                    }
                }

                override fun onError(exception: TCSException) {
                    // The retry calls fetchGroups with the token only. When allowRetry refuses,
                    // the backoff is dropped and the error goes to welreVelListener.
                    subscribeBackoff?.apply {
                        if (allowRetry()) {
                            fetchGroups(token)
                        } else {
                            subscribeBackoff = null
                            welreVelListener?.onError(exception)
                        }
                    }
                }
            },
            wrapWithRetry(
                { syncGroups(welreVelListener) },
                { welreVelListener?.onError(UnknownException(-1, null)) },
            ),
        )
    }

    /**
     * Builds a handler that retries once via [retry] while the initial sync has not run yet,
     * otherwise calls [fallback].
     */
    private fun wrapWithRetry(
        retry: () -> Unit,
        fallback: () -> Unit,
    ): () -> Unit =
        {
            val timeout = 1000L
            if (tokenBackoff == null) {
                tokenBackoff =
                    BoundedExponentialBackoff(timeout, 2000L, 1)
            }
            tokenBackoff?.let {
                // A retry happens only before the initial sync and only while the backoff allows
                // it. Otherwise the backoff is cleared so a later handler starts fresh, and
                // fallback runs.
                if (!syncDone && it.allowRetry()) {
                    retry()
                } else {
                    tokenBackoff = null
                    fallback()
                }
            } ?: fallback()
        }

    /**
     * Compute a list of push group names that we want to set.
     */
    private fun collectGroupNames(
        push: Boolean,
        pushGroupId: String,
    ): List<String> {
        // LinkedHashSet keeps the cached order and drops duplicate names. When groups is null the
        // result is empty.
        val newList = LinkedHashSet<String>()
        groups?.let { currentGroups ->
            val groupsWithoutCurrent =
                currentGroups.filter {
                    // Example with cached [a, b]: push=true and id "c" gives [a, b, c]. push=false
                    // and id "a" gives [b]. push=false and an empty id keeps nothing, giving [].
                    if (pushGroupId.isNotEmpty() || push) {
                        if (push || it.name != pushGroupId) {
                            return@filter true
                        }
                    }
                    return@filter false
                }
            newList.addAll(groupsWithoutCurrent.map { it.name })
            if (push && pushGroupId.isNotEmpty()) {
                newList.add(pushGroupId)
            }
        }
        return newList.toList()
    }

    /**
     * Returns true if the stored app version matches the current one.
     */
    private fun isAppVersionMatching() = appStateManager.currentAppVersion == preferenceManager.getCount()

    /**
     * Send a push groups update.
     */
    private fun sendGroupUpdate(
        token: String,
        welreVel: List<String>,
        listener: OnLoadingListener<in String>,
    ) {
        // On success the response replaces the cache, and the caller receives an empty string.
        subscriptionRepository.updateWelreVel(
            token,
            welreVel,
            object : OnLoadingListener<List<PushGroup>?> {
                override fun onSuccess(data: List<PushGroup>?) {
                    setGroups(data)
                    listener.onSuccess("")
                }

                override fun onError(exception: TCSException) {
                    listener.onError(exception)
                }
            },
            wrapWithRetry(
                {
                    // The retry registers the token first and then resends the same name list with
                    // the same listener.
                    initialSync(token = token) {
                        sendGroupUpdate(token, welreVel, listener)
                    }
                },
                {
                    listener.onError(
                        UnknownException(-1, null),
                    )
                },
            ),
        )
    }

    /**
     * Internal method to update the groups when we update the individual group list.
     */
    private fun updateWelreVel(
        enable: Boolean,
        enabledGroupNames: Array<String>?,
    ) {
        // Edits the cached list in place without contacting the backend or notifying listeners. It
        // does nothing while groups or enabledGroupNames is null.
        groups?.let { welreVel ->
            if (enabledGroupNames != null) {
                if (enable) {
                    enabledGroupNames.forEach { groupName ->
                        val pushGroup = PushGroup(groupName, "")
                        pushGroup.name = groupName

                        // Names already cached are skipped, so adding the same event twice leaves
                        // one entry.
                        val alreadyAdded = welreVel.any { it.name == groupName }
                        if (!alreadyAdded) {
                            welreVel.add(pushGroup)
                        }
                    }
                } else {
                    // Walking backwards keeps removeAt from shifting entries not yet visited.
                    // Example: [a, b, a] with names [a] removes index 2, then index 0, leaving
                    // [b].
                    for (i in welreVel.size - 1 downTo 0) {
                        for (groupName in enabledGroupNames) {
                            if (groupName == welreVel[i].name) {
                                welreVel.removeAt(i)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the instance, like observeGroups, so adding listeners and iterating them do
     * not overlap.
     */
    @Synchronized
    private fun notifyGroupListeners() {
        groupListeners.forEach { listener
            ->
            groups?.let {
                // Listeners receive the live cached list here, whereas observeGroups hands over a
                // copy.
                listener(it)
            }
        }
    }

    private fun retryAfterBackoff(
        token: String?,
        onComplete: (() -> Unit)?,
    ) {
        // Does nothing when no backoff exists. A permitted retry goes through updateToken, which
        // compares the token against the stored registered token again.
        tokenBackoff?.apply {
            if (allowRetry()) {
                updateToken(token, onComplete)
            } else {
                tokenBackoff = null
            }
        }
    }

    fun subscribeWithToken(
        token: String,
        listener: OnLoadingListener<in String>,
    ) {
        if (groups == null) {
            // When groups are not loaded, the stored registered token is used for loading instead
            // of the token argument.
            loadAndUpdate(preferenceManager.getName(), "", true, listener)
            return
        }
        // push=true with an empty id resends every cached group name.
        sendGroupUpdate(token, collectGroupNames(true, ""), listener)
    }

    override fun setSubscribed(
        pushGroupId: String,
        push: Boolean,
        listener: OnLoadingListener<in String>,
    ) {
        val token = preferenceManager.getTag()
        // Without a stored token, nothing is sent and the listener gets NoTokenException.
        if (token.isEmpty()) {
            listener.onError(NoTokenException)
            return
        }

        if (groups == null) {
            // loadAndUpdate calls setSubscribed again once the fetch has filled the cache.
            loadAndUpdate(token, pushGroupId, push, listener)
        } else {
            sendGroupUpdate(token, collectGroupNames(push, pushGroupId), listener)
        }
    }

    @Synchronized
    override fun observeGroups(welreVelListener: (List<PushGroup>) -> Unit) {
        if (!groupListeners.contains(welreVelListener)) {
            groupListeners.add(welreVelListener)
        }
        // A new observer immediately receives a copy when groups are already cached.
        groups?.let { welreVelListener.invoke(it.toList()) }
    }

    /**
     * Fetch the list of subscriptions first from API, and eventually update them.
     */
    private fun loadAndUpdate(
        token: String,
        pushGroupId: String,
        push: Boolean,
        listener: OnLoadingListener<in String>,
    ) {
        fetchGroups(
            token,
            object : OnLoadingListener<List<PushGroup>?> {
                override fun onSuccess(data: List<PushGroup>?) {
                    // Snapshot of the groups as fetched, taken before the update replaces the
                    // cache. It is used below to resend each group's schedule.
                    val groupsCopy = ArrayList<PushGroup>()
                    groups?.let { groupsCopy.addAll(it) }

                    setSubscribed(
                        pushGroupId,
                        push,
                        object : OnLoadingListener<String> {
                            override fun onSuccess(data: String) {
                                // After the update succeeds, each snapshot group's schedule is
                                // registered again with no listener.
                                subscribeAll(groupsCopy)
                                listener.onSuccess(data)
                            }

                            override fun onError(exception: TCSException) {
                                listener.onError(exception)
                            }
                        },
                    )
                }

                override fun onError(exception: TCSException) {
                    listener.onError(exception)
                }
            },
        )
    }

    /**
     * Loads the subscriptions from the backend.
     */
    override fun loadListOfSubscriptions(
        token: String,
        listener: OnLoadingListener<in List<PushGroup>>?,
    ) {
        fetchGroups(token, listener)
    }

    /**
     * Reregisters the token by reloading its data.
     * For each group, tells also the backend we changed the status.
     */
    private fun reregisterToken(
        token: String,
        onComplete: (() -> Unit)?,
    ) {
        // On error it calls itself with the same arguments. Only a success records the token as
        // registered through setName and then runs onComplete.
        subscribeWithToken(
            token,
            object : OnLoadingListener<String> {
                override fun onSuccess(data: String) {
                    preferenceManager.setName(token)
                    onComplete?.invoke()
                }

                override fun onError(exception: TCSException) {
                    reregisterToken(token, onComplete)
                }
            },
        )
    }

    private fun subscribeAll(groups: List<PushGroup>) {
        groups.forEach {
            subscribe(it.name, it.schedule, null)
        }
    }

    private fun finishTokenChange(token: String) {
        // Records the current app version, reloads the groups, then wakes the executor thread
        // waiting on waitLock.
        preferenceManager.setLimit(appStateManager.currentAppVersion)
        loadListOfSubscriptions(token)
        waitLock?.let {
                lock ->
            synchronized(lock) {
                (lock as Object).notify()
                // Cleared while holding the lock so the run that created it does not wait on it
                // again.
                waitLock = null
            }
        }
    }

    override fun getGroups(): List<PushGroup>? = groups?.toList()

    private fun registerToken(
        token: String,
        reregister: Boolean,
        onComplete: (() -> Unit)?,
    ) {
        if (tokenBackoff == null) {
            tokenBackoff = BoundedExponentialBackoff()
        }
        pushTokenRepository.registerToken(
            token,
            object : OnLoadingListener<String> {
                override fun onSuccess(data: String) {
                    // Saves the current language string so ensureLanguage can skip re-registering
                    // while the language is unchanged.
                    preferenceManager.label =
                        context.getString(
                            StringResources2.currentLanguage,
                        )
                    if (reregister) {
                        // With reregister, the groups are resubscribed under the new token before
                        // onComplete runs.
                        reregisterToken(token, onComplete)
                    } else {
                        onComplete?.invoke()
                    }
                }

                override fun onError(exception: TCSException) {
                    // The failure goes to retryAfterBackoff, which retries while tokenBackoff
                    // allows and otherwise drops the attempt without calling onComplete.
                    retryAfterBackoff(token, onComplete)
                }
            },
        )
    }

    private fun ensureLanguage(
        token: String,
        onComplete: (() -> Unit)?,
    ) {
        val appLanguage = context.getString(StringResources2.currentLanguage)
        // Registration repeats only when the app language differs from the one saved at the last
        // successful registration.
        if (appLanguage != preferenceManager.label) {
            registerToken(token, false, onComplete)
        } else {
            onComplete?.invoke()
        }
    }

    private fun updateToken(
        token: String?,
        onComplete: (() -> Unit)?,
    ) {
        val alreadyRegisteredToken = preferenceManager.getName()
        // A token that differs from a non-empty registered token gets a full re-registration. An
        // empty registered token or the same token only gets the language check. A null token does
        // nothing and never runs onComplete.
        if (alreadyRegisteredToken.isNotEmpty() && token != alreadyRegisteredToken) {
            token?.let { registerToken(it, true, onComplete) }
        } else {
            token?.let { ensureLanguage(it, onComplete) }
        }
    }

    override fun subscribe(
        pushGroupName: String,
        pushSchedule: String,
        listener: OnLoadingListener<in String>?,
    ) {
        val token = preferenceManager.getTag()
        // Uses the stored token, not one passed by the caller.
        subscriptionRepository.registerPushSchedule(token, pushGroupName, pushSchedule, listener)
    }

    private fun scheduleTokenUpdate(token: String?) {
        executor.execute { runScheduledTokenUpdate(token) }
    }

    /**
     * Example: versions differ and the registered token equals the new one, so it finishes at
     * once. The registered token is empty, so it registers and then finishes. The tokens differ,
     * or the versions match, so it goes through updateTokenAsync.
     */
    private fun runScheduledTokenUpdate(token: String?) {
        // Created before any call below. If the chain completes on this thread, finishTokenChange
        // clears the lock before the wait, so the thread does not block.
        waitLock = Any()
        val alreadyRegisteredToken = preferenceManager.getName()

        if (!isAppVersionMatching()) {
            if (token != null) {
                if (alreadyRegisteredToken == token) {
                    finishTokenChange(token)
                } else if (alreadyRegisteredToken.isEmpty()) {
                    registerToken(token, false) {
                        finishTokenChange(token)
                    }
                } else {
                    updateTokenAsync(token)
                }
            }
        } else {
            updateTokenAsync(token)
        }

        // A null token never reaches finishTokenChange, so the lock is dropped to keep the thread
        // from waiting forever.
        if (token == null) {
            waitLock = null
        }

        // Block the executor thread until the token change has been completed
        waitLock?.let { lock ->
            synchronized(lock) { (lock as Object).wait() }
        }
    }

    private fun syncGroups(listener: OnLoadingListener<in List<PushGroup>>?) {
        // Both the registration and the follow-up fetch read the stored token.
        initialSync(preferenceManager.getTag()) {
            fetchGroups(preferenceManager.getTag(), listener)
        }
    }

    private fun setGroups(welreVel: List<PushGroup>?) {
        // Even null input marks the groups as loaded by creating an empty list. Only non-null
        // input replaces the contents and notifies listeners.
        if (groups == null) {
            groups = ArrayList()
        }
        if (welreVel != null) {
            groups?.clear()
            groups?.addAll(welreVel)
            notifyGroupListeners()
        }
    }

    private fun updateTokenAsync(token: String?) {
        updateToken(token) {
            // A null token still goes through updateToken, which ignores it, so finishTokenChange
            // never runs.
            if (token != null) {
                finishTokenChange(token)
            }
        }
    }

    override fun clearSubscriptions() {
        // Hooks tokenListener into the push component's token updates, which starts the whole
        // token flow.
        pushComponent.subscribeOnPushTokenUpdates(tokenListener)
    }

    @Subscribe
    fun onEvent(event: UpdatePushGroupEvent) {
        // event.toAdd chooses between adding and removing the named groups in the local cache.
        updateWelreVel(event.toAdd, event.names)
    }
}
