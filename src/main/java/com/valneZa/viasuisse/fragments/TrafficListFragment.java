/*
 * Builds a sectioned traffic list: a header, up to five traffic items, a second header, then the
 * selected categories, each of which carries its matching items. onCreateView loads the category
 * definitions, creates a TrafficModel and VerkehrController, and requests data with message 1.
 * onChange moves the result onto the main thread. If no device position is known yet, it first
 * takes the last location from the inherited location client, and then hands the list to
 * setUpCategoryListData. That method computes distances, picks the top items, groups items under
 * categories, binds the adapter and stores an update timestamp. The options menu opens
 * CategoryActivity, and an OK result reloads the data and flags the map fragment to refresh.
 */
package com.valneZa.viasuisse.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.location.LocationRequest;
import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.activity.OnChangeListener;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.Listable;
import com.valneZa.fw.core.TrafficCustomComparator;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.CategoryActivity;
import com.valneZa.viasuisse.activities.TrafficDetailActivity;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.adapter.CategoryListBaseAdapter;
import com.valneZa.viasuisse.controller.VerkehrController;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.model.TrafficModel;
import com.valneZa.viasuisse.parser.CategoryParser;
import com.valneZa.viasuisse.utils.SortUtil;
import com.valneZa.viasuisse.vo.CategoryVO;
import com.valneZa.viasuisse.vo.TrafficDataVo;
import com.valneZa.viasuisse.vo.TrafficParentDataVo;
import com.valneZa.viasuisse.vo.TrafficSectionCategoryParentDataVo;
import com.valneZa.viasuisse.vo.TypeVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public class TrafficListFragment extends BaseListFragment implements
	OnChangeListener<TrafficModel> {
	
	protected static final String TAG = TrafficListFragment.class.getSimpleName();
	private Context m_context = null;
	public ListView lv_categorylist;
	private CategoryListBaseAdapter m_categorylistbaseAdapter= null;
	private CategoryParser rp = null;
	double m_latitude, m_longitude;
	double distance;
	
	private Handler m_handler;
	private TrafficModel m_model;
	private VerkehrController m_controller;

	private ProgressDialog m_progress;
	private View m_view;
	
	/**
	 * Every item from the latest response, kept in response order and used to fill the category
	 * sub items.
	 */
	private ArrayList<Listable> m_allTrafficDataList = new ArrayList<Listable>();
	/**
	 * The rows actually shown. Click positions index into this list.
	 */
	private ArrayList<Listable> m_adapterTrafficDataList = new ArrayList<Listable>();
	private ArrayList<TrafficDataVo> m_top5TrafficDataList = new ArrayList<TrafficDataVo>();
	/**
	 * The categories shown in the second section, without duplicates.
	 */
	private ArrayList<CategoryVO> m_categoryTrafficDataList = new ArrayList<CategoryVO>();
	/**
	 * All known categories after filtering. These are the candidates for the second section.
	 */
	private ArrayList<CategoryVO> m_categoryList = new ArrayList<CategoryVO>();
	private Location m_myLocation;
	private static final LocationRequest REQUEST = LocationRequest.create()
			.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	/**
	 * The field is static, so it holds the most recently created options menu across instances of
	 * this fragment.
	 */
	public static Menu m_menu = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The options menu and action bar are only set up when IS_RESTARTED is true, which matches
		// when onCreateView builds the UI.
		if (ViasuisseConstants.IS_RESTARTED) {
			setHasOptionsMenu(true);
			setMainScreenActionBar();
		}
	}

	/**
	 * Each invocation of this base-class hook simply reloads the traffic data.
	 */
	@Override
	protected void doWorkOnRegularInterval() {

        getVerkehrData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		
		 // Returning null means no model, controller or list view is created for this instance.
		 if (!ViasuisseConstants.IS_RESTARTED)
		 {
			return view; 
		 }
		 
		m_context = getActivity();
		m_view = inflater.inflate(R.layout.category_listing_layout, container,
				false);
		
		m_progress = new ProgressDialog(m_context);
		m_progress.setMessage("Waiting for location...");
		m_handler = new Handler();
		m_model = new TrafficModel();
		m_model.addListener(this);

		m_controller = new VerkehrController(m_model, getActivity());
		
		CustomLogHandler.printInfolog(TAG, "====TrafficListFragment onCreateView() called===");

		// Categories are loaded before the request so that m_categoryList is ready when results
		// arrive. The list view is looked up after the request starts; this works because results
		// are applied only through m_handler.post, which runs after onCreateView returns.
		fillCategoryList();
        getVerkehrData();


        lv_categorylist = (ListView) m_view.findViewById(R.id.clr_lvCategory);
		lv_categorylist.setLongClickable(false);
		lv_categorylist.setDivider(null);

		view = m_view;

		return view;
	}
	
	/**
	 * The shared list in ViasuisseConstants is reused when it is non-empty; otherwise the
	 * categories are parsed fresh. Either way the result goes through CommonUtils.getFilteredList,
	 * which needs m_context to be set first.
	 */
	public void fillCategoryList() {

		if (ViasuisseConstants.m_categoryList != null && ViasuisseConstants.m_categoryList.size() > 0) {
			m_categoryList = ViasuisseConstants.m_categoryList;
		} else {
			rp = new CategoryParser(getActivity());
			rp.parse();
			m_categoryList = rp.getParsedRegion(); 
		}
		m_categoryList = CommonUtils.getFilteredList(m_categoryList, m_context);
	}

	public void getVerkehrData() {
        try {
            // The inherited refresh flag is cleared because a reload is starting now.
            if (m_refreshData) {
                m_refreshData = false;
            }
			if (HttpHelper.IsNetConnected(getActivity())) {
				ActivityHelper.showProgressDialog( m_context, getString( R.string.ProgressViewLoading ), true);
				// Message 1 is the code onChange waits for.
				m_controller.handleMessage(1, "", getActivity());
			} else {
				ActivityHelper.showDialog(getActivity(), 4, getString(R.string.app_name), getString(R.string.NoNetworkTitle));
			}
		} catch (Throwable p_e){
            CustomLogHandler.printErrorlog(p_e);
        }

	}
	
	/**
	 * The host activity must be a ViasuisseDrawerActivity, because the cast is unchecked.
	 */
	public void setMainScreenActionBar() {
	    if(getActivity() != null){
			if (((ViasuisseDrawerActivity) getActivity()).getSupportActionBar() != null) {
				((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.Traffic));
				((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setIcon(R.drawable.verkehr_icon);
				((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
				((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}

		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu p_menu, MenuInflater inflater) {
		m_menu = p_menu;
		// The menu reference is stored before inflation, so m_menu ends up holding this fragment's
		// items.
		inflater.inflate(R.menu.topfivemenu, p_menu);
		super.onCreateOptionsMenu(p_menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem p_item) {
		switch (p_item.getItemId()) {
		case R.id.clcategory:
			startCategoryActivity();
			break;
	    
		default:
			break;
		}
		// The base class still receives every item, including the category item handled above.
		return super.onOptionsItemSelected(p_item);
	}
	public void startCategoryActivity() {
		Intent m_intent = new Intent(m_context, CategoryActivity.class);
		m_intent.putExtra("PARENT_CATEGORY", "LISTE");
		// Request code 1 is what onActivityResult checks to trigger a reload.
		startActivityForResult(m_intent, 1);
	}
	@Override
	public void onChange(final TrafficModel p_Model) {
		if (p_Model != null) {
			if (p_Model.getMessage() == 1) {
				m_handler.post(new Runnable() {
					public void run() {
						try {
							ActivityHelper.dismissProgressDialog();

							// Error code 1 shows a dialog and code 2 is only logged. Both reset to
							// 0 on the shared model.
							if (p_Model.getErrorCode() == 1) {
								ActivityHelper.handleModelErrors(getActivity(), m_context, getString(R.string.app_name), p_Model);
								p_Model.setErrorCode(0);
							} else if (p_Model.getErrorCode() == 2) {
								CustomLogHandler.printErrorlog(p_Model.getException());
								p_Model.setErrorCode(0);
							} else {
								if (p_Model.getVerkehrDataList() != null && p_Model.getVerkehrDataList().size() > 0) {

									// A position of exactly (0, 0) is treated as unknown. If
									// getLastLocation fails or returns null, the coordinates stay
									// 0 and no distances are computed.
									if (m_currentlatitude == 0 && m_currentlongitude == 0) {
										try {
											m_myLocation = m_locationClient.getLastLocation();
										} catch (Throwable e) {

											CustomLogHandler.printErrorlog(e);
										}
										if (m_myLocation != null) {
											m_currentlatitude = m_myLocation.getLatitude();
											m_currentlongitude = m_myLocation.getLongitude();

										}
									}
									setUpCategoryListData(p_Model.getVerkehrDataList());

								} else {

									// no error reported, but the response contains no list items
									ActivityHelper.showDialog(getActivity(), 4, getString(R.string.NoListDataTitle),
											getString(R.string.NoListDataMessage));
								}
							}
						} catch (Throwable p_e){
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
	/**
	 * Returns the distance in metres from Location.distanceTo. The "point A" and "point B" strings
	 * are only provider labels.
	 */
	public static double calculateDistance( double latVal1, double lonVal1, double latVal2, double lonVal2 ) {

		Location locationA = new Location( "point A" );
		locationA.setLatitude( latVal1 );
		locationA.setLongitude( lonVal1 );
		Location locationB = new Location( "point B" );
		locationB.setLatitude( latVal2 );
		locationB.setLongitude( lonVal2 );

		return locationA.distanceTo( locationB );
	}

	/**
	 * The returned list starts with the category's own id, followed by each type id. For example,
	 * a category "10" with types "101" and "102" gives ["10", "101", "102"]. If reading the types
	 * throws, the list keeps only the ids added so far.
	 */
	public ArrayList<String> getCategoryIds(CategoryVO p_categoryData){
		ArrayList<String> m_categoryIdList = new ArrayList<String>();
		try {
			m_categoryIdList.add(p_categoryData.getCatid());
			for (int j = 0; j < p_categoryData.getTypeList().size(); j++) {
				m_categoryIdList.add(p_categoryData.getTypeList().get(j).getId());
			}
		}catch (Throwable p_e){
			CustomLogHandler.printErrorlog(p_e);
		}
		return m_categoryIdList;
	}
	/**
	 * Keeps only items that have a position and whose category id is among p_categoryData's ids. A
	 * null category yields an empty list. Any exception, such as an item that is not a
	 * TrafficDataVo, is logged and stops the scan, so later items are dropped.
	 */
	public ArrayList<TrafficDataVo> getTrafficCategoryDataList(ArrayList<Listable> p_dataList, CategoryVO p_categoryData){
		ArrayList<TrafficDataVo> m_dataList = new ArrayList<>();
		int m_listSize = p_dataList.size();
		ArrayList<String> m_idList = null;
		if(p_categoryData != null){
			m_idList = getCategoryIds(p_categoryData);
		}
		for (int i = 0; i < m_listSize; i++) {
			try {
				if (((TrafficDataVo) p_dataList.get(i)).getPosition() != null) {
					if (m_idList != null && m_idList.contains(((TrafficDataVo) p_dataList.get(i)).getCatID())) {
						m_dataList.add(((TrafficDataVo) p_dataList.get(i)));
					}
				}
			} catch (Throwable p_e) {
				CustomLogHandler.printErrorlog(p_e);
				break;
			}
		}
		return m_dataList;
	}
	private void setUpCategoryListData(ArrayList<Listable> m_categoryListing) {
		try {

			// All four working lists are cleared, so each response rebuilds the screen from
			// scratch rather than appending.
			if (m_allTrafficDataList != null) {
				m_allTrafficDataList.clear();
			}
			if (m_adapterTrafficDataList != null) {
				m_adapterTrafficDataList.clear();
			}
			if (m_top5TrafficDataList != null) {
				m_top5TrafficDataList.clear();
			}
			if (m_categoryTrafficDataList != null) {
				m_categoryTrafficDataList.clear();
			}
			// When no preference is stored, the default string is split on commas into six
			// selected ids.
			String m_data = CommonUtils.getStringPref(getActivity(), "CATEGORY_DATA_IDS", "10,11,12,13,14,90");

			ArrayList<String> m_selectedCategoryIdList = new ArrayList<String>(Arrays.asList(m_data.split(",")));

			for (int i = 0; i < m_categoryListing.size(); i++) {
				if (m_categoryListing.get(i) instanceof TrafficDataVo) {
					if (((TrafficDataVo) m_categoryListing.get(i)).getPosition() != null) {
						// A distance is set only when both current coordinates are non-zero and
						// the item has a position.
						if(m_currentlatitude != 0 && m_currentlongitude != 0) {
							m_latitude = ((TrafficDataVo) m_categoryListing.get(i)).getPosition().getLatitude();
							m_longitude = ((TrafficDataVo) m_categoryListing.get(i)).getPosition().getLongitude();

							double distance = calculateDistance(m_currentlatitude, m_currentlongitude, m_latitude, m_longitude);
							((TrafficDataVo) m_categoryListing.get(i)).setDistance(distance);
						}
					}
					if (((TrafficDataVo) m_categoryListing.get(i)).getCatID() != null) {
						for (int j = 0; j < m_categoryList.size(); j++) {

							// This test does not compare the item's id with category j's id. Once
							// an item carries a selected id, every category whose own id is
							// selected gets added, and contains() keeps each category to a single
							// entry.
							if (m_selectedCategoryIdList.contains(((TrafficDataVo) m_categoryListing.get(i)).getCatID())
									&& m_selectedCategoryIdList.contains(m_categoryList.get(j).getCatid())) {
								if (!m_categoryTrafficDataList.contains(m_categoryList.get(j))) {
									m_categoryTrafficDataList.add(m_categoryList.get(j));
								}
							}
						}
					}
				}

			}

			// The copy is taken before the in-place sort, so m_allTrafficDataList keeps the
			// response order.
			m_allTrafficDataList.addAll(m_categoryListing);

			Collections.sort(m_categoryListing, new TrafficCustomComparator());

			int m_top5Count = 0;

			// Takes the first five positioned TrafficDataVo items in TrafficCustomComparator
			// order. For example, if sorted item 2 has no position, items 0, 1, 3, 4 and 5 are
			// chosen, and the loop breaks once the count reaches 5.
			for (int i = 0; i < m_categoryListing.size(); i++) {
				if (m_top5Count < 5) {
					if (m_categoryListing.get(i) instanceof TrafficDataVo) {
						if (((TrafficDataVo) m_categoryListing.get(i)).getPosition() != null) {

							m_top5TrafficDataList.add(((TrafficDataVo) m_categoryListing.get(i)));
							m_top5Count++;
						}
					}

				} else {
					break;
				}
			}
			// Sub items are drawn from the full, unsorted copy using each category's id and type
			// ids.
			for (int i=0; i<m_categoryTrafficDataList.size(); i++){
				m_categoryTrafficDataList.get(i).setSubItems(getTrafficCategoryDataList(m_allTrafficDataList, m_categoryTrafficDataList.get(i)));
			}

			// The adapter rows are laid out as header, top five, header, categories. The click
			// handler below relies on this layout.
			TrafficParentDataVo m_headerTop5 = new TrafficParentDataVo();
			m_headerTop5.setHeaderTitle(getString(R.string.TrafficInfoHeader));
			m_adapterTrafficDataList.add(m_headerTop5);

			m_adapterTrafficDataList.addAll(m_top5TrafficDataList);
			TrafficSectionCategoryParentDataVo m_headerCategoryList = new TrafficSectionCategoryParentDataVo();
			m_headerCategoryList.setHeaderTitle(getString(R.string.AllInfoHeader));

			m_adapterTrafficDataList.add(m_headerCategoryList);
			m_adapterTrafficDataList.addAll(m_categoryTrafficDataList);

			if (m_adapterTrafficDataList.size() <= 0) {
				ActivityHelper.showDialog(getActivity(), 4, getString(R.string.NoListDataTitle), getString(R.string.NoListDataMessage));
			}

			m_categorylistbaseAdapter = new CategoryListBaseAdapter(m_context, m_adapterTrafficDataList);
			lv_categorylist.setAdapter(m_categorylistbaseAdapter);
			
			lv_categorylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> p_adapterView, View p_view,
						int p_position, long p_id) {
				    // Only category rows react, and only once data has loaded; header and top-five
				    // rows ignore clicks.
				    if(m_adapterTrafficDataList.get(p_position) instanceof CategoryVO && m_allTrafficDataList.size() > 0) {

                        if (((CategoryVO) m_adapterTrafficDataList.get(p_position)).isEmpty()) {
                            ActivityHelper.showDialog(getActivity(), 4, getString(R.string.NoListDataTitle), getString(R.string.NoReports));
                        } else {
                            Intent m_intent = new Intent(m_context, TrafficDetailActivity.class);
                            ArrayList<TrafficDataVo> trafficList = ((CategoryVO)m_adapterTrafficDataList.get(p_position)).getSubItems();
                            // The category's items are sorted as SortUtil decides before being
                            // passed to the detail screen under request code 2.
                            SortUtil.sortTrafficIfNeeded(trafficList);
                            m_intent.putExtra("VERKEHR_DATA_LIST", trafficList);
                            m_intent.putExtra("From_Map", false);
                            startActivityForResult(m_intent, 2);
                        }
                    }
				}
			});

			// Once a non-zero position is known, the location client is disconnected.
			if (m_currentlatitude != 0 && m_currentlongitude != 0) {
				m_locationClient.disconnect();
			}
			// The time of this successful rebuild is stored as a formatted string under
			// "updated_date_key".
			CommonUtils.setStringPref(getActivity(), "updated_date_key", ViasuisseConstants.m_trafficLastUpdatedDateFormatter.format(new Date()));


		} catch (Throwable e) {
			CustomLogHandler.printErrorlog(e);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

    @Override
    public void onActivityResult(int p_requestCode, int p_resultCode, Intent p_data) {
        // Only an OK result from the category screen (request code 1) triggers a reload. The map
        // fragment is then flagged with the "Verkehr_screen" key so that it refreshes as well.
        if(p_requestCode == 1 && p_resultCode == Activity.RESULT_OK) {
            getVerkehrData();
            if (((ViasuisseDrawerActivity) getActivity()).getVerkehrKarteFragment() != null) {
                ((ViasuisseDrawerActivity) getActivity()).getVerkehrKarteFragment().setRefreshData("Verkehr_screen", true);
            }
        }
        super.onActivityResult(p_requestCode, p_resultCode, p_data);
    }
}
