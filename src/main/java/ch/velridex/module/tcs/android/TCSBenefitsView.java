/*
 * Builds a dashboard card that shows a cashback total and up to three partner logos, fetched as
 * JSON and switched between normal, login, error and loader layouts. getInstance inflates the
 * layout, reads the intro flag from key-value storage and wires the handlers and click listeners.
 * displayFreshContent then calls loadApiData, which resolves the user's personal reference off the
 * main thread and passes it to handleApiData; that method fetches or reuses cached JSON, stores
 * the total, promo video URL and top partners in fields, and picks a view state. All redraws go
 * through two main-looper handlers: apiHandler writes the formatted total and then triggers
 * uiHandler, which hides every block and shows the set for currentViewState, isExpanded and
 * hasShownIntro. Taps store a startup page in TCSBenefitsModule.startupJSON before opening
 * TCSBenefitsActivity.
 */
package ch.velridex.module.tcs.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import ch.velridex.module.tcs.android.helpers.DownloadImageTask;
import ch.velridex.module.tcs.android.helpers.ExoPlayerActivity;
import ch.velridex.module.tcs.android.helpers.HttpGetRequest;
import ch.velridex.module.tcs.android.objects.TopPartner;
import ch.tcs.android.tcsframework.components.TCSKVStorage;
import ch.tcs.android.tcsframework.components.TCSUserComponent;
import ch.tcs.android.tcsframework.domain.model.login.Account;
import ch.tcs.android.tcsframework.misc.errors.TCSException;
import ch.tcs.android.tcsframework.presentation.TCSModuleView;

import kotlin.Unit;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from getInstance, since the constructor is private. Every child-view lookup
 * tries mainActivity first and falls back to the inflated view, so the same code works whether or
 * not the card is attached to the activity's hierarchy.
 */
public class TCSBenefitsView implements TCSModuleView
{
    /**
     * Age limit for the cached response in getApiData, compared in milliseconds: 5 * 60 * 1000 =
     * 300000 ms.
     */
    private final static int API_REFRESH_RATE_IN_MINUTES = 5;

    private View view;
    /**
     * Set by updateState; chooses between the expanded and collapsed cashback and error blocks
     * whenever uiHandler redraws.
     */
    private boolean isExpanded;

    private TCSKVStorage tcsStorage;
    /**
     * Static so startPromoVideo can read it without an instance; holds the URL picked by language
     * in the latest handleApiData run of any instance. While it is empty, no video is started.
     */
    private static String promoVideoUrl = "";

    /**
     * Mirrors the hasShownIntro storage key; once true, uiHandler hides the video button and gives
     * the partner and billing buttons the yellow background.
     */
    private boolean hasShownIntro;

    /**
     * Cache of the last successful fetch: the time here, the raw body below, and whether a
     * personal reference was used. A change between logged in and logged out skips the cache even
     * within the refresh window.
     */
    private Date apiDataLastRequest;
    private String apiDataResult;
    private boolean wasApiDataLastRequestLoggedIn = false;

    /**
     * Last-12-months total from the API. Exactly 0.0 selects the partner-promotion layout instead
     * of the amount, and apiHandler then leaves the amount labels untouched.
     */
    private Double totalCashback = 0.0;
    /**
     * Replaced as a whole by handleApiData; entry i feeds logo slot i+1, both for drawing and for
     * the slot's click target.
     */
    private ArrayList<TopPartner> topPartners = new ArrayList<TopPartner>();

    /**
     * Cast from the context given to getInstance; used to start activities and to find views once
     * the card is attached.
     */
    private Activity mainActivity;
    private final static int maxTopPartnerCount = 3;
    private JSONObject apiData;
    /**
     * Last reference returned by getAccountInfo; reused when a later account lookup fails, so data
     * can still be loaded for that user.
     */
    private String lastPersonalReference;
    private enum ViewState
    {
        NORMAL,
        ERROR,
        LOGIN,
        LOADER
    };
    /**
     * Starts as NORMAL; changed only through the set...View methods, which post a redraw only when
     * the state actually changes.
     */
    private ViewState currentViewState;
    private TCSUserComponent tcsUser;
    /**
     * Both handlers run on the main looper, so background work from loadApiData can request view
     * updates through them.
     */
    private Handler apiHandler;
    private Handler uiHandler;

    private TCSBenefitsView()
    {
        this.hasShownIntro = false;
        this.currentViewState = ViewState.NORMAL;
    }

    /**
     * Runs on the main thread from uiHandler. For each of the three slots it shows or hides the
     * ImageView and starts a DownloadImageTask only when the slot's content description, read as
     * an integer, differs from the id of the partner now in that slot. The id string is also
     * handed to the task. Example: slot 2 described as "17" with topPartners.get(1).getId() == 17
     * keeps its image and starts no download.
     */
    private void downloadPartnerLogos()
    {
        ImageView partnerLogo1 = null;
        if(mainActivity != null) {
            partnerLogo1 = mainActivity.findViewById(R.id.partnerLogo1);
        }
        if(partnerLogo1 == null) {
            partnerLogo1 = view.findViewById(R.id.partnerLogo1);
        }
        if(topPartners.size() > 0) {
            partnerLogo1.setVisibility(View.VISIBLE);
            boolean changeLogo = partnerLogo1.getContentDescription() == null || Integer.parseInt(partnerLogo1.getContentDescription().toString()) != topPartners.get(0).getId();
            if(changeLogo) {
                new DownloadImageTask(partnerLogo1, String.valueOf(topPartners.get(0).getId())).execute(topPartners.get(0).getImageUrl());
            }
        }
        else {
            // With fewer than three partners the unused logo slots are hidden; a slot is shown
            // again once a partner fills it.
            partnerLogo1.setVisibility(View.GONE);
        }

        ImageView partnerLogo2 = null;
        if(mainActivity != null) {
            partnerLogo2 = mainActivity.findViewById(R.id.partnerLogo2);
        }
        if(partnerLogo2 == null) {
            partnerLogo2 = view.findViewById(R.id.partnerLogo2);
        }
        if(topPartners.size() > 1) {
            partnerLogo2.setVisibility(View.VISIBLE);
            boolean changeLogo = partnerLogo2.getContentDescription() == null || Integer.parseInt(partnerLogo2.getContentDescription().toString()) != topPartners.get(1).getId();
            if(changeLogo) {
                new DownloadImageTask(partnerLogo2, String.valueOf(topPartners.get(1).getId())).execute(topPartners.get(1).getImageUrl());
            }
        }
        else {
            partnerLogo2.setVisibility(View.GONE);
        }

        ImageView partnerLogo3 = null;
        if(mainActivity != null) {
            partnerLogo3 = mainActivity.findViewById(R.id.partnerLogo3);
        }
        if(partnerLogo3 == null) {
            partnerLogo3 = view.findViewById(R.id.partnerLogo3);
        }
        if(topPartners.size() > 2) {
            partnerLogo3.setVisibility(View.VISIBLE);
            boolean changeLogo = partnerLogo3.getContentDescription() == null || Integer.parseInt(partnerLogo3.getContentDescription().toString()) != topPartners.get(2).getId();
            if(changeLogo) {
                new DownloadImageTask(partnerLogo3, String.valueOf(topPartners.get(2).getId())).execute(topPartners.get(2).getImageUrl());
            }
        }
        else {
            partnerLogo3.setVisibility(View.GONE);
        }
    }

    /**
     * Returns parsed JSON from the cache or from a fresh blocking GET. Returns null when the
     * cached text fails to parse, when the request throws, or when it yields null. handleApiData
     * reaches it from the thread started in loadApiData or from the getAccountInfo callback.
     */
    private JSONObject getApiData(String personalReference, boolean isForcingRefresh)
    {
        // reuse the cached result unless the refresh is forced, the login state changed or it is older than API_REFRESH_RATE_IN_MINUTES minutes
        if(!isForcingRefresh && wasApiDataLastRequestLoggedIn == (personalReference != null) && apiDataResult != null && !apiDataResult.trim().isEmpty() && apiDataLastRequest != null && new Date().getTime() - apiDataLastRequest.getTime() < API_REFRESH_RATE_IN_MINUTES * 60 * 1000)
        {
            try {
                return new JSONObject(apiDataResult);
            } catch (Exception e) {
                return null;
            }
        }

        // The flag is set before the request, so it describes the latest attempt, not necessarily
        // the body held in apiDataResult.
        wasApiDataLastRequestLoggedIn = false;
        String url;
        if(personalReference != null) {
            wasApiDataLastRequestLoggedIn = true;
            // Logged in: a per-user endpoint keyed by the personal reference; otherwise the shared
            // endpoint.
            url = TCSBenefitsModule.serverUrl + "api/app/partner/nativeData/" + personalReference;
        }
        else {
            url = TCSBenefitsModule.serverUrl + "api/app/partner/nativeDataCommon/";
        }
        HttpGetRequest getPromoVideoVersionRequest = new HttpGetRequest();
        String result;

        try {
            // get() blocks this thread until the request finishes. The body and time are stored
            // only when the result is non-null, so a failed request leaves the previous cache in
            // place.
            result = getPromoVideoVersionRequest.execute(url).get();
            if(result != null)
            {
                apiDataResult = result;
                apiDataLastRequest = new Date();
                // A parse error goes to the catch below and the method returns null, even though
                // the raw text was already stored in the cache.
                return new JSONObject(result);
            }
        } catch (Exception e) {
            Log.d("TCSBenefits", "API Exception");
            if(e.getMessage() != null) {
                Log.d("TCSBenefits", e.getMessage());
            }
            else {
                Log.d("TCSBenefits", "");
            }
        }
        return null;
    }

    /**
     * The context must be an Activity, because it is cast to one. Order matters: the user and
     * storage components must exist before hasShownIntro is read, and the layout must be inflated
     * before initHandler and initClickEvents look up its views.
     */
    static TCSBenefitsView getInstance(Context applicationContext)
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        TCSBenefitsView tcsBenefitsView = new TCSBenefitsView();
        tcsBenefitsView.mainActivity = (Activity) applicationContext;
        tcsBenefitsView.tcsUser = TCSBenefitsModule.getTcsProvider().provideUserComponent();
        tcsBenefitsView.tcsStorage = TCSBenefitsModule.getTcsProvider().provideKVComponent();
        tcsBenefitsView.view = LayoutInflater.from(applicationContext).inflate(R.layout.pluscash_view_layout, null);
        tcsBenefitsView.hasShownIntro = tcsBenefitsView.tcsStorage.getBooleanValue("hasShownIntro", false);

        tcsBenefitsView.initHandler();
        tcsBenefitsView.initClickEvents();
        return tcsBenefitsView;
    }

    /**
     * Fills totalCashback, promoVideoUrl and topPartners, then picks a state: LOGIN without a
     * reference, NORMAL with one, and ERROR when no JSON is available or a required key is
     * missing. If getApiData returns null but an earlier body is cached, that body is parsed
     * instead, so a failed refresh still shows the last data.
     */
    private void handleApiData(String personalReference, boolean isForcingRefresh)
    {
        Log.d("TCSBenefits", "handleApiData");
        apiData = getApiData(personalReference, isForcingRefresh);

        if(apiData == null && apiDataResult != null) {
            Log.d("TCSBenefits", "apiData is null");
            try {
                apiData = new JSONObject(apiDataResult);
            } catch (Exception e) {
                setErrorView();
                return;
            }
        }
        else if(apiData == null) {
            setErrorView();
            return;
        }

        try {
            // A missing benefit object or total throws here and sends the view to ERROR, so the
            // shared response must also carry this key for the login layout to appear.
            this.totalCashback = apiData.getJSONObject("benefit").getDouble("last12MonthsTotal");

            Log.d("TCSBenefits", "totalCashback: " + this.totalCashback.toString());

            // Posts to the main thread; apiHandler formats the total and then asks uiHandler to
            // redraw. That redraw reads the fields as they are when it runs, including the
            // partners and state set below.
            apiHandler.sendEmptyMessage(0);

            // Only the language part of the default locale is compared. fr and it pick their own
            // URL; any other language, for example en, takes the de entry.
            String lang = Locale.getDefault().getLanguage();

            if (lang.toLowerCase().equals(new Locale("fr").getLanguage()))
            {
                promoVideoUrl = apiData.getJSONObject("promoVideo").getString("fr");
            }
            else if(lang.toLowerCase().equals(new Locale("it").getLanguage()))
            {
                promoVideoUrl = apiData.getJSONObject("promoVideo").getString("it");
            }
            else
            {
                promoVideoUrl = apiData.getJSONObject("promoVideo").getString("de");
            }

            JSONArray topPartnersArray = apiData.getJSONArray("topPartners");
            // At most three partners are taken, matching the three logo slots. Each load replaces
            // the list, so the slots show the partners of the latest load.
            ArrayList<TopPartner> loadedTopPartners = new ArrayList<TopPartner>();
            for(int i = 0; i < topPartnersArray.length() && i < maxTopPartnerCount; i++) {
                JSONObject tempJsonObject = topPartnersArray.getJSONObject(i);
                loadedTopPartners.add(new TopPartner(tempJsonObject.getString("logo"), tempJsonObject.getInt("id")));
            }
            topPartners = loadedTopPartners;

            if (personalReference != null) { // logged in
                Log.d("TCSBenefits", "setNormalView");
                setNormalView();
            }
            else { // not logged in
                Log.d("TCSBenefits", "setLoginView");
                setLoginView();
            }
        } catch (Exception e) {
            Log.d("TCSBenefits", "JSON Exception");
            Log.d("TCSBenefits", e.getMessage());
            setErrorView();
        }
    }

    /**
     * Listeners are attached to views of the inflated layout. Most buttons set a startup page with
     * setStartupType and then open TCSBenefitsActivity, where null clears the page. The retry
     * button instead reloads the card with a forced refresh and reloads member data.
     */
    private void initClickEvents()
    {
        LinearLayout errorUseOffline = view.findViewById(R.id.errorUseOffline);
        errorUseOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStartupType(null);
                startActivity();
            }
        });

        LinearLayout errorUseOffline2 = view.findViewById(R.id.errorUseOffline2);
        errorUseOffline2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStartupType(null);
                startActivity();
            }
        });

        LinearLayout errorRetryButton = view.findViewById(R.id.errorRetryButton);
        errorRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true bypasses the five-minute cache in getApiData.
                loadApiData(true);
                TCSBenefitsModule.loadMemberData(null);
            }
        });

        LinearLayout buttonShowAllPartners = view.findViewById(R.id.buttonShowAllPartners);
        buttonShowAllPartners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStartupType("allPartners");
                startActivity();
            }
        });

        LinearLayout buttonVideo = view.findViewById(R.id.buttonVideo);
        buttonVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persisted and set in memory before the redraw, so the video button disappears at
                // once and stays hidden for instances created later by getInstance.
                tcsStorage.setBooleanWithKey("hasShownIntro", true);
                hasShownIntro = true;
                uiHandler.sendEmptyMessage(0);
                setStartupType("intro");
                startActivity();
            }
        });

        LinearLayout buttonLogin = view.findViewById(R.id.buttonLogin);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback does nothing with the login result, so this listener does not
                // reload the card's data itself.
                tcsUser.showLoginScreen(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return null;
                    }
                });
            }
        });

        ImageView partnerLogo1 = view.findViewById(R.id.partnerLogo1);
        partnerLogo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to the full partner list when this slot has no partner. Example: id
                // 42 in the first slot gives the page "partner-42".
                if(topPartners.size() > 0) {
                    setStartupType("partner-" + topPartners.get(0).getId());
                }
                else {
                    setStartupType("allPartners");
                }
                startActivity();
            }
        });

        ImageView partnerLogo2 = view.findViewById(R.id.partnerLogo2);
        partnerLogo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(topPartners.size() > 1) {
                    setStartupType("partner-" + topPartners.get(1).getId());
                }
                else {
                    setStartupType("allPartners");
                }
                startActivity();
            }
        });

        ImageView partnerLogo3 = view.findViewById(R.id.partnerLogo3);
        partnerLogo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(topPartners.size() > 2) {
                    setStartupType("partner-" + topPartners.get(2).getId());
                }
                else {
                    setStartupType("allPartners");
                }
                startActivity();
            }
        });

        LinearLayout buttonBilling = view.findViewById(R.id.buttonBilling);
        buttonBilling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStartupType("billing");
                startActivity();
            }
        });

        LinearLayout buttonNext = view.findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStartupType(null);
                startActivity();
            }
        });
    }

    /**
     * Creates both handlers. Message contents are ignored, so any sendEmptyMessage(0) just means
     * "update". This must run before any set...View, updateState or loadApiData call, since those
     * post to these handlers.
     */
    private void initHandler()
    {
        uiHandler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message inputMessage)
            {
                // Views are looked up again on every redraw rather than held in fields, so the
                // activity's views are used once the card is attached there.
                View cashbackCollapsed = null;
                View cashbackExpanded = null;

                View partnerBlockLogo = null;
                View buttonVideo = null;
                View buttonShowAllPartners = null;
                View buttonLogin = null;
                View buttonNext = null;
                View buttonBilling = null;
                View buttonBillingSpacing = null;
                View errorViewExpanded = null;
                View errorViewCollapsed = null;
                View loaderView = null;

                if(mainActivity != null) {
                    cashbackCollapsed = mainActivity.findViewById(R.id.cashbackCollapsed);
                }
                if(cashbackCollapsed == null) {
                    cashbackCollapsed = view.findViewById(R.id.cashbackCollapsed);
                }

                if(mainActivity != null) {
                    cashbackExpanded = mainActivity.findViewById(R.id.cashbackExpanded);
                }
                if(cashbackExpanded == null) {
                    cashbackExpanded = view.findViewById(R.id.cashbackExpanded);
                }

                if(mainActivity != null) {
                    partnerBlockLogo = mainActivity.findViewById(R.id.partnerBlockLogo);
                }
                if(partnerBlockLogo == null) {
                    partnerBlockLogo = view.findViewById(R.id.partnerBlockLogo);
                }
                if(mainActivity != null) {
                    buttonVideo = mainActivity.findViewById(R.id.buttonVideo);
                }
                if(buttonVideo == null) {
                    buttonVideo = view.findViewById(R.id.buttonVideo);
                }
                if(mainActivity != null) {
                    buttonShowAllPartners = mainActivity.findViewById(R.id.buttonShowAllPartners);
                }
                if(buttonShowAllPartners == null) {
                    buttonShowAllPartners = view.findViewById(R.id.buttonShowAllPartners);
                }
                if(mainActivity != null) {
                    buttonLogin = mainActivity.findViewById(R.id.buttonLogin);
                }
                if(buttonLogin == null) {
                    buttonLogin = view.findViewById(R.id.buttonLogin);
                }
                if(mainActivity != null) {
                    buttonNext = mainActivity.findViewById(R.id.buttonNext);
                }
                if(buttonNext == null) {
                    buttonNext = view.findViewById(R.id.buttonNext);
                }
                if(mainActivity != null) {
                    buttonBilling = mainActivity.findViewById(R.id.buttonBilling);
                }
                if(buttonBilling == null) {
                    buttonBilling = view.findViewById(R.id.buttonBilling);
                }
                if(mainActivity != null) {
                    buttonBillingSpacing = mainActivity.findViewById(R.id.buttonBillingSpacing);
                }
                if(buttonBillingSpacing == null) {
                    buttonBillingSpacing = view.findViewById(R.id.buttonBillingSpacing);
                }

                if(mainActivity != null) {
                    errorViewExpanded = mainActivity.findViewById(R.id.errorViewExpanded);
                }
                if(errorViewExpanded == null) {
                    errorViewExpanded = view.findViewById(R.id.errorViewExpanded);
                }

                if(mainActivity != null) {
                    errorViewCollapsed = mainActivity.findViewById(R.id.errorViewCollapsed);
                }
                if(errorViewCollapsed == null) {
                    errorViewCollapsed = view.findViewById(R.id.errorViewCollapsed);
                }

                if(mainActivity != null) {
                    loaderView = mainActivity.findViewById(R.id.loaderView);
                }
                if(loaderView == null) {
                    loaderView = view.findViewById(R.id.loaderView);
                }

                // hide all views that can be displayed
                cashbackCollapsed.setVisibility(View.GONE);
                cashbackExpanded.setVisibility(View.GONE);
                partnerBlockLogo.setVisibility(View.GONE);
                buttonVideo.setVisibility(View.GONE);
                buttonShowAllPartners.setVisibility(View.GONE);
                buttonLogin.setVisibility(View.GONE);
                buttonNext.setVisibility(View.GONE);
                buttonBilling.setVisibility(View.GONE);
                buttonBillingSpacing.setVisibility(View.GONE);
                errorViewExpanded.setVisibility(View.GONE);
                errorViewCollapsed.setVisibility(View.GONE);
                loaderView.setVisibility(View.GONE);

                // Decision order: LOGIN first, whatever the total; then a zero total outside ERROR
                // and LOADER shows the promotion layout; otherwise ERROR, LOADER or the cashback
                // layout. Example: NORMAL with totalCashback 12.5 and isExpanded false shows the
                // collapsed amount and the billing, video and next buttons.
                if (currentViewState == ViewState.LOGIN) { // user is not logged
                    downloadPartnerLogos();
                    partnerBlockLogo.setVisibility(View.VISIBLE);
                    buttonShowAllPartners.setVisibility(View.VISIBLE);
                    buttonVideo.setVisibility(View.VISIBLE);
                    buttonLogin.setVisibility(View.VISIBLE);
                }
                else if(totalCashback == 0.0 && currentViewState != ViewState.ERROR && currentViewState != ViewState.LOADER) {
                    downloadPartnerLogos();
                    partnerBlockLogo.setVisibility(View.VISIBLE);
                    buttonShowAllPartners.setVisibility(View.VISIBLE);
                    buttonVideo.setVisibility(View.VISIBLE);
                }
                else {
                    if(currentViewState == ViewState.ERROR) {
                        if(isExpanded) {
                            errorViewExpanded.setVisibility(View.VISIBLE);
                        }
                        else {
                            errorViewCollapsed.setVisibility(View.VISIBLE);
                        }
                    }
                    else if(currentViewState == ViewState.LOADER) {
                        loaderView.setVisibility(View.VISIBLE);
                    }
                    else { // app is logged and we got a cashback amount
                        downloadPartnerLogos();
                        if (isExpanded) {
                            cashbackExpanded.setVisibility(View.VISIBLE);
                            buttonBilling.setVisibility(View.VISIBLE);
                            buttonBillingSpacing.setVisibility(View.VISIBLE);
                            partnerBlockLogo.setVisibility(View.VISIBLE);
                            buttonShowAllPartners.setVisibility(View.VISIBLE);
                        } else {
                            cashbackCollapsed.setVisibility(View.VISIBLE);
                            buttonBilling.setVisibility(View.VISIBLE);
                        }
                        buttonVideo.setVisibility(View.VISIBLE);
                        buttonNext.setVisibility(View.VISIBLE);
                    }
                }
                // Applied after the state branches, so it overrides whatever they set for the
                // video button.
                if (hasShownIntro) {
                    buttonVideo.setVisibility(View.GONE);
                    buttonShowAllPartners.setBackgroundResource(R.drawable.button_yellow);
                    buttonBilling.setBackgroundResource(R.drawable.button_yellow);
                }
            }
        };
        apiHandler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message inputMessage)
            {
                // For a zero total the label text is not touched, but the redraw below still runs.
                if(totalCashback != 0.0)
                {
                    TextView textTotalCashbackExpanded = null;
                    TextView textTotalCashbackCollapsed = null;

                    if(mainActivity != null) {
                        textTotalCashbackExpanded = mainActivity.findViewById(R.id.totalCashbackExpanded);
                    }
                    if(textTotalCashbackExpanded == null) {
                        textTotalCashbackExpanded = view.findViewById(R.id.totalCashbackExpanded);
                    }

                    if(mainActivity != null) {
                        textTotalCashbackCollapsed = mainActivity.findViewById(R.id.totalCashbackCollapsed);
                    }
                    if(textTotalCashbackCollapsed == null) {
                        textTotalCashbackCollapsed = view.findViewById(R.id.totalCashbackCollapsed);
                    }

                    // Currency formatting with the symbol set to empty and the result trimmed, so
                    // the labels show only the number in the formatter's grouping and decimal
                    // style.
                    NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("de-CH"));
                    DecimalFormat decimalFormat = (DecimalFormat)format;
                    DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
                    symbols.setCurrencySymbol("");
                    decimalFormat.setDecimalFormatSymbols(symbols);

                    textTotalCashbackExpanded.setText(format.format(totalCashback).trim());
                    textTotalCashbackCollapsed.setText(format.format(totalCashback).trim());
                }
                uiHandler.sendEmptyMessage(0);
            }
        };
    }

    /**
     * Like the other set...View methods, this posts a redraw only on a real change, so repeated
     * errors queue no extra redraws. A NORMAL-to-NORMAL reload posts nothing here; its new numbers
     * reach the screen through apiHandler.
     */
    private void setErrorView()
    {
        if(currentViewState != ViewState.ERROR) {
            currentViewState = ViewState.ERROR;
            uiHandler.sendEmptyMessage(0);
        }
    }

    private void setLoaderView()
    {
        // The loader appears only while no data has been loaded yet. Once apiData holds a
        // response, a reload keeps the current layout until the new result arrives.
        if(currentViewState != ViewState.LOADER && apiData == null) {
            currentViewState = ViewState.LOADER;
            uiHandler.sendEmptyMessage(0);
        }
    }

    private void setLoginView()
    {
        if(currentViewState != ViewState.LOGIN) {
            currentViewState = ViewState.LOGIN;
            uiHandler.sendEmptyMessage(0);
        }
    }

    private void setNormalView()
    {
        if(currentViewState != ViewState.NORMAL) {
            currentViewState = ViewState.NORMAL;
            uiHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Passes the page to TCSBenefitsActivity through the static TCSBenefitsModule.startupJSON, so
     * it must be called before startActivity. Example: "billing" produces
     * {"type":"startup","page":"billing"}, and null clears the value.
     */
    private void setStartupType(String page)
    {
        try {
            if(page == null)
            {
                TCSBenefitsModule.startupJSON = null;
            }
            else
            {
                JSONObject startupJSON = new JSONObject();
                startupJSON.put("type", "startup");
                startupJSON.put("page", page);
                TCSBenefitsModule.startupJSON = startupJSON;
            }
        } catch (JSONException e) {
            Log.d("setStartupType", e.getMessage());
        }
    }

    private void startActivity()
    {
        Intent intent = new Intent(mainActivity, TCSBenefitsActivity.class);
        mainActivity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity be started from a context that is not an activity.
     */
    private static void startFullScreenVideo(String videoUrl, Context context) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra("url", videoUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Does nothing until a handleApiData run has stored a non-empty URL.
     */
    public static void startPromoVideo(Context appContext) {
        if(promoVideoUrl != null && !promoVideoUrl.equals("")) {
            startFullScreenVideo(promoVideoUrl, appContext);
        }
    }

    @Override
    public void displayFreshContent()
    {
        // Member data and card data load independently, and loadApiData returns at once because
        // its work runs on a new thread.
        TCSBenefitsModule.loadMemberData(null);

        // loadApiData shows the loader view itself if needed
        loadApiData(false);
    }

    /**
     * Starts a new thread on each call. A logged-in user's reference comes from getAccountInfo; if
     * that lookup fails, the last known reference is reused, or the error view is shown when there
     * is none. A null account falls back to the logged-out data.
     */
    void loadApiData(final boolean isForcingRefresh)
    {
        new Thread(new Runnable() {
            public void run() {
                setLoaderView();
                if(tcsUser.isLoggedIn()) {
                    tcsUser.getAccountInfo(new Function2<Account, TCSException, Unit>() {
                        @Override
                        public Unit invoke(Account account, TCSException e) {
                            if(e != null)
                            {
                                Log.d("TCSBenefits", "Error getAccountInfo");
                                Log.d("TCSBenefits", e.toString());
                                if (lastPersonalReference != null) {
                                    handleApiData(lastPersonalReference, isForcingRefresh);
                                }
                                else {
                                    setErrorView();
                                }
                            }
                            else {
                                if (account == null) {
                                    Log.d("TCSBenefits", "Error account was null, even if tcsUser was set");
                                    handleApiData(null, isForcingRefresh);
                                } else {
                                    String personalReference = account.getPersonalReference();
                                    TCSBenefitsView.this.lastPersonalReference = personalReference;
                                    handleApiData(personalReference, isForcingRefresh);
                                }
                            }

                            return null;
                        }
                    });
                }
                else {
                    handleApiData(null, isForcingRefresh);
                }
            }
        }).start();
    }

    @Override
    public void openModuleDetails()
    {
        Log.d("TCSBenefits", "openModuleDetails");
        // Clears any startup page, so the activity opens without a page chosen here.
        TCSBenefitsModule.startupJSON = null;
        startActivity();
    }

    @Override
    public void updateState(boolean show)
    {
        // Only stores the flag and posts a redraw; the amount labels keep the text apiHandler last
        // wrote.
        this.isExpanded = show;
        uiHandler.sendEmptyMessage(0);
    }

    /**
     * Returns the layout inflated in getInstance.
     */
    @Override
    public View getContentView() { return view; }
}
