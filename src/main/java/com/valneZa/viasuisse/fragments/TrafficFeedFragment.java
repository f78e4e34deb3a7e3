/*
 * Shows a list of feed items and opens the tapped item's details. onCreateView builds a
 * NewsFeedModel and a NewsFeedController, registers this fragment as the model's listener, and
 * asks the controller for data with message 8 if the network is up. The controller's result comes
 * back through onChange, which moves onto the main thread, dismisses the progress dialog, and then
 * either handles an error or stores the list and binds a FeedListAdapter. The views are only built
 * when ViasuisseConstants.IS_RESTARTED is true. clearView, run from onDestroy, unregisters the
 * listener and disposes the controller.
 */
package com.valneZa.viasuisse.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.activity.OnChangeListener;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.FeedDetailsActivity;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.adapter.FeedListAdapter;
import com.valneZa.viasuisse.controller.NewsFeedController;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.model.NewsFeedModel;
import com.valneZa.viasuisse.vo.FeedItemVo;

import java.io.Serializable;
import java.util.ArrayList;

public class TrafficFeedFragment extends BaseFragment implements OnChangeListener<NewsFeedModel> {
    protected static final String TAG = TrafficFeedFragment.class.getSimpleName();
    private Context m_context = null;
    private ListView m_lvParkingFeedList;
    private FeedListAdapter m_listAdapter;
    private Handler m_handler;
    private NewsFeedController m_controller;
    private NewsFeedModel m_model;
    private View m_view;
    private ArrayList<FeedItemVo> m_feedDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle p_savedInstanceState) {
        super.onCreate(p_savedInstanceState);

        // The action bar is only styled when IS_RESTARTED is set, which is the same condition
        // under which onCreateView builds the UI.
        if (ViasuisseConstants.IS_RESTARTED) {
            setMainScreenActionBar();
        }
    }

    @Override
    public String getAnalyticsEventName() {
        return "Bahnverkehr";
    }

    @Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
        // Returning null leaves the fragment without a list, handler, model or controller, which
        // is why clearView null-checks before tearing down.
        View m_currentView = null;
        if (!ViasuisseConstants.IS_RESTARTED) {
            return m_currentView;
        }

        m_context = getActivity();
        m_view = p_inflater.inflate(R.layout.feed_listing_layout, p_container, false);

        m_lvParkingFeedList = (ListView) m_view.findViewById(R.id.fll_lvMain);

        m_handler = new Handler();
        m_model = new NewsFeedModel();
        m_model.addListener(this);

        m_controller = new NewsFeedController(m_model, getActivity());
        getNewsFeedData();

        m_lvParkingFeedList.setOnItemClickListener(m_onItemClick);
        m_currentView = m_view;
        return m_currentView;
    }

    /**
     * This needs m_controller and m_context, so call it only after onCreateView has built them.
     * Message 8 is the same code onChange filters on.
     */
    public void getNewsFeedData() {
        try {
            if (HttpHelper.IsNetConnected(getActivity())) {
                ActivityHelper.showProgressDialog( m_context, getString( R.string.ProgressViewLoading ), true);
                m_controller.handleMessage(8, "", getActivity());
            } else {
                ActivityHelper.showDialog(getActivity(), 4, getActivity().getString(R.string.app_name), getString(R.string.NoNetworkTitle));
            }
        } catch (Throwable p_e){
            CustomLogHandler.printErrorlog(p_e);
        }

    }

    /**
     * The host activity must be a ViasuisseDrawerActivity, because the cast is unchecked.
     */
    public void setMainScreenActionBar() {
        if (getActivity() != null && ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar() != null) {
            ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.SBB));
            ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setIcon(R.drawable.ic_bahnverkehr_title);
            ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Each call builds a fresh adapter that replaces the one already on the list view.
     */
    public void setupListData(ArrayList<FeedItemVo> p_feedDataList) {
        try {
            m_listAdapter = new FeedListAdapter(m_context, p_feedDataList);
            m_lvParkingFeedList.setAdapter(m_listAdapter);
        } catch (Throwable p_e) {
            CustomLogHandler.printErrorlog(p_e);
        }
    }

    AdapterView.OnItemClickListener m_onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p_adapter, View p_view, int p_position, long p_id) {
            Intent m_intent = new Intent(m_context, FeedDetailsActivity.class);
            // p_position indexes m_feedDataList, which onChange sets to the same list it hands to
            // the adapter, so a row and its data line up. Null entries are ignored, and FeedItemVo
            // must be Serializable for the cast to succeed.
            if (m_feedDataList.get(p_position) != null) {
                m_intent.putExtra("FEED_DETAILS_DATA", (Serializable)m_feedDataList.get(p_position));
                startActivity(m_intent);
            }

        }
    };

    @Override
    public void onChange(final NewsFeedModel p_Model) {
        if (p_Model != null) {
            // Notifications with any other message code are ignored.
            if (p_Model.getMessage() == 8) {
                // onChange may be called from a worker thread, so all UI work is posted to
                // m_handler, which was created on the main thread in onCreateView.
                m_handler.post(new Runnable() {
                    public void run() {
                        try {
                            ActivityHelper.dismissProgressDialog();
                            // Error code 1 shows a dialog and code 2 is only logged. Both reset
                            // the code to 0 so the next notification from this model starts
                            // without an error.
                            if (p_Model.getErrorCode() == 1) {
                                ActivityHelper.handleModelErrors(getActivity(), m_context, getActivity().getString(R.string.app_name), p_Model);
                                p_Model.setErrorCode(0);
                            } else if (p_Model.getErrorCode() == 2) {
                                CustomLogHandler.printErrorlog(p_Model.getException());
                                p_Model.setErrorCode(0);
                            } else {
                                // A null or empty result leaves the previous list and adapter in
                                // place.
                                if(p_Model.getFeedDataList() != null && p_Model.getFeedDataList().size() >0) {
                                    // The list is stored before it is bound, so that the click
                                    // handler reads the same data the adapter shows.
                                    m_feedDataList = p_Model.getFeedDataList();
                                    setupListData(p_Model.getFeedDataList());
                                }
                            }
                        }catch (Throwable p_e){
                            CustomLogHandler.printErrorlog(p_e);
                        }
                    }
                });

            }
        }
    }

    @Override
    public void clearView() {
        if(m_model != null) {
            m_model.removeListener(this);
            m_model = null;
        }
        if(m_controller != null) {
            m_controller.dispose();
            m_controller = null;
        }
    }

    @Override
    public void onDestroy() {
        clearView();
        super.onDestroy();
    }
}
