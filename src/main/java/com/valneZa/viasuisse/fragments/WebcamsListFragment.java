/*
 * Shows a three-section webcam list: the five nearest webcams, the saved favorites, and one entry
 * per distinct description. onCreateView wires a TrafficModel listener to a VerkehrController and
 * issues request 5. onChange receives the model, moves onto m_handler, and setUpWebcamsListData
 * rebuilds every cached list and the adapter. Row taps open a detail or description-list activity
 * with request codes 6 or 7. An OK result from either makes refreshListAfterFavoriteUnFavorit
 * rebuild the rows from cached lists with fresh favorite flags, and clearView detaches the
 * listener and disposes the controller.
 */
package com.valneZa.viasuisse.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.activity.OnChangeListener;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.Listable;
import com.valneZa.fw.core.WebcamCustomComparator;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.WebCamDescriptionListActivity;
import com.valneZa.viasuisse.activities.WebcamsDetailActivity;
import com.valneZa.viasuisse.adapter.WebcamsAdapter;
import com.valneZa.viasuisse.controller.VerkehrController;
import com.valneZa.viasuisse.db.WebCamFavoritesDao;
import com.valneZa.viasuisse.model.TrafficModel;
import com.valneZa.viasuisse.vo.ListHeader;
import com.valneZa.viasuisse.vo.WebcamDataVO;
import com.valneZa.viasuisse.vo.WebcamFavoriteDataVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WebcamsListFragment extends BaseListFragment implements OnChangeListener<TrafficModel> {

    protected static final String TAG = WebcamsListFragment.class.getSimpleName();
    public ListView m_lvWebcams;
    /**
     * Scratch coordinates for the webcam being processed in setUpWebcamsListData; afterwards they
     * hold the last positioned webcam's values.
     */
    double m_latitude;
    double m_longitude;
    private WebcamsAdapter m_webcamsAdapter = null;
    /**
     * Whole server response in its original order; passed to WebCamDescriptionListActivity when a
     * description row is tapped.
     */
    private ArrayList<Listable> m_allWebcamsDataList = new ArrayList<Listable>();
    /**
     * Rows backing the adapter, headers included; click positions index straight into it, so it
     * must match what the adapter shows.
     */
    private ArrayList<Listable> m_adapterWebcamsDataList = new ArrayList<Listable>();
    /**
     * Up to five entries built from the sorted response, each marked with setIsName(true) so that
     * a tap opens the detail screen.
     */
    private ArrayList<WebcamDataVO> m_top5WebcamsDataList = new ArrayList<WebcamDataVO>();
    private ArrayList<WebcamFavoriteDataVO> m_favoritWebcamsDataList = new ArrayList<WebcamFavoriteDataVO>();
    /**
     * One webcam per description, compared case-insensitively; the first webcam seen with a given
     * description is the one kept.
     */
    private ArrayList<WebcamDataVO> m_webcamsDescriptionDataList = new ArrayList<WebcamDataVO>();
    private ProgressDialog m_progress;
    private VerkehrController m_controller;
    private Handler m_handler;
    private TrafficModel m_model;
    private View m_view;
    private WebCamFavoritesDao m_webCamFavoritesDao = null;
    private Location m_myLocation;

    @Override
    public void onCreate(Bundle p_savedInstanceState) {
        // Needed so the fragment takes part in options-menu callbacks.
        setHasOptionsMenu(true);
        super.onCreate(p_savedInstanceState);
    }

    @Override
    protected void doWorkOnRegularInterval() {
        // Each tick re-requests the full list, and the response rebuilds all sections through
        // onChange.
        getWebcamDataFromServer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container,
                             Bundle p_savedInstanceState) {
        CustomLogHandler.printDebuglog(TAG, "=======Ref Timer Task Called=====");
        m_view = p_inflater.inflate(R.layout.webcams_listing_layout, p_container, false);

        m_progress = new ProgressDialog(getActivity());
        m_progress.setMessage("Waiting for location...");

        m_webCamFavoritesDao = new WebCamFavoritesDao(getActivity());

        m_handler = new Handler();
        // The model and controller must exist before getWebcamDataFromServer, which sends request
        // 5 through m_controller.
        m_model = new TrafficModel();
        m_model.addListener(this);
        m_controller = new VerkehrController(m_model, getActivity());

        getWebcamDataFromServer();

        // m_lvWebcams is only used inside the Runnable that onChange posts to m_handler, which
        // runs after this method returns on the same thread, so looking it up after the request is
        // still in time.
        m_lvWebcams = (ListView) m_view.findViewById(R.id.wlf_lvWebcams);
        m_lvWebcams.setLongClickable(false);
        m_lvWebcams.setDivider(null);

        return m_view;
    }


    /**
     * Shows a loading dialog and sends request 5 when the network is up; otherwise shows a
     * no-network dialog. The loading dialog is dismissed in onChange, and any throwable is logged
     * instead of propagated.
     */
    public void getWebcamDataFromServer() {
        try {
            CustomLogHandler.printDebuglog(TAG, "=======Ref getWebcamDataFromServer=======");
            if (HttpHelper.IsNetConnected(getActivity())) {
                //show progress dialog

                ActivityHelper.showProgressDialog(getActivity(),
                        getString(R.string.ProgressViewLoading), true);
                // 5 requests the webcam data list
                m_controller.handleMessage(5, "", getActivity());
            } else {

                ActivityHelper.showDialog(getActivity(),
                        4,
                        getActivity().getString(R.string.app_name),
                        getString(R.string.NoNetworkTitle));
            }
        } catch (Throwable p_e) {
            CustomLogHandler.printErrorlog(p_e);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu p_menu, MenuInflater p_inflater) {
        super.onCreateOptionsMenu(p_menu, p_inflater);
    }

    @Override
    public void onChange(TrafficModel p_model) {
        // Only message 5 is handled; the dialog and list work is posted to m_handler so it runs on
        // the thread that created the handler in onCreateView.
        if (p_model != null && p_model.getMessage() == 5) {
            m_handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ActivityHelper.dismissProgressDialog();
                        // Error code 1 goes to the shared error dialog and code 2 is only logged;
                        // both are reset to 0 afterwards so the model no longer carries them.
                        if (p_model.getErrorCode() == 1) {
                            ActivityHelper.handleModelErrors(getActivity(), getActivity(), getActivity().getString(R.string.app_name), p_model); /*method to handle exception*/
                            p_model.setErrorCode(0);
                        } else if (p_model.getErrorCode() == 2) {
                            CustomLogHandler.printErrorlog(p_model.getException());
                            p_model.setErrorCode(0);
                        } else if (p_model.getWebcamDataList() != null && p_model.getWebcamDataList().size() > 0) {
                            // When no position is known yet (both coordinates 0), the last known
                            // location is tried; if it is null, the coordinates stay 0.
                            if (m_currentlatitude == 0 && m_currentlongitude == 0) {
                                try {
                                    m_myLocation = m_locationClient.getLastLocation();
                                } catch (Throwable p_e) {
                                    CustomLogHandler.printErrorlog(p_e);
                                }
                                if (m_myLocation != null) {
                                    m_currentlatitude = m_myLocation.getLatitude();
                                    m_currentlongitude = m_myLocation.getLongitude();
                                }
                            }
                            setUpWebcamsListData(p_model.getWebcamDataList());
                        } else {
                            // Reached when there is no error code but the list is null or empty,
                            // and shows a no-data dialog.
                            ActivityHelper.showDialog(getActivity(),
                                    4,
                                    getString(R.string.NoListDataTitle),
                                    getString(R.string.NoListDataMessage));
                        }
                    } catch (Throwable p_e) {
                        CustomLogHandler.printErrorlog(p_e);
                    }
                }
            });
        }
    }


    @Override
    public void clearView() {
        // Removing the listener before disposing the controller stops further onChange callbacks
        // into this fragment; both fields are then nulled.
        if (m_model != null) {
            m_model.removeListener(this);
            m_model = null;
        }

        if (m_controller != null) {
            m_controller.dispose();
            m_controller = null;
        }
    }

    /**
     * Returns the distance in meters computed by Location.distanceTo, widened from float; the
     * provider strings are only labels.
     */
    public static double calculateDistance(double latVal1, double lonVal1, double latVal2, double lonVal2) {
        Location locationA = new Location("point A");

        locationA.setLatitude(latVal1);
        locationA.setLongitude(lonVal1);

        Location locationB = new Location("point B");

        locationB.setLatitude(latVal2);
        locationB.setLongitude(lonVal2);

        return locationA.distanceTo(locationB);
    }

    /**
     * Rebuilds every cached list from a fresh response and binds a new WebcamsAdapter. Rows come
     * out as: nearest header, up to five nearest, favorites header, favorites or one placeholder,
     * all-webcams header, then the descriptions sorted. For example, 3 positioned webcams, no
     * favorites and 4 distinct descriptions give 1+3+1+1+1+4 = 11 rows.
     */
    private void setUpWebcamsListData(ArrayList<Listable> m_responseWebcamList) {

        try {
            ActivityHelper.dismissProgressDialog();
            // Clearing first keeps repeated refreshes from piling up entries from earlier
            // responses.
            if (m_allWebcamsDataList != null) {
                m_allWebcamsDataList.clear();
            }
            if (m_adapterWebcamsDataList != null) {
                m_adapterWebcamsDataList.clear();
            }
            if (m_top5WebcamsDataList != null) {
                m_top5WebcamsDataList.clear();
            }
            if (m_favoritWebcamsDataList != null) {
                m_favoritWebcamsDataList.clear();
            }
            if (m_webcamsDescriptionDataList != null) {
                m_webcamsDescriptionDataList.clear();
            }
            boolean m_isDescriptionFound = false;
            for (int m_i = 0; m_i < m_responseWebcamList.size(); m_i++) {
                m_isDescriptionFound = false;
                // Only webcams with a position get a distance set here; the others keep whatever
                // distance they already had.
                if (m_responseWebcamList.get(m_i) instanceof WebcamDataVO && ((WebcamDataVO) m_responseWebcamList.get(m_i)).getPosition() != null) {
                    m_latitude = ((WebcamDataVO) m_responseWebcamList.get(m_i)).getPosition().getLatitude();
                    m_longitude = ((WebcamDataVO) m_responseWebcamList.get(m_i)).getPosition().getLongitude();
                    double distance = calculateDistance(m_currentlatitude, m_currentlongitude, m_latitude, m_longitude);
                    ((WebcamDataVO) m_responseWebcamList.get(m_i)).setDistance(distance);
                }

                // Linear scan over the descriptions kept so far; for example, a webcam described
                // as "Nord" followed by one described as "NORD" keeps only the first.
                for (int j = 0; j < m_webcamsDescriptionDataList.size(); j++) {
                    if(m_webcamsDescriptionDataList.get(j).getDictionary().getDescription().equalsIgnoreCase(((WebcamDataVO) m_responseWebcamList.get(m_i)).getDictionary().getDescription())) {
                        m_isDescriptionFound = true;
                        break;
                    }
                }

                if (!m_isDescriptionFound) {
                    m_webcamsDescriptionDataList.add((WebcamDataVO) m_responseWebcamList.get(m_i));
                }
            }

            m_allWebcamsDataList.addAll(m_responseWebcamList);
            // Sorting a new list leaves m_allWebcamsDataList and the response in server order.
            List<Listable> m_sortedByDistanceResponseList = new ArrayList<Listable>(m_responseWebcamList);
            Collections.sort(m_sortedByDistanceResponseList, new WebcamCustomComparator());
            int m_top5Count = 0;
            // Stops after five positioned entries, and unpositioned ones are skipped without
            // counting. With 8 sorted entries where the 2nd and 4th lack a position, entries 1, 3,
            // 5, 6 and 7 are taken.
            for (int i = 0; i < m_sortedByDistanceResponseList.size() && m_top5Count < 5; i++) {
                if (((WebcamDataVO) m_sortedByDistanceResponseList.get(i)).getPosition() != null) {
                    // A new WebcamDataVO is built, so the name and favorite flags set below go on
                    // the new row object, not on the entry in the sorted list.
                    WebcamDataVO webcamDataVO = new WebcamDataVO((WebcamDataVO) m_sortedByDistanceResponseList.get(i));
                    webcamDataVO.setIsName(true);
                    setIsFavorite(webcamDataVO);
                    m_top5WebcamsDataList.add(webcamDataVO);
                    m_top5Count++;
                }
            }
            ListHeader m_top5Header = new ListHeader();
            m_top5Header.setHeader(getString(R.string.NearestWebCams));
            m_adapterWebcamsDataList.add(m_top5Header);
            m_adapterWebcamsDataList.addAll(m_top5WebcamsDataList);
            ListHeader m_favoriteHeader = new ListHeader();
            m_favoriteHeader.setHeader(getString(R.string.Favorites));
            m_adapterWebcamsDataList.add(m_favoriteHeader);
            // Favorites are reread from the DAO on every rebuild. With none, a placeholder whose
            // favorite flag is false is shown, and the click handler ignores it.
            m_favoritWebcamsDataList = m_webCamFavoritesDao.getAllFavoriten(null, null, null, null, null, null);
            if (m_favoritWebcamsDataList != null && m_favoritWebcamsDataList.size() > 0) {
                m_adapterWebcamsDataList.addAll(m_favoritWebcamsDataList);
            } else {
                WebcamFavoriteDataVO m_favoritenDataVo = new WebcamFavoriteDataVO();
                m_favoritenDataVo.setName(getString(R.string.AddToFavourite));
                m_favoritenDataVo.setFavorite(false);
                m_adapterWebcamsDataList.add(m_favoritenDataVo);
            }
            ListHeader m_descriptionHeader = new ListHeader();
            m_descriptionHeader.setHeader(getString(R.string.AllWebCams));
            m_adapterWebcamsDataList.add(m_descriptionHeader);
            // Sorted with String.compareTo, so this order is case-sensitive, unlike the
            // case-insensitive duplicate check above.
            Collections.sort(m_webcamsDescriptionDataList, new Comparator<WebcamDataVO>() {

                @Override
                public int compare(WebcamDataVO p_one, WebcamDataVO p_other) {
                    return p_one.getDictionary().getDescription().compareTo(p_other.getDictionary().getDescription());
                }
            });
            m_adapterWebcamsDataList.addAll(m_webcamsDescriptionDataList);

            m_webcamsAdapter = new WebcamsAdapter(getActivity(), m_adapterWebcamsDataList);
            m_lvWebcams.setAdapter(m_webcamsAdapter);
            m_lvWebcams.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> p_adapterView, View p_view, int p_position,
                                        long p_id) {

                    // Headers match neither branch and do nothing. Rows not marked by
                    // setIsName(true) open the description list with the full response, while
                    // top-five rows open the detail screen.
                    if (m_adapterWebcamsDataList.get(p_position) instanceof WebcamDataVO) {
                        if (m_allWebcamsDataList.size() > 0) {
                            if (!((WebcamDataVO) m_adapterWebcamsDataList.get(p_position)).isName()) {

                                Intent m_intent = new Intent(getActivity(), WebCamDescriptionListActivity.class);
                                m_intent.putExtra("WEBCAM_DATA_LIST", m_allWebcamsDataList);
                                m_intent.putExtra("WEBCAM_DESCRIPTION", ((WebcamDataVO) m_adapterWebcamsDataList.get(p_position)).getDictionary().getDescription());
                                startActivityForResult(m_intent, 7);
                            } else {

                                Intent m_intent = new Intent(getActivity(), WebcamsDetailActivity.class);
                                m_intent.putExtra("WEBCAM_DATA", (WebcamDataVO) m_adapterWebcamsDataList.get(p_position));
                                startActivityForResult(m_intent, 6);
                            }
                        }
                    } else if (m_adapterWebcamsDataList.get(p_position) instanceof WebcamFavoriteDataVO) {
                        if (((WebcamFavoriteDataVO) m_adapterWebcamsDataList.get(p_position)).isFavorite()) {
                            Intent m_intent = new Intent(getActivity(), WebcamsDetailActivity.class);
                            m_intent.putExtra("WEBCAM_DATA", (WebcamFavoriteDataVO) m_adapterWebcamsDataList.get(p_position));
                            startActivityForResult(m_intent, 6);
                        }
                    }
                }
            });
            // Once both coordinates are nonzero the location client is disconnected, and later
            // responses skip the last-location lookup and reuse the stored position.
            if (m_currentlatitude != 0 && m_currentlongitude != 0) {
                m_locationClient.disconnect();
            }
        } catch (Throwable e) {
            CustomLogHandler.printErrorlog(e);
        }
    }

    /**
     * Sets the favorite flag from the DAO, looked up by the webcam's name.
     */
    private void setIsFavorite(WebcamDataVO p_webcamDataVO) {
        p_webcamDataVO.setFavorite(m_webCamFavoritesDao.isFavorite(p_webcamDataVO.getName()));
    }

    /**
     * Rebuilds the rows in the same order as setUpWebcamsListData but from cached lists, without a
     * server request. Top-five favorite flags are refreshed and favorites are reread, while the
     * description list keeps its earlier sort.
     */
    private void refreshListAfterFavoriteUnFavorit() {
        if (m_adapterWebcamsDataList != null) {
            m_adapterWebcamsDataList.clear();
        } else {
            m_adapterWebcamsDataList = new ArrayList<Listable>();
        }
        try {
            ListHeader m_top5Header = new ListHeader();
            m_top5Header.setHeader(getString(R.string.NearestWebCams));
            m_adapterWebcamsDataList.add(m_top5Header);
            for (int i = 0; i < m_top5WebcamsDataList.size(); i++) {
                setIsFavorite(m_top5WebcamsDataList.get(i));
            }
            m_adapterWebcamsDataList.addAll(m_top5WebcamsDataList);
            ListHeader m_favoriteHeader = new ListHeader();
            m_favoriteHeader.setHeader(getString(R.string.Favorites));
            m_adapterWebcamsDataList.add(m_favoriteHeader);
            m_favoritWebcamsDataList = m_webCamFavoritesDao.getAllFavoriten(null, null, null, null, null, null);
            if (m_favoritWebcamsDataList != null && m_favoritWebcamsDataList.size() > 0) {
                m_adapterWebcamsDataList.addAll(m_favoritWebcamsDataList);
            } else {
                WebcamFavoriteDataVO m_favoritenDataVo = new WebcamFavoriteDataVO();
                m_favoritenDataVo.setName(getString(R.string.AddToFavourite));
                m_favoritenDataVo.setFavorite(false);
                m_adapterWebcamsDataList.add(m_favoritenDataVo);
            }
            ListHeader m_descriptionHeader = new ListHeader();
            m_descriptionHeader.setHeader(getString(R.string.AllWebCams));
            m_adapterWebcamsDataList.add(m_descriptionHeader);
            m_adapterWebcamsDataList.addAll(m_webcamsDescriptionDataList);

            m_webcamsAdapter = new WebcamsAdapter(getActivity(), m_adapterWebcamsDataList);
            m_lvWebcams.setAdapter(m_webcamsAdapter);
        } catch (Exception p_e) {
            CustomLogHandler.printErrorlog(p_e);
        }
    }


    @Override
    public void onActivityResult(int p_requestCode, int p_resultCode, Intent p_data) {
        // Only results from the detail (6) and description-list (7) screens that came back with
        // RESULT_OK trigger a rebuild; the superclass still sees every result.
        if ((p_requestCode == 6
                || p_requestCode == 7) && p_resultCode == Activity.RESULT_OK) {
            try {
                refreshListAfterFavoriteUnFavorit();

            } catch (Throwable p_e) {
                CustomLogHandler.printErrorlog(p_e);
            }
        }
        super.onActivityResult(p_requestCode, p_resultCode, p_data);
    }


}
