/*
 * Shows and edits app settings: interface language, keep-screen-on and message toggles, name and
 * phone fields, map style, update interval, and the device's current coordinates. onCreateView
 * fills every control from stored preferences before attaching any listener, so restoring state
 * writes nothing back, and afterwards each change is stored at once. The three map-style boxes and
 * the three interval boxes each behave as a radio group, kept by helper methods that check one box
 * and uncheck the others, reached from both the boxes and their text labels. A Play services
 * LocationClient is connected in onResume and disconnected in onPause and onDestroy. Its fixes
 * fill the coordinate labels and give the position that the map row opens.
 */
package com.valneZa.viasuisse.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.managers.LanguageManager;
import com.valneZa.viasuisse.managers.RuntimePermissionManager;
import com.valneZa.viasuisse.utils.IntentUtils;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as its own location listener and Play services connection callbacks, so the client built in
 * setUpLocationClientIfNeeded reports back to this instance.
 */
public class SettingsFragment extends BaseFragment implements LocationListener,
        GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener
{

    protected static final String TAG = SettingsFragment.class.getSimpleName();
    /**
     * One shared request asking for high-accuracy fixes; it is passed to requestLocationUpdates in
     * onConnected.
     */
    private static final LocationRequest REQUEST = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    /**
     * Filled by injectTo in onCreate; onConnected relies on it to check the location permission
     * before asking for updates.
     */
    @Inject
    RuntimePermissionManager permissionManager;
    /**
     * Root of the inflated layout; it stays null when onCreateView returns early, and
     * onLocationChanged checks that before touching any label.
     */
    private View m_view;

    // Language Selection checkboxes
    private CheckBox deCheckBox;
    private CheckBox frCheckBox;
    private CheckBox itCheckBox;

    // language labels
    private View languageDe;
    private View languageFr;
    private View languageIt;

    private ToggleButton m_slTbAppsleep;
    private ToggleButton m_slTbMessage;

    //Labels
    private TextView m_LatitudeLabelmain;
    private TextView m_LongitudeLabelmain;
    private RelativeLayout m_showMapLable = null;
    private TextView m_AccuracyLablemain;
    private EditText m_etName;
    private EditText m_etFirstName;
    private EditText m_etPhoneNumber;
    /**
     * Created lazily on the first onResume and reused afterwards; it is connected on each resume
     * and disconnected on pause and destroy.
     */
    private LocationClient m_locationClient;
    /**
     * Last received latitude, 0 until onLocationChanged first runs; showOnMap opens whatever is
     * stored, so before any fix it opens 0,0.
     */
    private double m_latitude = 0;
    // map style labels
    private TextView m_tvKarte;
    /**
     * Paired with m_latitude; a value of exactly 0 in either one makes onConnected keep the client
     * connected after requesting updates.
     */
    private double m_longitude = 0;
    private TextView m_tvSatellite;
    private TextView m_tvHybrid;

    // update interval labels
    private TextView m_tvOneMin;
    private TextView m_tvFiveMin;
    private TextView m_tvTenMin;
    /**
     * Shows the stored updated_date_key text unchanged, or nothing when it was never stored.
     */
    private TextView m_tvVerkehrDate;
    //Check Box
    private CheckBox m_cbSelectKarte;
    private CheckBox m_cbSelectSatellite;
    private CheckBox m_cbSelectHybrid;
    private CheckBox m_cbOneMin;
    private CheckBox m_cbFiveMin;
    private CheckBox m_cbTenMin;

    /**
     * Shared by the three language labels; it dispatches on the clicked view's id, and any other
     * id does nothing.
     */
    private final View.OnClickListener languageClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.tv_language_de:
                    selectGermanLanguage();
                    break;
                case R.id.tv_language_fr:
                    selectFrenchLanguage();
                    break;
                case R.id.tv_language_it:
                    selectItalianLanguage();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle p_savedInstanceState)
    {
        super.onCreate(p_savedInstanceState);

        getComponent().injectTo(this);
        // When IS_RESTARTED is false the fragment adds no options menu, and onCreateView builds no
        // UI either.
        if (ViasuisseConstants.IS_RESTARTED)
        {
            CustomLogHandler.printDebuglog(TAG, "========onCreate=====");
            setHasOptionsMenu(true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState)
    {

        // Returning null leaves the fragment without a view, so every view field below stays null
        // and m_view stays null for onLocationChanged's guard.
        if (!ViasuisseConstants.IS_RESTARTED)
        {
            return null;
        }
        CustomLogHandler.printDebuglog(TAG, "========onCreateView=====");
        m_view = p_inflater.inflate(R.layout.settings_fragment_layout, p_container, false);

        deCheckBox = (CheckBox) m_view.findViewById(R.id.sl_cbSelectLanguageDe);
        frCheckBox = (CheckBox) m_view.findViewById(R.id.sl_cbSelectLanguageFr);
        itCheckBox = (CheckBox) m_view.findViewById(R.id.sl_cbSelectLanguageIt);

        languageDe = m_view.findViewById(R.id.tv_language_de);
        languageFr = m_view.findViewById(R.id.tv_language_fr);
        languageIt = m_view.findViewById(R.id.tv_language_it);
        // Needs the six language views found just above; it restores the checked box and only then
        // wires the listeners.
        setupLanguageControls();

        m_slTbAppsleep = (ToggleButton) m_view.findViewById(R.id.sl_tbappsleep);
        m_slTbMessage = (ToggleButton) m_view.findViewById(R.id.sl_tbmessage);

        m_cbSelectKarte = (CheckBox) m_view.findViewById(R.id.sl_cbSelectKarte);
        m_cbSelectSatellite = (CheckBox) m_view.findViewById(R.id.sl_cbSelectSatellite);
        m_cbSelectHybrid = (CheckBox) m_view.findViewById(R.id.sl_cbSelectHybrid);

        m_tvKarte = (TextView) m_view.findViewById(R.id.sl_karte);
        m_tvSatellite = (TextView) m_view.findViewById(R.id.sl_satellite);
        m_tvHybrid = (TextView) m_view.findViewById(R.id.sl_hybrid);

        m_cbOneMin = (CheckBox) m_view.findViewById(R.id.sl_cbSelectOneminute);
        m_cbFiveMin = (CheckBox) m_view.findViewById(R.id.sl_cbSelectFiveMin);
        m_cbTenMin = (CheckBox) m_view.findViewById(R.id.sl_cbSelectTenMin);

        m_tvOneMin = (TextView) m_view.findViewById(R.id.sl_OneMin);
        m_tvFiveMin = (TextView) m_view.findViewById(R.id.sl_FiveMin);
        m_tvTenMin = (TextView) m_view.findViewById(R.id.sl_TenMin);

        m_tvVerkehrDate = (TextView) m_view.findViewById(R.id.sl_VerkehrDate);
        m_showMapLable = (RelativeLayout) m_view.findViewById(R.id.rl_ShowMapLable);
        // Tapping the coordinates row opens the last stored position in an external map app.
        m_showMapLable.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                showOnMap();
            }
        });
        m_LatitudeLabelmain = (TextView) m_view.findViewById(R.id.sl_LatitudeLabelmain);
        m_LongitudeLabelmain = (TextView) m_view.findViewById(R.id.sl_LongitudeLabelmain);
        m_AccuracyLablemain = (TextView) m_view.findViewById(R.id.sl_AccuracyLablemain);

        m_etName = (EditText) m_view.findViewById(R.id.sl_etName);
        m_etFirstName = (EditText) m_view.findViewById(R.id.sl_etFirstName);
        m_etPhoneNumber = (EditText) m_view.findViewById(R.id.sl_etPhoneNumber);

        // Every control is set from preferences here, before its listener is attached further
        // down, so these calls do not re-save values, change the window flag or trigger a language
        // restart.
        m_tvVerkehrDate.setText(CommonUtils.getStringPref(getActivity(), "updated_date_key", ""));
        m_slTbAppsleep.setChecked(
                CommonUtils.getBooleanPref(getActivity(), "block_screen_key", false));
        m_slTbMessage.setChecked(
                CommonUtils.getBooleanPref(getActivity(), "dialog_message_key", false));
        //Set Name
        m_etName.setText(CommonUtils.getStringPref(getActivity(), "name_key", ""));
        m_etFirstName.setText(CommonUtils.getStringPref(getActivity(), "first_name_key", ""));
        m_etPhoneNumber
                .setText(CommonUtils.getStringPref(getActivity(), "phone_number_key", ""));

        // The stored style is matched case-insensitively; for example a stored "hybrid" checks the
        // hybrid box, while an empty or unknown value falls through to the railing map box as the
        // default.
        if (CommonUtils.getStringPref(getActivity(), "map_style_key", "")
                .equalsIgnoreCase("RAILING_MAP"))
        {
            m_cbSelectKarte.setChecked(true);
        }
        else if (CommonUtils.getStringPref(getActivity(), "map_style_key", "")
                .equalsIgnoreCase("SATELLITE"))
        {
            m_cbSelectSatellite.setChecked(true);
        }
        else if (CommonUtils.getStringPref(getActivity(), "map_style_key", "")
                .equalsIgnoreCase("HYBRID"))
        {
            m_cbSelectHybrid.setChecked(true);
        }
        else
        {
            m_cbSelectKarte.setChecked(true);
        }
        // The default is 5, so with no stored interval the five-minute box is checked; any other
        // stored number, such as 3, leaves all three interval boxes unchecked.
        if (CommonUtils.getIntPref(getActivity(), "update_interval_key", 5) == 1)
        {
            m_cbOneMin.setChecked(true);
        }
        else if (CommonUtils.getIntPref(getActivity(), "update_interval_key", 5) == 5)
        {
            m_cbFiveMin.setChecked(true);
        }
        else if (CommonUtils.getIntPref(getActivity(), "update_interval_key", 5) == 10)
        {
            m_cbTenMin.setChecked(true);
        }

        // Each keystroke stores the whole current text, so the field is saved without any save
        // action; clearing the field stores an empty string.
        m_etName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence p_s, int p_i, int p_i2, int p_i3)
            {
                CommonUtils.setStringPref(getActivity(), "name_key", p_s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence p_s, int p_i, int p_i2, int p_i3)
            {
            }

            @Override
            public void afterTextChanged(Editable p_editable)
            {
            }
        });
        // Same per-keystroke saving as the name field, under the first-name key.
        m_etFirstName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence p_s, int p_i, int p_i2, int p_i3)
            {
                CommonUtils.setStringPref(getActivity(), "first_name_key", p_s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence p_s, int p_i, int p_i2, int p_i3)
            {
            }

            @Override
            public void afterTextChanged(Editable p_editable)
            {
            }
        });
        m_etPhoneNumber.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence p_s, int p_i, int p_i2, int p_i3)
            {
                CommonUtils.setStringPref(getActivity(), "phone_number_key", p_s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence p_s, int p_i, int p_i2, int p_i3)
            {
            }

            @Override
            public void afterTextChanged(Editable p_editable)
            {
            }
        });

        //CheckBox Listener
        m_slTbAppsleep.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton p_buttonView, boolean p_isChecked)
            {
                // Stores the choice, then adds or clears FLAG_KEEP_SCREEN_ON on the host window;
                // the restore above only sets the toggle, so a stored true is not applied to the
                // window until the toggle changes.
                CommonUtils.setBooleanPref(getActivity(), "block_screen_key", p_isChecked);
                if (p_isChecked)
                {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                else
                {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });

        m_slTbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton p_buttonView, boolean p_isChecked)
            {
                // Stores the message flag only; nothing in this class acts on it.
                CommonUtils.setBooleanPref(getActivity(), "dialog_message_key", p_isChecked);
                CustomLogHandler.printDebuglog(TAG, "========= Message Status === " + CommonUtils
                        .getBooleanPref(getActivity(), "block_screen_key", false));

            }
        });

        // Only a change to checked acts: unchecking a box by tapping it again writes nothing, and
        // setChecked(true) on a box already checked fires no event, which ends the chain started
        // by the helpers.
        m_cbSelectKarte.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    setRailingMapChecked();
                }
            }
        });
        m_cbSelectSatellite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    setSatelliteChecked();
                }
            }
        });

        m_cbSelectHybrid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    setHybridChecked();
                }
            }
        });

        // Labels call the helper directly; when its box was unchecked, the helper's
        // setChecked(true) also fires the box listener, so the helper body runs a second time with
        // the same value.
        m_tvKarte.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setRailingMapChecked();
            }
        });

        m_tvSatellite.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setSatelliteChecked();
            }
        });

        m_tvHybrid.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setHybridChecked();
            }
        });

        // Same checked-only rule as the map style boxes; the label clicks below route to the same
        // three helpers.
        m_cbOneMin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    setOneMin();
                }
            }
        });

        m_cbFiveMin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    setFiveMin();
                }
            }
        });

        m_cbTenMin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    setTenMin();
                }
            }
        });
        m_tvOneMin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setOneMin();
            }
        });

        m_tvFiveMin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setFiveMin();
            }
        });

        m_tvTenMin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setTenMin();
            }
        });

        // For TCS builds four settings sections are hidden after everything is wired, so their
        // listeners exist but their views are gone from the screen.
        if (ViasuisseConstants.isTCS())
        {
            hideTCSViews(m_view);
        }

        return m_view;
    }

    private void setupLanguageControls()
    {
        // Only "de", "fr" and "it" check a box; any other current language leaves all three boxes
        // unchecked.
        String selectedLanguage = LanguageManager.getInstance().getCurrentLanguage();
        if ("de".equals(selectedLanguage))
        {
            deCheckBox.setChecked(true);
        }
        else if ("fr".equals(selectedLanguage))
        {
            frCheckBox.setChecked(true);
        }
        else if ("it".equals(selectedLanguage))
        {
            itCheckBox.setChecked(true);
        }

        languageDe.setOnClickListener(languageClickListener);
        languageFr.setOnClickListener(languageClickListener);
        languageIt.setOnClickListener(languageClickListener);

        // Attached after the restore above, so restoring the saved language does not pass through
        // selectGermanLanguage and its restart check.
        deCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    selectGermanLanguage();
                }
            }
        });
        frCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    selectFrenchLanguage();
                }
            }
        });
        itCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    selectItalianLanguage();
                }
            }
        });
    }

    /**
     * Checking the Italian box can fire its listener and re-enter this method; the inner call
     * reaches restartAppWithNewLanguage first, and the outer call's check runs after the inner
     * call's changeLanguage, while the unchecks only fire listeners that ignore false.
     */
    private void selectItalianLanguage()
    {
        itCheckBox.setChecked(true);
        deCheckBox.setChecked(false);
        frCheckBox.setChecked(false);
        restartAppWithNewLanguage("it");
    }

    /**
     * Same flow as selectItalianLanguage, but the French box is checked last, so any re-entry
     * happens after the other two boxes are already unchecked.
     */
    private void selectFrenchLanguage()
    {
        itCheckBox.setChecked(false);
        deCheckBox.setChecked(false);
        frCheckBox.setChecked(true);
        restartAppWithNewLanguage("fr");
    }

    /**
     * Same flow as selectFrenchLanguage, with the German box checked between the two unchecks.
     */
    private void selectGermanLanguage()
    {
        itCheckBox.setChecked(false);
        deCheckBox.setChecked(true);
        frCheckBox.setChecked(false);
        restartAppWithNewLanguage("de");
    }

    /**
     * Restart the app if the new selected language is different to the previous one.
     *
     * @param newLanguage New selected language.
     */
    private void restartAppWithNewLanguage(String newLanguage)
    {
        // Equal codes skip everything; for example choosing "de" while "de" is current shows no
        // dialog and changes nothing.
        if (!LanguageManager.getInstance().getCurrentLanguage().equals(newLanguage))
        {
            // The dialog does not block: show() returns at once, so changeLanguage below runs
            // before the user answers and also when they pick No, and only the process restart
            // waits for OK.
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.AndroidRestartDialogText)
                    .setPositiveButton(getString(R.string.ButtonOK), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // ProcessPhoenix restarts the app process and opens the drawer
                            // activity intent, so the app starts over with the newly set language.
                            ProcessPhoenix.triggerRebirth(getContext(),
                                    IntentUtils.getViasuisseDrawerActivityIntent(getContext()));
                        }
                    })
                    .setNegativeButton(getString(R.string.ButtonNo), null)
                    .show();
            LanguageManager.getInstance().changeLanguage(newLanguage);
        }
    }

    /**
     * Does nothing for a view that was never built; each of the four ids must exist in the layout,
     * or findViewById returns null and setVisibility throws.
     */
    private void hideTCSViews(View p_view)
    {
        if (p_view != null)
        {
            p_view.findViewById(R.id.rl_personalInfo).setVisibility(View.GONE);
            p_view.findViewById(R.id.ll_settings_info).setVisibility(View.GONE);
            p_view.findViewById(R.id.rl_trafficnav).setVisibility(View.GONE);
            p_view.findViewById(R.id.ll_settings_staur).setVisibility(View.GONE);
        }
    }

    /**
     * Stores the style first, then asks the drawer activity's map fragment, if it has one, to
     * reapply its type, then sets the three boxes; the host must be a ViasuisseDrawerActivity or
     * the cast throws.
     */
    private void setHybridChecked()
    {
        CustomLogHandler.printDebuglog(TAG, "========= Hybrid Click === ");
        CommonUtils.setStringPref(getActivity(), "map_style_key", "HYBRID");
        if (((ViasuisseDrawerActivity) getActivity()).getVerkehrKarteFragment() != null)
        {
            ((ViasuisseDrawerActivity) getActivity()).getVerkehrKarteFragment().setupMapType(true);
        }
        m_cbSelectSatellite.setChecked(false);
        m_cbSelectKarte.setChecked(false);
        m_cbSelectHybrid.setChecked(true);
    }

    /**
     * Unlike the other two style helpers it checks its own box before storing, so any re-entry
     * through the box listener runs the whole method first and stores SATELLITE before this call
     * does.
     */
    private void setSatelliteChecked()
    {
        CustomLogHandler.printDebuglog(TAG, "========= Satellite Click === ");
        m_cbSelectSatellite.setChecked(true);
        CommonUtils
                .setStringPref(getActivity(), "map_style_key", "SATELLITE");
        if (((ViasuisseDrawerActivity) getActivity()).getVerkehrKarteFragment() != null)

        {
            ((ViasuisseDrawerActivity) getActivity()).getVerkehrKarteFragment().setupMapType(true);
        }
        m_cbSelectHybrid.setChecked(false);
        m_cbSelectKarte.setChecked(false);
    }

    /**
     * Same order as setHybridChecked: preference, map refresh, then the boxes with its own box
     * checked last.
     */
    private void setRailingMapChecked()
    {
        CustomLogHandler.printDebuglog(TAG, "========= Map Click === ");
        CommonUtils
                .setStringPref(getActivity(), "map_style_key", "RAILING_MAP");
        if (((ViasuisseDrawerActivity) getActivity()).getVerkehrKarteFragment() != null)

        {
            ((ViasuisseDrawerActivity) getActivity()).getVerkehrKarteFragment().setupMapType(true);
        }

        m_cbSelectHybrid.setChecked(false);
        m_cbSelectSatellite.setChecked(false);
        m_cbSelectKarte.setChecked(true);

    }

    /**
     * Stores the interval in minutes, keeps the three boxes exclusive, and calls
     * setRefreshInterval last, after the value 1 is already stored.
     */
    private void setOneMin()
    {
        CustomLogHandler.printDebuglog(TAG, "========= setOneMin Click === ");
        CommonUtils.setIntPref(getActivity(), "update_interval_key", 1);
        m_cbFiveMin.setChecked(false);
        m_cbTenMin.setChecked(false);
        m_cbOneMin.setChecked(true);
        CommonUtils.setRefreshInterval(getActivity());

    }

    /**
     * Same steps as setOneMin with the value 5.
     */
    private void setFiveMin()
    {
        CustomLogHandler.printDebuglog(TAG, "========= setFiveMin Click === ");
        CommonUtils.setIntPref(getActivity(), "update_interval_key", 5);
        m_cbOneMin.setChecked(false);
        m_cbTenMin.setChecked(false);
        m_cbFiveMin.setChecked(true);

        CommonUtils.setRefreshInterval(getActivity());

    }

    /**
     * Same steps as setOneMin with the value 10.
     */
    private void setTenMin()
    {
        CustomLogHandler.printDebuglog(TAG, "========= setTenMin Click === ");
        CommonUtils.setIntPref(getActivity(), "update_interval_key", 10);
        m_cbOneMin.setChecked(false);
        m_cbFiveMin.setChecked(false);
        m_cbTenMin.setChecked(true);

        CommonUtils.setRefreshInterval(getActivity());

    }

    @Override
    public void onResume()
    {
        // The client must exist before connect; connecting on every resume pairs with the
        // disconnect in onPause.
        setUpLocationClientIfNeeded();
        m_locationClient.connect();
        super.onResume();
    }

    @Override
    public String getAnalyticsEventName()
    {
        // Fixed event name, independent of the selected UI language.
        return "Einstellungen";
    }

    /*
     * Creates the location client on first use.
     */
    private void setUpLocationClientIfNeeded()
    {
        // Built once with the application context and this fragment as both callback targets, so
        // later resumes reuse the same client.
        if (m_locationClient == null)
        {
            m_locationClient = new LocationClient(getActivity().getApplicationContext(), this, this);
        }
    }

    @Override
    public void onLocationChanged(Location p_location)
    {
        // Coordinates are stored even when there is no view, so showOnMap and onConnected can
        // still use them.
        m_latitude = p_location.getLatitude();
        m_longitude = p_location.getLongitude();
        CommonUtils.setLast3KnownLocation(m_latitude, m_longitude);

        // Labels exist only if onCreateView built the layout, and getString needs the fragment
        // attached, hence both checks.
        if (isAdded() && m_view != null)
        {
            m_LatitudeLabelmain.setText(m_latitude + "");
            m_LongitudeLabelmain.setText(m_longitude + "");
            // Accuracy from Location.getAccuracy, in metres, is turned into text and placed into
            // the localized accuracy format string.
            m_AccuracyLablemain.setText(String.format(getString(R.string.accuracy), p_location.getAccuracy() + ""));
        }

        CustomLogHandler.printDebuglog(TAG, "====m_latitude==" + m_latitude);
        CustomLogHandler.printDebuglog(TAG, "====m_longitude==" + m_longitude);

    }

    @Override
    public void onConnectionFailed(ConnectionResult arg0)
    {
    }

    @Override
    public void onConnected(Bundle arg0)
    {
        // Without the location permission no updates are requested and the client stays connected
        // until onPause.
        if (permissionManager.locationPermissionGranted())
        {
            m_locationClient.requestLocationUpdates(REQUEST, this);

            // When both coordinates are non-zero from an earlier fix, the client is disconnected
            // straight after the request; a fix at exactly 0 latitude or longitude counts as no
            // fix.
            if (m_latitude != 0 && m_longitude != 0)
            {
                m_locationClient.disconnect();
            }
        }
    }

    @Override
    public void onDisconnected()
    {
    }

    private void showOnMap()
    {
        try
        {
            double slatitude = m_latitude;
            double slongitude = m_longitude;
            // Locale.ENGLISH keeps a dot as the decimal separator in any locale; for example 46.5
            // and 6.6 give "geo:46.500000,6.600000", and before any fix the URI is
            // "geo:0.000000,0.000000".
            String uri = String.format(Locale.ENGLISH, "geo:%f,%f", slatitude, slongitude);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        }
        catch (Throwable p_e)
        {
            // A failure to start a viewer, such as no app handling geo URIs, is logged instead of
            // ending the app.
            CustomLogHandler.printErrorlog(p_e);
        }
    }

    @Override
    public void onDestroy()
    {
        // The client is null when onResume never ran.
        if (m_locationClient != null)
        {
            m_locationClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Disconnecting on every pause pairs with the connect in onResume, so location is only
        // used while the fragment is resumed.
        if (m_locationClient != null)
        {
            m_locationClient.disconnect();
        }
    }
}
