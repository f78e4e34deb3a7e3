/*
 * Shows a screen of five buttons, each dialing a fixed number through CommonUtils.call with the
 * label "Notfall". All setup depends on ViasuisseConstants.IS_RESTARTED. When it is false,
 * onCreate skips the action bar, onCreateView returns no view and onActivityCreated returns before
 * any button is looked up. When it is true, onCreateView inflates the layout and onActivityCreated
 * finds the buttons and attaches listeners. Each listener passes its number to the private call
 * helper.
 */
package com.valneZa.viasuisse.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.ViasuisseConstants;

/**
 * fragment class for "notfall_screen",
 * contains five different buttons to call
 * 117, 144, 118, 1414, 140 numbers
 *
 * @see CommonUtils#call
 */
public class NotfallFragment extends BaseFragment{

    protected static final String TAG = NotfallFragment.class.getSimpleName();

    private Button m_btn_117;
    private Button m_btn_144;
    private Button m_btn_118;
    private Button m_btn_1414;
    private Button m_btn_140;
    private View m_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar title and icon are only set when the flag holds, the same condition under
        // which the screen gets a layout.
        if (ViasuisseConstants.IS_RESTARTED) {
            setMainScreenActionBar();
       }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the fragment without any UI. onActivityCreated checks the same
        // flag, so it never searches for buttons that were not inflated.
        if(!ViasuisseConstants.IS_RESTARTED)
            return null;

        m_view = inflater.inflate(R.layout.notfall_screen, container, false);
        return m_view;
    }

    @Override
    public String getAnalyticsEventName() {
        return "Notfall";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!ViasuisseConstants.IS_RESTARTED)
            return;

        // The lookups search the whole activity's view tree, not m_view. If an id is not found,
        // the field stays null and the matching setOnClickListener call below throws a
        // NullPointerException.
        m_btn_117 = (Button) getActivity().findViewById(R.id.nl_btn_notfall117);
        m_btn_144 = (Button) getActivity().findViewById(R.id.nl_btn_notfall144);
        m_btn_118 = (Button) getActivity().findViewById(R.id.nl_btn_notfall118);
        m_btn_1414 = (Button) getActivity().findViewById(R.id.nl_btn_notfall1414);
        m_btn_140 = (Button) getActivity().findViewById(R.id.nl_btn_notfall140);

        m_btn_117.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("117");
            }
        });

        m_btn_144.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("144");
            }
        });

        m_btn_118.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("118");
            }
        });

        m_btn_1414.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("1414");
            }
        });

        m_btn_140.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("140");
            }
        });
    }

    public void setMainScreenActionBar() {
       // The cast assumes the host is a ViasuisseDrawerActivity; any other host throws a
       // ClassCastException here. A missing activity or action bar skips all four settings.
       if(getActivity() != null && ((ViasuisseDrawerActivity)getActivity()).getSupportActionBar() != null) {
           ((ViasuisseDrawerActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.ImportantNumber));
           ((ViasuisseDrawerActivity)getActivity()).getSupportActionBar().setIcon(R.drawable.ic_notfill_title);
           ((ViasuisseDrawerActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
           ((ViasuisseDrawerActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       }
    }

    /**
     * Because of the isAdded check, a click that arrives after the fragment is detached does
     * nothing and never hands a null activity to CommonUtils.call.
     */
    private void call(String number) {
        if (isAdded()) {
            CommonUtils.call(number, "Notfall", getActivity());
        }
    }
}
