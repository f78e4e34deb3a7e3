/*
 * Runs one payment on Android from start to a terminal state. It tracks progress in a
 * PaymentState, picks a flow helper for the selected payment method and queues each flow step as a
 * Runnable on a single-thread executor. Helpers report back through the listener methods, which
 * store the token and card method and then schedule completion, show a retry dialog or record a
 * failure. Completion, failure and cancel each dismiss the Google Pay session, notify the observer
 * and shut the executor down. After that, schedule() refuses further work. start() must come
 * first, once; cancel() before it throws.
 */
package ch.datatrans.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

/**
 * Implements all the callback interfaces itself, so each helper needs only this one reference to
 * report progress. The observer is handed this controller rather than a result object, and reads
 * the outcome through getPaymentState, getError and getSelectedType.
 */
class PaymentController
        implements PaymentCallback, ErrorListener, PaymentFlowListener, PaymentListener, PaymentCallbacks,
        CompositeListener, PaymentFailureListener, CombinedCallback, ProgressListener {
    private static final String label;
    private static final String prefsName;
    private static final String prefsKey;
    private static final String fallbackMessage;
    /**
     * Filled by the static initializer with 28 entries, used as log texts, exception messages and
     * request-parameter keys and values. Code refers to them only by index, so changing the
     * decoding order changes which text each index holds.
     */
    private static final String[] messages;
    /**
     * cancel() and fail() check and set this under synchronized(this). completeTransaction and the
     * static setState write it without the lock, so it is volatile to keep reads on the executor
     * thread current.
     */
    private volatile PaymentState state;
    /**
     * A fresh instance is created in attach. handleResponse may later pass server options into it,
     * and completeTransaction reads isEnabled() to decide whether cardToken survives.
     */
    private PaymentOptions2 settings;
    /**
     * When non-null, start() takes the recovery path through TransactionProcessor instead of
     * loading payment methods.
     */
    private String sessionId;
    private ReturnUrls clientInfo;
    /**
     * Null means no method is chosen yet, and the flow falls back to the multi-method request. It
     * is set by the constructor or setPaymentMethods when only one method exists, and by
     * onPaymentTypeSelected, onResult and setSelectedMethod.
     */
    private PaymentMethodItem selectedMethod;
    private List<PaymentMethodItem> paymentMethods;
    /**
     * When non-null, prepareStart skips every method flow and goes straight to completion, where
     * dispatchResult hands it to ResultNotifier.execute.
     */
    private ChargeRequest pendingSetup;
    /**
     * The most recently built flow step, kept so resumeExecution can run it again while the state
     * is still STARTED.
     */
    private Runnable currentTask;
    private PaymentHost host;
    private ResultListener observer;
    /**
     * Null until start() calls createClient, so every flow that builds signed requests or sets
     * merchant data has to run after start().
     */
    private GooglePayListener client;
    private String referenceId;
    /**
     * Written only by fail(), and only on the first transition into ERROR. getError() refuses to
     * return it in any other state.
     */
    private volatile Exception error;
    private boolean testMode;
    private ExecutorService executor;
    /**
     * Most callbacks overwrite it. fail() and handleFailure only fill it when it is still null, so
     * the first token reported there is kept.
     */
    private volatile String token;
    private volatile CardMethod cardToken;
    private boolean finished;
    /**
     * Built in attach with the host's button label, and dismissed on every terminal transition.
     */
    private GooglePayHandler session;
    /**
     * Non-null switches prepareStart to startPaymentFlow, which builds its own Payment from the
     * selection's currency. It also changes the Google Pay and standard-check tasks, and
     * suppresses the plain submit in dispatchResult.
     */
    private AliasSelection aliasSelection;
    /**
     * Kept so resumeExecution can run the completion step again while the state is IN_COMPLETION.
     * dispatchNext's task is not stored here.
     */
    private Runnable completionTask;
    /**
     * The helper behind currentTask. cancel() calls reset() on it so an in-flight flow can stop.
     */
    private Resettable currentWorker;
    private Payment payment;
    /**
     * Set in prepareStart when the selection is a CardMethod or PaymentRequest2. dispatchResult
     * reads it to decide whether to start a payment with the stored card method.
     */
    private boolean tokenized;

    /**
     * The executor is created before initialize so it exists before anything can be scheduled.
     * Each method is stored as the result of its clone(). When exactly one method is passed, a
     * separate clone of it becomes the selection, so continueFlow goes to that method's flow
     * instead of the multi-method request.
     */
    PaymentController(PaymentHost host, ResultListener observer, Payment payment, Collection<PaymentMethodItem> paymentMethods) {
        this.executor = Executors.newSingleThreadExecutor();
        this.tokenized = false;
        this.initialize(host, observer, payment);
        this.paymentMethods = new ArrayList<>();
        Iterator methodIterator = paymentMethods.iterator();

        while(methodIterator.hasNext()) {
            PaymentMethodItem method = (PaymentMethodItem)methodIterator.next();

            try {
                this.paymentMethods.add(method.clone());
            } catch (IllegalArgumentException exception) {
                throw exception;
            }
        }

        if (paymentMethods.size() == 1) {
            this.selectedMethod = paymentMethods.iterator().next().clone();
        }

    }

    /**
     * The payment's merchant id becomes referenceId, which later goes to the client in
     * setPaymentMethods and createClient.
     */
    private void initialize(PaymentHost host, ResultListener observer, Payment payment) {
        this.attach(host, observer, payment.getMerchantId());
        this.payment = payment.clone();
    }

    /**
     * Reached from continueFlow only when the selection is a CardMethod. CardPaymentMethod is
     * tested first because it is also assignable to cardToken, and it starts a new card flow. A
     * Google Pay entry starts Google Pay. Any other card method is taken as already usable: it
     * becomes cardToken and the flow moves straight to completion.
     */
    private void processSelectedMethod() {
        try {
            if (this.selectedMethod instanceof CardPaymentMethod) {
                this.cardToken = (CardPaymentMethod)this.selectedMethod;
                this.startNewCardPayment(this.payment, (CardPaymentMethod)this.cardToken);
                return;
            }

            if (this.selectedMethod.getPaymentMethod() == PaymentMethod2.GOOGLE_PAY) {
                this.startGooglePay();
                return;
            }
        } catch (IllegalArgumentException exception) {
            throw exception;
        }

        this.cardToken = (CardMethod)this.selectedMethod;
        this.dispatchNext();
    }

    /**
     * Puts the controller back to NOT_STARTED with new default settings, then registers it with
     * the host. The host must already supply an activity and strings, because the GooglePayHandler
     * is built here from the host's button label.
     */
    private void attach(PaymentHost host, ResultListener observer, String referenceId) {
        this.observer = observer;
        this.state = PaymentState.NOT_STARTED;
        this.settings = new PaymentOptions2();
        this.referenceId = referenceId;
        this.host = host;
        host.attachController(this);
        this.session = new GooglePayHandler(this.host.getActivity(), this.buildDescription());
    }

    /**
     * Like the other start* methods: build the flow helper, remember its task and worker so resume
     * and cancel can reach them, then schedule the task.
     */
    private void startNewCardPayment(Payment payment, CardPaymentMethod requestBody) {
        PaymentFlow callback1 = new PaymentFlow(this.client, this, this.host, this.clientInfo, this.session);
        this.currentTask = callback1.createSuccessAction(payment, requestBody, this.settings.getCustomParams());
        this.currentWorker = callback1;
        this.schedule(this.currentTask);
    }

    /**
     * Clears cardToken unless the settings are enabled, before the observer is told. The state
     * becomes COMPLETED before notifying, so the observer sees the final state. shutdownNow
     * afterwards interrupts any queued or running step.
     */
    private void completeTransaction() {
        try {
            if (!this.getSettings().isEnabled()) {
                this.cardToken = null;
            }
        } catch (IllegalArgumentException exception) {
            throw exception;
        }

        this.session.dismiss();
        this.state = PaymentState.COMPLETED;
        this.notifyObserver();
        this.executor.shutdownNow();
    }

    /**
     * Same pattern as startNewCardPayment, but uses the helper's retry action with the given
     * PaymentRequest2 as the request body.
     */
    private void startAliasPayment(Payment payment, PaymentRequest2 requestBody) {
        PaymentFlow callback = new PaymentFlow(this.client, this, this.host, this.clientInfo, this.session);
        this.currentTask = callback.createRetryAction(payment, requestBody, this.settings.getCustomParams());
        this.currentWorker = callback;
        this.schedule(this.currentTask);
    }

    /**
     * Resets the client session, then runs the stored step again by calling the executor directly,
     * which skips schedule()'s state gate. STARTED reruns currentTask and IN_COMPLETION reruns
     * completionTask. Any other state throws IllegalStateException with the state appended.
     */
    private void resumeExecution() throws IllegalStateException {
        try {
            this.client.resetSession();
            if (this.state == PaymentState.STARTED) {
                this.executor.execute(this.currentTask);
            } else {
                if (this.state != PaymentState.IN_COMPLETION) {
                    throw new IllegalStateException(messages[27] + this.state);
                }

                this.executor.execute(this.completionTask);
            }

        } catch (IllegalStateException exception) {
            throw exception;
        }
    }

    /**
     * Builds a signed request for just this one method. Risk data is collected only when the
     * method is PFCARD; for any other method the collector argument is null.
     */
    private void startMethodPayment(PaymentMethodItem method) {
        List<PaymentMethodItem> list = Collections.singletonList(method);
        RiskDataCollector info = method.getPaymentMethod() == PaymentMethod2.PFCARD ? new RiskDataCollector(this.host, this.testMode) : null;
        SignedRequest request = this.client.buildSignedRequest(this.payment, this.settings, list, this.token, info);
        TokenPaymentCallback callback = new TokenPaymentCallback(this.host, this.clientInfo, this.session, this);
        this.currentTask = callback.buildRunnable(method, request);
        this.currentWorker = callback;
        this.schedule(this.currentTask);
    }

    /**
     * Keeps the returned token. Only when the payment method id maps to a known type does it fill
     * a missing selection, parse card data into a missing cardToken and apply returned options.
     * Either way the flow continues to completion.
     */
    private void handleResponse(ProcessResult result) {
        this.token = result.getToken();
        PaymentMethod2 type = PaymentMethod2.fromIdentifier(result.getPaymentMethodId());
        if (type != null) {
            try {
                if (this.selectedMethod == null) {
                    this.selectedMethod = new PaymentMethodItem(type);
                }

                if (this.cardToken == null && result.getCardData() != null) {
                    this.cardToken = UrlEncoder.parseCardMethod(result);
                }

                if (result.getOptions() != null) {
                    this.settings.setEnabled(result.getOptions());
                }
            } catch (IllegalArgumentException exception) {
                throw exception;
            }
        }

        this.dispatchNext();
    }

    /**
     * fail() accepts only PaymentException, RuntimeException or SSLException. The checked
     * trust-setup exceptions are therefore wrapped in an SSLException that keeps the original as
     * its cause.
     */
    private void printAndReport(Exception exception) {
        exception.printStackTrace();
        SSLException securityException = new SSLException(exception.getMessage(), exception);
        this.fail(securityException);
    }

    /**
     * The callback receives the runnable to run once MethodLoader has finished with the current
     * method list.
     */
    private void loadPaymentMethods(Runnable runnable) {
        new MethodLoader(this.host, this.getSettings(), this.testMode)
                .start(this.paymentMethods, new LoadCallback(this, runnable));
    }

    /**
     * A null urls leaves the ReturnUrls from createClient in place. A non-null one replaces both
     * the client settings and clientInfo. The client must exist, so this runs only after start().
     * It ends by loading methods again with a ProcessRunnable.
     */
    private void setPaymentMethods(List<PaymentMethodItem> methods, ReturnUrls urls) {
        try {
            if (this.selectedMethod == null && methods.size() == 1) {
                this.selectedMethod = methods.get(0);
            }

            this.paymentMethods = methods;
            this.client.setMerchantId(this.referenceId);
            if (urls != null) {
                this.client.setSettings(urls);
                this.clientInfo = urls;
            }

        } catch (IllegalArgumentException exception) {
            throw exception;
        }

        this.loadPaymentMethods(new ProcessRunnable(this));
    }

    /**
     * Maps the type through the WalletMethodOrdinals table. Slots 1 to 5 each start a dedicated
     * flow and return true. Any other slot returns false, so the caller falls back to the generic
     * startMethodPayment or, in onPaymentTypeSelected, throws.
     */
    private boolean handlePaymentType(PaymentMethod2 type) {
        try {
            switch (WalletMethodOrdinals.ordinals[type.ordinal()]) {
                case 1:
                    this.startGooglePay();
                    break;
                case 2:
                    this.startCardCheck();
                    break;
                case 3:
                    this.startAliasCheck();
                    break;
                case 4:
                    this.startProcessing();
                    break;
                case 5:
                    this.startStandardCheck();
                    break;
                default:
                    return false;
            }

            return true;
        } catch (IllegalArgumentException exception) {
            throw exception;
        }
    }

    /**
     * Returns false when any of the three trust-setup exceptions occurs. By then printAndReport
     * has already moved the controller to ERROR and notified the observer.
     */
    private boolean configureClient(GooglePayListener client) {
        boolean result = false;

        try {
            client.configureTrust(this.settings.isSecure());
            result = true;
        } catch (NoSuchAlgorithmException e) {
            this.printAndReport(e);
        } catch (KeyStoreException e) {
            this.printAndReport(e);
        } catch (KeyManagementException e) {
            this.printAndReport(e);
        }

        return result;
    }

    /**
     * The single gate for queueing work. In CANCELED, ERROR or COMPLETED the runnable is dropped
     * with a warning, because the executor may already be shut down.
     */
    private void schedule(Runnable runnable) {
        try {
            if (this.state != PaymentState.CANCELED && this.state != PaymentState.ERROR && this.state != PaymentState.COMPLETED) {
                this.executor.execute(runnable);
            } else {
                DebugLog.logWarningMessage(fallbackMessage);
            }

        } catch (IllegalArgumentException exception) {
            throw exception;
        }
    }

    /**
     * Any other checked exception is refused with IllegalArgumentException. A PaymentException
     * without a method gets the selected type, or else the card's type. Its detail fills a missing
     * token, and error code 1020 is replaced by an SSLException with the same message. Only the
     * first failure wins. For example, an IllegalStateException arriving in STARTED is stored
     * wrapped in WrappedException and moves the state to ERROR. A second failure after that is
     * only logged.
     */
    private void fail(Exception exception) throws IllegalArgumentException {
        try {
            if (!(exception instanceof PaymentException) &&
                    !(exception instanceof RuntimeException) &&
                    !(exception instanceof SSLException)) {
                throw new IllegalArgumentException(messages[16]);
            }

            if (exception instanceof PaymentException) {
                if (((PaymentException) exception).getPaymentMethod() == null) {
                    PaymentMethod2 type = null;
                    if (this.selectedMethod != null) {
                        type = this.selectedMethod.getPaymentMethod();
                    } else if (this.cardToken != null) {
                        type = this.cardToken.getPaymentMethod();
                    }

                    ((PaymentException)exception).setPaymentMethod(type);
                }

                if (this.token == null) {
                    this.token =  ((PaymentException)exception).getDetail();
                }

                if (((PaymentException)exception).getErrorCode() == 1020) {
                    exception = new SSLException(exception.getMessage());
                }
            }

            // The dismiss, notify and shutdown steps run outside the lock, and only for the call
            // that actually made the transition.
            boolean exceptionOccurred = false;

            synchronized(this) {
                if (this.state != PaymentState.ERROR &&
                        this.state != PaymentState.CANCELED &&
                        this.state != PaymentState.COMPLETED) {
                    if (!(exception instanceof RuntimeException) || exception instanceof WrappedException) {
                        this.error = exception;
                    } else {
                        this.error = new WrappedException(messages[17], exception);
                    }

                    this.state = PaymentState.ERROR;
                    exceptionOccurred = true;
                } else {
                    DebugLog.logWarning(messages[14] + this.state + messages[15], exception);
                }
            }

            if (exceptionOccurred) {
                this.session.dismiss();
                this.notifyObserver();
                this.executor.shutdownNow();
            }

        } catch (IllegalArgumentException exception2) {
            throw exception2;
        }
    }

    /**
     * Builds ReturnUrls from the settings' return URL, and takes the client session id from the
     * value saved in shared preferences, which may be null. A trust-configuration failure is only
     * logged here, because fail() has already run.
     */
    private GooglePayListener createClient() {
        this.clientInfo = new ReturnUrls(this.settings.getReturnUrl(), this.testMode);
        GooglePayListener client = new GooglePayListener(this.buildRequestParams(), this.referenceId, this.sessionId, this.testMode, this.clientInfo);
        client.setSessionId(this.getSavedToken());
        if (!this.configureClient(client)) {
            try {
                DebugLog.logErrorMessage(messages[0]);
            } catch (IllegalArgumentException exception) {
                throw exception;
            }
        }

        return client;
    }

    /**
     * A token already held is kept. WrappedException2 leads to a dialog posted to the main thread
     * with true, unless a terminal state has been reached. Every other exception goes to fail().
     */
    private void handleFailure(Exception exception, String token) throws IllegalArgumentException {
        try {
            if (this.token == null) {
                this.token = token;
            }
        } catch (IllegalArgumentException exception1) {
            throw exception1;
        }

        try {
            if (exception instanceof WrappedException2) {
                if (this.state != PaymentState.ERROR &&
                        this.state != PaymentState.CANCELED &&
                        this.state != PaymentState.COMPLETED) {
                    this.notifyOnMainThread(true);
                } else {
                    DebugLog.logWarning(messages[26] + this.state + messages[15], exception);
                }

            } else {
                this.fail(exception);
            }
        } catch (IllegalArgumentException exception2) {
            throw exception2;
        }
    }

    /**
     * Android dialogs have to be shown on the UI thread, so the task is posted to the main looper
     * instead of running on the executor thread. The flag is passed to ShowDialogTask unchanged.
     */
    private void notifyOnMainThread(boolean isIndeterminate) {
        ShowDialogTask task = new ShowDialogTask(this, isIndeterminate);
        (new Handler(Looper.getMainLooper())).post(task);
    }

    /**
     * Starts from the saved session id instead of loading methods. No currentWorker is set, so
     * cancel() has nothing to reset for this flow.
     */
    private void startRecovery() {
        TransactionProcessor processor = new TransactionProcessor(this.client, this.session, this);
        this.currentTask = processor.createTask(this.sessionId, this.settings);
        this.schedule(this.currentTask);
    }

    private String buildDescription() {
        return this.host.getStrings().getButtonLabel(this.host.getContext());
    }

    /**
     * With an alias selection the controller's cancel task is used; otherwise its start task for
     * the current payment.
     */
    private void startGooglePay() {
        GooglePayController controller = GooglePayController.create(this.executor, this.host.getActivity(), this.client, this.session, this.getSettings().getGooglePayConfig(), this.testMode, this);

        try {
            if (this.aliasSelection != null) {
                this.currentTask = controller.createCancelTask();
            } else {
                this.currentTask = controller.createStartTask(this.payment);
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        this.schedule(this.currentTask);
    }

    /**
     * Keys and fixed values come from the messages table by index. The device manufacturer, model,
     * OS release, SDK level and the app's target SDK fill the remaining entries.
     */
    private Map<String, String> buildRequestParams() {
        HashMap<String, String> newMap = new HashMap<>();
        newMap.put(messages[10], messages[5]);
        newMap.put(messages[6], messages[9]);
        newMap.put(messages[13], Build.MANUFACTURER);
        newMap.put(messages[11], Build.MODEL);
        newMap.put(messages[12], Build.VERSION.RELEASE);
        newMap.put(messages[8], Integer.toString(Build.VERSION.SDK_INT));
        newMap.put(messages[7], getTargetSdkVersion());
        return newMap;
    }

    /**
     * Same pattern as the other flow starters, but the helper receives payment, settings and
     * return URLs together.
     */
    private void startCardCheck() {
        PaymentController3 step = new PaymentController3(this.host, this.client, this.session, this);
        this.currentTask = step.buildStartTask(this.payment, this.settings, this.clientInfo);
        this.currentWorker = step;
        this.schedule(this.currentTask);
    }

    /**
     * Unlike startMethodPayment, risk data is collected here whatever the selected method is.
     */
    private void startAliasCheck() {
        List methodList = Collections.singletonList(this.selectedMethod);
        RiskDataCollector cardInfo = new RiskDataCollector(this.host, this.testMode);
        SignedRequest request = this.client.buildSignedRequest(this.payment, this.settings, methodList, this.token, cardInfo);
        CardPaymentCallback callback = new CardPaymentCallback(this.host, this.clientInfo, this.session, this, this.testMode);
        this.currentTask = callback.buildCardRunnable(request);
        this.currentWorker = callback;
        this.schedule(this.currentTask);
    }

    /**
     * Returns an empty string when the package manager cannot find this app's own package, so the
     * request map and log line still get a value.
     */
    private String getTargetSdkVersion() {
        String version = "";

        try {
            Context context = this.host.getContext();
            version = Integer.toString(context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return version;
    }

    /**
     * No currentWorker is set for this flow, so cancel() cannot reset it.
     */
    private void startProcessing() {
        Context context = this.host.getContext();
        this.getSettings().getPaymentOptions();
        PaymentStarter paymentStarter = new PaymentStarter(
                this.executor, context, this.client, this.session, null,
                this.testMode, this);
        this.currentTask = paymentStarter.create(this.payment);
        this.schedule(this.currentTask);
    }

    /**
     * A new PaymentCompletionTask is built each time and not stored, so resumeExecution cannot run
     * it again. scheduleCompletion keeps its task for that purpose.
     */
    private void dispatchNext() {
        Runnable completionTask = new PaymentCompletionTask(this);
        this.schedule(completionTask);
    }

    private void scheduleCompletion() {
        this.completionTask = new CompletionTask(this);
        this.schedule(this.completionTask);
    }

    /**
     * An alias selection switches to a token task keyed by referenceId; otherwise a payment task
     * for the current payment is built.
     */
    private void startStandardCheck() {
        PaymentController2 controller = new PaymentController2(
                this.host.getActivity(), this.executor, this.client, this.session,
                this.getSettings(), this);

        try {
            if (this.aliasSelection != null) {
                this.currentTask = controller.createTokenTask(this.referenceId);
            } else {
                this.currentTask = controller.createPaymentTask(this.payment);
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        this.schedule(this.currentTask);
    }

    /**
     * Runs only when aliasSelection is non-null. A MELRIVEL selection goes straight to the
     * standard check and keeps the current payment. Every other path replaces the payment with one
     * built from the alias selection. Then a stored alias method, a dedicated flow, the generic
     * single-method flow or the multi-method request is chosen, in that order.
     */
    private void startPaymentFlow() {
        try {
            if (this.selectedMethod != null && this.selectedMethod.getPaymentMethod() == PaymentMethod2.MELRIVEL) {
                this.startStandardCheck();
                return;
            }

            this.payment = this.createPayment();
            if (this.aliasSelection.getAliasMethod() != null) {
                this.startAliasPayment(this.payment, this.aliasSelection.getAliasMethod());
                return;
            }

            if (this.selectedMethod != null) {
                if (this.handlePaymentType(this.selectedMethod.getPaymentMethod())) {
                    return;
                }

                this.startMethodPayment(this.selectedMethod);
            } else {
                this.startMultiPayment();
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * The positive button is always present. The negative button and a key listener that knows
     * about retry are added only when canRetry is true. Touches outside the dialog do not close
     * it, so a button or key event has to resolve it.
     */
    private Dialog createDialog(boolean canRetry) {
        PaymentStrings strings = this.host.getStrings();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.getActivity());
        Context context = this.host.getContext();

        try {
            builder.setTitle(strings.getErrorMessage(context));
            builder.setMessage(strings.getDescription(context));
            builder.setPositiveButton(strings.getSubtitle(context), new DismissClickListener(this));
            if (canRetry) {
                builder.setNegativeButton(strings.getTitle(context), new DialogOwnerClickListener(this));
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        Dialog dialog = builder.create();
        dialog.setOnKeyListener(new KeyListener(this, canRetry, dialog));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * tokenized is computed before any branch so dispatchResult sees it later. A pending setup
     * goes straight to completion. Otherwise the alias-selection path or the normal path is taken.
     */
    private void prepareStart() {
        try {
            tokenized = this.selectedMethod instanceof CardMethod || this.selectedMethod instanceof PaymentRequest2;

            if (this.pendingSetup != null) {
                this.dispatchNext();
                return;
            }

            if (this.aliasSelection != null) {
                this.startPaymentFlow();
            } else {
                this.continueFlow();
            }

        } catch (IllegalArgumentException exception) {
            throw exception;
        }
    }

    /**
     * The reference number comes from the custom parameter at messages[22] when present. Otherwise
     * it is a random value from 0 to 2147483646, as nextInt(Integer.MAX_VALUE) excludes the bound.
     * The amount is 0 and the currency comes from the alias selection.
     */
    private Payment createPayment() {
        Map<String, String> fields = this.settings.getCustomParams();
        String referenceNumber = fields.containsKey(messages[22]) ? fields.get(messages[22])
                : Integer.toString(new Random().nextInt(Integer.MAX_VALUE));
        return new Payment(this.referenceId, referenceNumber, this.aliasSelection.getCurrency(), 0, null);
    }

    /**
     * The checks are ordered: PaymentRequest2 goes to the alias payment first, then any CardMethod
     * to processSelectedMethod. Next come the dedicated type flows, then the generic single-method
     * request. With no selection, the multi-method request is used.
     */
    private void continueFlow() {
        try  {
            if (this.selectedMethod != null) {
                if (this.selectedMethod instanceof PaymentRequest2) {
                    this.startAliasPayment(this.payment, (PaymentRequest2)this.selectedMethod);
                    return;
                }

                if (this.selectedMethod instanceof CardMethod) {
                    this.processSelectedMethod();
                    return;
                }

                if (this.handlePaymentType(this.selectedMethod.getPaymentMethod())) {
                    return;
                }

                this.startMethodPayment(this.selectedMethod);
            } else {
                this.startMultiPayment();
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * Sends the whole method list in one signed request. Risk data is collected when any entry is
     * PFCARD.
     */
    private void startMultiPayment() {
        RiskDataCollector info = this.findMethod(this.paymentMethods, PaymentMethod2.PFCARD) != null ? new RiskDataCollector(this.host, this.testMode) : null;
        SignedRequest request = this.client.buildSignedRequest(this.payment, this.settings, this.paymentMethods, this.token, info);
        PaymentCallbackDispatcher dispatcher = new PaymentCallbackDispatcher(this.host, this.clientInfo, this.testMode, this.session, this);
        this.currentTask = dispatcher.createRunnable(request);
        this.currentWorker = dispatcher;
        this.schedule(this.currentTask);
    }

    /**
     * Returns the first entry of the given type, or null when none matches or the collection is
     * empty.
     */
    private PaymentMethodItem findMethod(Collection<PaymentMethodItem> methods, PaymentMethod2 type) {
        try {
            for (PaymentMethodItem method : methods) {
                if (method.getPaymentMethod() == type) {
                    return method;
                }
            }
            return null;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * A pending setup is executed first. Otherwise a tokenized run with a non-Google-Pay card
     * method starts the payment, passing the formatted amount only for a PaymentRequest2.
     * Otherwise the token is submitted, but only when there is no alias selection; with one,
     * nothing is sent here.
     */
    private void dispatchResult() {
        ResultNotifier notifier = new ResultNotifier(this.client, this.session, this.settings, this);

        try {
            if (this.pendingSetup != null) {
                notifier.execute(this.pendingSetup);
                return;
            }

            if (this.tokenized &&
                    this.cardToken != null &&
                    this.cardToken.getPaymentMethod() != PaymentMethod2.GOOGLE_PAY) {
                String amount = null;
                if (this.selectedMethod instanceof PaymentRequest2) {
                    amount = ((PaymentRequest2)this.selectedMethod).formatAmount();
                }

                notifier.startPayment(this.host.getContext(), this.cardToken, this.token, this.payment, amount);
                return;
            }

            if (this.aliasSelection == null) {
                notifier.submit(this.token, this.payment);
            }

        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * Null until a method has been selected.
     */
    PaymentMethod2 getSelectedType() {
        try {
            if (this.selectedMethod != null) {
                return this.selectedMethod.getPaymentMethod();
            }
            return null;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * Calling before start() throws. In CANCELED, ERROR or COMPLETED it returns without notifying
     * again. The state change happens under the lock, while the worker reset, dismiss, notify and
     * shutdown run after it is released.
     */
    void cancel() throws IllegalStateException {
        synchronized(this) {
           if (this.state == PaymentState.NOT_STARTED) {
                throw new IllegalStateException(messages[25]);
            }

            try {
                if (this.state == PaymentState.CANCELED || this.state == PaymentState.ERROR) {
                    return;
                }

                if (this.state == PaymentState.COMPLETED) {
                    return;
                }
            } catch (IllegalStateException e) {
                throw e;
            }

            this.state = PaymentState.CANCELED;
        }

        try {
            if (this.currentWorker != null) {
                this.currentWorker.reset();
            }
        } catch (IllegalStateException e) {
            throw e;
        }

        this.session.dismiss();
        this.notifyObserver();
        this.executor.shutdownNow();
    }

    /**
     * The check and the move to STARTED happen under the lock, so a second call throws instead of
     * starting twice. The observer is notified while the lock is held. The client is created
     * afterwards, then validation runs. A saved session id wins over a pending setup, which wins
     * over loading methods.
     */
    void start() throws IllegalStateException {
        synchronized(this) {
            if (this.state != PaymentState.NOT_STARTED) {
                throw new IllegalStateException(messages[2]);
            }

            String sdkInfo = messages[1] + this.getBuildTag() + messages[3] + this.buildDeviceInfo() + "";
            DebugLog.info(sdkInfo);
            this.state = PaymentState.STARTED;
            this.notifyObserver();
        }

        this.client = this.createClient();
        PaymentMethodValidator starter = new PaymentMethodValidator(this.getSettings(), this.paymentMethods);

        try {
            starter.validate();
            if (this.sessionId != null) {
                this.startRecovery();
                return;
            }

            if (this.pendingSetup != null) {
                this.prepareStart();
                return;
            }

            this.loadPaymentMethods(new ProcessRunnable(this));
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public void onTokenReceived(String result) {
        this.token = result;
        this.completeTransaction();
    }

    /**
     * Forces a PFCARD selection before opening the redirect URL, so later failures and completion
     * report that type.
     */
    @Override
    public void onResult(String url) {
        this.selectedMethod = new PaymentMethodItem(PaymentMethod2.PFCARD);
        UrlRedirectFragment fragment = new UrlRedirectFragment();
        fragment.begin(new EmptyStateListener(this), this.host.getActivity(), url);
    }

    /**
     * Stores the token and card method, then queues the completion step.
     */
    public void onCardTokenReceived(String token, CardMethod cardPaymentMethod) {
        this.token = token;
        this.cardToken = cardPaymentMethod;
        this.dispatchNext();
    }

    /**
     * Unlike handleFailure, this overwrites the token every time. The retry dialog is posted with
     * false.
     */
    public void onNonRetryableError(Exception exception, String token) {
        this.token = token;
        if (exception instanceof WrappedException2) {
            this.notifyOnMainThread(false);
        } else {
            this.fail(exception);
        }
    }

    @Override
    public void onMethodsLoaded(Payment payment, List<PaymentMethodItem> methods, ReturnUrls urls) {
        this.referenceId = payment.getMerchantId();
        this.payment = payment;
        this.setPaymentMethods(methods, urls);
    }

    @Override
    public void deliver(String result, CardMethod token) {
        this.token = result;
        this.cardToken = token;
        this.dispatchNext();
    }

    /**
     * Throws unless the state is ERROR, so callers should check getPaymentState first.
     */
    Exception getError() throws IllegalStateException {
        try {
            if (this.state != PaymentState.ERROR) {
                throw new IllegalStateException(messages[21]);
            }
        } catch (IllegalStateException e) {
            throw e;
        }

        return this.error;
    }

    /**
     * Builds a card method from the serialized form only when none exists and no setup is pending.
     * That path needs a non-null selectedMethod.
     */
    @Override
    public void onFinished(String result, String serializedMethod) {
        this.token = result;
        try {
            if (this.cardToken == null && this.pendingSetup == null) {
                this.cardToken = new CardMethod(this.selectedMethod.getPaymentMethod(), serializedMethod);
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        this.completeTransaction();
    }

    /**
     * Like onNonRetryableError, but the dialog is posted with true.
     */
    public void onRetryableFailure(Exception exception, String token) {
        this.token = token;
        if (exception instanceof WrappedException2) {
            this.notifyOnMainThread(true);
        } else {
            this.fail(exception);
        }
    }

    /**
     * Without an alias selection and with a token, the token is first posted in the background.
     * WrappedException2 shows the retry dialog, another exception fails the run, and a null
     * exception cancels it. Cancelling throws if the controller was never started.
     */
    @Override
    public void onFailure(Exception exception, String token) {
        this.token = token;
        try {
            if (this.aliasSelection == null && token != null) {
                this.client.postInBackground(this.payment, this.token, this.settings.getCustomParams());
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        try {
            if (exception instanceof WrappedException2) {
                this.notifyOnMainThread(true);
                return;
            }

            if (exception != null) {
                this.fail(exception);
            } else {
                this.cancel();
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void onSessionCancelled(String token) {
        this.token = token;
        this.cancel();
    }

    @Override
    public void onStatusUpdated(String token) {
        this.token = token;
        this.dispatchNext();
    }

    @Override
    public void onPaymentTypeSelected(PaymentMethod2 type) {
        try {
            this.selectedMethod = new PaymentMethodItem(type);
            if (!this.handlePaymentType(type)) {
                throw new IllegalArgumentException(messages[18] + type);
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void onAliasSelectionLoaded(AliasSelection selection, ReturnUrls urls) {
        try {
            this.referenceId = selection.getReferenceId();
            this.aliasSelection = selection;
            if (this.selectedMethod instanceof PaymentRequest2) {
                selection.setAliasMethod((PaymentRequest2)this.selectedMethod);
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        this.setPaymentMethods(this.aliasSelection.getPaymentMethods(), urls);
    }

    @Override
    public void deliverCardPayment(String result, CardPaymentMethod token) {
        this.token = result;
        this.cardToken = token;
        this.dispatchNext();
    }

    /**
     * The static methods from here on let other classes in the package read private fields and run
     * private steps. setState and setSelectedMethod write fields directly, skipping the lock and
     * terminal-state checks of fail() and cancel().
     */
    static List getPaymentMethods(PaymentController controller) {
        return controller.paymentMethods;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. The call returns null when nothing has been saved under the
     * key.
     */
    private String getSavedToken() {
        return this.host.getActivity().getSharedPreferences(prefsName, 0).getString(prefsKey, null);
    }

    static void triggerPrepareStart(PaymentController controller) {
        controller.prepareStart();
    }

    static void triggerFail(PaymentController controller, Exception exception) throws IllegalArgumentException {
        controller.fail(exception);
    }

    static boolean isTokenized(PaymentController controller) {
        return controller.tokenized;
    }

    static CardMethod getCardToken(PaymentController controller) {
        return controller.cardToken;
    }

    static void triggerResume(PaymentController controller) throws IllegalStateException {
        controller.resumeExecution();
    }

    static void triggerComplete(PaymentController controller) {
        controller.completeTransaction();
    }

    static boolean isFinished(PaymentController controller) {
        return controller.finished;
    }

    static void triggerNotify(PaymentController controller) {
        controller.notifyObserver();
    }

    static void triggerScheduleCompletion(PaymentController controller) {
        controller.scheduleCompletion();
    }

    static AliasSelection getPaymentMethod(PaymentController controller) {
        return controller.aliasSelection;
    }

    static PaymentOptions2 getSettingsOf(PaymentController controller) {
        return controller.settings;
    }

    static PaymentState getState(PaymentController controller) {
        return controller.state;
    }

    /**
     * Combines the OS release and the app's target SDK for the start() log line.
     */
    private String buildDeviceInfo() {
        return messages[24] + Build.VERSION.RELEASE + messages[23] + getTargetSdkVersion();
    }

    static void triggerDispatchResult(PaymentController controller) {
        controller.dispatchResult();
    }

    static Dialog triggerCreateDialog(PaymentController controller, boolean canRetry) {
        return controller.createDialog(canRetry);
    }

    private String getBuildTag() {
        return messages[9];
    }

    static PaymentMethodItem setSelectedMethod(PaymentController controller, PaymentMethodItem method) {
        controller.selectedMethod = method;
        return method;
    }

    /**
     * Runs on whichever thread triggers the transition. From start() it runs while the
     * controller's lock is held.
     */
    private void notifyObserver() {
        this.observer.onResult(this);
    }

    static PaymentState setState(PaymentController controller, PaymentState state) {
        controller.state = state;
        return state;
    }

    /**
     * createClient and the helpers read this flag when they are built, so it has to be set before
     * start() to affect the run.
     */
    void setTestMode(boolean test) {
        this.testMode = test;
    }

    @Override
    public void onComplete() {
        this.cancel();
    }

    @Override
    public void onResponse(ProcessResult result) {
        this.handleResponse(result);
    }

    PaymentOptions2 getSettings() {
        return this.settings;
    }

    @Override
    public void onError(Exception exception, String token) {
        this.handleFailure(exception, token);
    }

    PaymentState getPaymentState() {
        return this.state;
    }

    static {
        // Each encoded string is turned into a char array and decoded one character per pass. The
        // XOR key is picked by the character's position modulo 5. The decoded string is interned
        // and stored according to the itemCount state.
        String[] array = new String[28];
        int itemCount = 27;
        int arrayIndex = 0;
        String string = "";
        String labelValue = null;
        String prefsNameValue = null;
        String prefsKeyValue = null;
        String fallbackValue = null;

        decode:
        while (true) {
            char[] chars = string.toCharArray();
            int length = chars.length;
            int charIndex = 0;
            boolean decodeChars = length <= 1;

            while (true) {
                if (decodeChars) {
                    int keyIndex = charIndex;
                    while (true) {
                        char character = chars[charIndex];
                        int xorKey;
                        // The key repeats every five characters, and positions 1 and 3 share the
                        // default key.
                        switch (keyIndex % 5) {
                            case 0:
                                xorKey = 113;
                                break;
                            case 2:
                                xorKey = 106;
                                break;
                            case 4:
                                xorKey = 71;
                                break;
                            default:
                                xorKey = 45;
                                break;
                        }

                        chars[charIndex] = (char) (character ^ xorKey);
                        ++keyIndex;
                        // Leaves after one character. The outer loop comes back here until
                        // charIndex reaches length.
                        if (length != 0) {
                            break;
                        }
                        charIndex = length;
                    }
                    charIndex = keyIndex;
                    decodeChars = false;
                    continue;
                }

                if (length <= charIndex) {
                    String value = (new String(chars)).intern();
                    // itemCount starts at 27, so the first four decoded values become prefsKey,
                    // label, prefsName and fallbackMessage. Case 30 sets -1, so the default branch
                    // stores array[0]. Each case k from 0 to 25 then stores array[k + 1]. Case 26
                    // stores array[27] and leaves, so all 28 slots are filled.
                    switch(itemCount) {
                        case 0:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 1;
                            break;
                        case 1:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 2;
                            break;
                        case 2:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 3;
                            break;
                        case 3:
                            array[arrayIndex] = value;
                            ++arrayIndex;
                            string = "";
                            itemCount = 4;
                            break;
                        case 4:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 5;
                            break;
                        case 5:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 6;
                            ++arrayIndex;
                            break;
                        case 6:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 7;
                            ++arrayIndex;
                            break;
                        case 7:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 8;
                            ++arrayIndex;
                            break;
                        case 8:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 9;
                            ++arrayIndex;
                            break;
                        case 9:
                            array[arrayIndex] = value;
                            ++arrayIndex;
                            string = "";
                            itemCount = 10;
                            break;
                        case 10:
                            array[arrayIndex] = value;
                            ++arrayIndex;
                            string = "";
                            itemCount = 11;
                            break;
                        case 11:
                            array[arrayIndex] = value;
                            itemCount = 12;
                            ++arrayIndex;
                            string = "";
                            break;
                        case 12:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 13;
                            ++arrayIndex;
                            break;
                        case 13:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 14;
                            ++arrayIndex;
                            break;
                        case 14:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 15;
                            ++arrayIndex;
                            break;
                        case 15:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 16;
                            ++arrayIndex;
                            break;
                        case 16:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 17;
                            ++arrayIndex;
                            break;
                        case 17:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 18;
                            ++arrayIndex;
                            break;
                        case 18:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 19;
                            ++arrayIndex;
                            break;
                        case 19:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 20;
                            ++arrayIndex;
                            break;
                        case 20:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 21;
                            break;
                        case 21:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 22;
                            break;
                        case 22:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 23;
                            break;
                        case 23:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 24;
                            break;
                        case 24:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 25;
                            break;
                        case 25:
                            array[arrayIndex] = value;
                            string = "";
                            ++arrayIndex;
                            itemCount = 26;
                            break;
                        case 26:
                            array[arrayIndex] = value;
                            break decode;
                        case 27:
                            prefsKeyValue = value;
                            string = "";
                            itemCount = 28;
                            break;
                        case 28:
                            labelValue = value;
                            string = "";
                            itemCount = 29;
                            break;
                        case 29:
                            prefsNameValue = value;
                            string = "";
                            itemCount = 30;
                            break;
                        case 30:
                            fallbackValue = value;
                            string = "";
                            itemCount = -1;
                            break;
                        default:
                            array[arrayIndex] = value;
                            string = "";
                            itemCount = 0;
                            ++arrayIndex;
                    }
                    break;
                }

                decodeChars = true;
            }
        }

        // Blank finals are assigned once, after the decoding loop.
        messages = array;
        prefsKey = prefsKeyValue;
        label = labelValue;
        prefsName = prefsNameValue;
        fallbackMessage = fallbackValue;
    }
}
