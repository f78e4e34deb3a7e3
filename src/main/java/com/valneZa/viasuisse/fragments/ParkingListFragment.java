/*
 * Shows parking places in a sectioned list built from data that a controller loads into a
 * TrafficModel. onCreateView wires up the model, the controller and the list, then getParkingData
 * asks the controller for message 2. The model calls onChange, which hops to the UI thread through
 * m_handler, fills in the current position if none is known and hands the loaded items to
 * setUpParkingListData. That method computes distances, picks up to five nearby parkings, reads
 * favorites from ParkingFavoritesDao, keeps one row per city and lays out the sections. Row taps
 * open the detail or city screens, a RESULT_OK return rebuilds the rows from the stored sections,
 * and doWorkOnRegularInterval reloads everything.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.activity.OnChangeListener;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.Listable;
import com.valneZa.fw.core.ParkingCustomComparator;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.ParkingCityListActivity;
import com.valneZa.viasuisse.activities.ParkingDetailActivity;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.adapter.ParkingListBaseAdapter;
import com.valneZa.viasuisse.controller.VerkehrController;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.db.ParkingFavoritesDao;
import com.valneZa.viasuisse.model.TrafficModel;
import com.valneZa.viasuisse.utils.FeedUtils;
import com.valneZa.viasuisse.utils.ParkingUtils;
import com.valneZa.viasuisse.vo.FavoritenDataVo;
import com.valneZa.viasuisse.vo.ParkingDataVo;
import com.valneZa.viasuisse.vo.ParkingParentDataVo;
import com.valneZa.viasuisse.vo.ParkingSectionFavoritenParentDataVo;
import com.valneZa.viasuisse.vo.ParkingSectionParkingParentDataVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class is used for listing of parking whereabouts
 * 
 */
public class ParkingListFragment extends BaseListFragment implements
		OnChangeListener<TrafficModel> {
	private TrafficModel m_model;
	private VerkehrController m_controller;
	private ProgressDialog m_progress;
	private Handler m_handler;
	private Context m_context = null;
	private ParkingListBaseAdapter m_parkinglistbaseAdapter = null;
	/**
	 * Every parking from the last load, with distances set; city sub-lists are built from it, and
	 * rows only react to taps while it is non-empty.
	 */
	private ArrayList<Listable> m_allParkingDataList = new ArrayList<Listable>();
	/**
	 * Rows backing the adapter in display order; click positions index straight into it, so it
	 * must hold the same items in the same order as the adapter.
	 */
	private ArrayList<Listable> m_adapterParkingDataList = new ArrayList<Listable>();
	/**
	 * Copies of up to five nearby parkings, kept so refreshListAfterFavoriteUnFavorit can rebuild
	 * that section without recomputing distances.
	 */
	private ArrayList<ParkingDataVo> m_top5ParkingDataList = new ArrayList<ParkingDataVo>();
	private ArrayList<FavoritenDataVo> m_favoritParkingDataList = new ArrayList<FavoritenDataVo>();
	/**
	 * One parking per city, the first one met in the loaded order; its row stands for the whole
	 * city.
	 */
	private ArrayList<ParkingDataVo> m_cityParkingDataList = new ArrayList<ParkingDataVo>();
	public ListView lv_parkinglist;
	private ParkingFavoritesDao m_parkingFavoritesDao = null;
	private Location m_myLocation;
	/**
	 * Scratch coordinates of the parking being processed in setUpParkingListData.
	 */
	double m_latitude, m_longitude;
	private View m_view;
	private static final int MAX_PARKING_DISTANCE = 50000;// in meter= 50km

	@Override
	public void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		// The options menu and action bar are only set up when ViasuisseConstants.IS_RESTARTED is
		// set.
		if (ViasuisseConstants.IS_RESTARTED) {
			setHasOptionsMenu(true);
			setMainScreenActionBar();
		}
	}

	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container,
			Bundle p_savedInstanceState) {
		// Without IS_RESTARTED this returns no view and leaves the model, controller, handler and
		// list unset.
		if (ViasuisseConstants.IS_RESTARTED) {
			m_context = getActivity();
			m_view = p_inflater.inflate(R.layout.parking_listing_layout,
					p_container, false);
			m_progress = new ProgressDialog(m_context);
			m_progress.setMessage(getString(R.string.ProgressViewLoading));
			m_parkingFavoritesDao = new ParkingFavoritesDao(getActivity());
			m_handler = new Handler();
			m_model = new TrafficModel();
			// The fragment is registered before getParkingData sends the request, so the resulting
			// change notification reaches onChange.
			m_model.addListener(this);
			m_controller = new VerkehrController(m_model, getActivity());
			// The request goes out before lv_parkinglist is looked up; this works because onChange
			// posts its work to the main looper, which cannot run it until onCreateView has
			// returned.
			getParkingData();
			lv_parkinglist = (ListView) m_view.findViewById(R.id.plr_lvParking);
			lv_parkinglist.setLongClickable(false);
			lv_parkinglist.setDivider(null);
			return m_view;
		}
		return null;
	}

	/**
	 * Method to get parking data
	 */
	public void getParkingData() {
		try {
			// With no connection only a dialog is shown and no request is sent, so the current
			// rows stay as they are.
			if (HttpHelper.IsNetConnected(getActivity())) {
				ActivityHelper.showProgressDialog(m_context,
						getString(R.string.ProgressViewLoading), true);
				// Message 2 is the code that onChange later matches to recognise the parking
				// result.
				m_controller.handleMessage(
						2, "",
						getActivity());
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

	/**
	 * this method is used to set the custom actionbar
	 */
	public void setMainScreenActionBar() {
		// getActivity() is cast to ViasuisseDrawerActivity, so the host must be that activity; the
		// title, icon and home settings are applied only when it has a support action bar.
		if (getActivity() != null
				&& ((ViasuisseDrawerActivity) getActivity())
						.getSupportActionBar() != null) {
			((ViasuisseDrawerActivity) getActivity()).getSupportActionBar()
					.setTitle(getString(R.string.Parking));
			((ViasuisseDrawerActivity) getActivity()).getSupportActionBar()
					.setIcon(R.drawable.verkehr_icon);
			((ViasuisseDrawerActivity) getActivity()).getSupportActionBar()
					.setHomeButtonEnabled(true);
			((ViasuisseDrawerActivity) getActivity()).getSupportActionBar()
					.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu p_menu, MenuInflater p_inflater) {
		super.onCreateOptionsMenu(p_menu, p_inflater);
	}

	@Override
	public void onChange(final TrafficModel p_model) {
		// Only message 2 is handled; all view work is posted to m_handler, which was created on
		// the UI thread in onCreateView, whatever thread the model notifies from.
		if (p_model != null) {
			// message 2: parking data loaded
			if (p_model.getMessage() == 2) {
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							ActivityHelper.dismissProgressDialog();
							// Error code 1 is shown to the user and error code 2 is only logged;
							// either way the code is reset to 0 and no list is built.
							if (p_model.getErrorCode() == 1) {
								ActivityHelper.handleModelErrors(
										getActivity(),
										m_context,
										getActivity().getString(
												R.string.app_name), p_model);
								p_model.setErrorCode(0);
							} else if (p_model.getErrorCode() == 2) {
								CustomLogHandler.printErrorlog(p_model
										.getException());
								p_model.setErrorCode(0);
							} else if (p_model.getParkingDataList() != null
									&& p_model.getParkingDataList().size() > 0) {
								// Both coordinates at exactly 0.0 mean no position is known yet.
								// The last fix from m_locationClient fills them in; if that fix is
								// null or the call throws, they stay 0.0 and distances are then
								// measured from latitude 0, longitude 0.
								if (m_currentlatitude == 0.0
										&& m_currentlongitude == 0.0) {
									try {
										m_myLocation = m_locationClient
												.getLastLocation();
									} catch (Throwable p_e) {
										CustomLogHandler.printErrorlog(p_e);
									}
									if (m_myLocation != null) {
										m_currentlatitude = m_myLocation
												.getLatitude();
										m_currentlongitude = m_myLocation
												.getLongitude();
									}
								}
								setUpParkingListData(p_model
										.getParkingDataList());

							} else {
								// A null or empty list shows the no-data dialog and keeps the
								// existing rows.
								ActivityHelper.showDialog(
										getActivity(),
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
	}

	@Override
	public void clearView() {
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
	 * This method is used for calculate the distance between the coordinates
	 * 
	 * @param latVal1
	 * @param lonVal1
	 * @param latVal2
	 * @param lonVal2
	 * @return distance between the coordinates
	 */
	public static double calculateDistance(double latVal1, double lonVal1,
			double latVal2, double lonVal2) {
		// Location.distanceTo returns metres as a float, which is widened to double; the provider
		// strings are only labels. For example, two points 0.1 degrees of latitude apart are about
		// 11 km apart.
		Location locationA = new Location("point A");
		locationA.setLatitude(latVal1);
		locationA.setLongitude(lonVal1);
		Location locationB = new Location("point B");
		locationB.setLatitude(latVal2);
		locationB.setLongitude(lonVal2);
		return locationA.distanceTo(locationB);
	}

	/**
	 * This method is used for setting the data in the custom list
	 * 
	 * @param m_parkingListing
	 *            parking listing which will feed to the custom list
	 * 
	 */
	private void setUpParkingListData(ArrayList<Listable> m_parkingListing) {
		try {
			ActivityHelper.dismissProgressDialog();
			// All five lists are emptied first, so each load replaces the previous rows instead of
			// adding to them.
			if (m_allParkingDataList != null) {
				m_allParkingDataList.clear();
			}
			if (m_adapterParkingDataList != null) {
				m_adapterParkingDataList.clear();
			}
			if (m_top5ParkingDataList != null) {
				m_top5ParkingDataList.clear();
			}
			if (m_favoritParkingDataList != null) {
				m_favoritParkingDataList.clear();
			}
			if (m_cityParkingDataList != null) {
				m_cityParkingDataList.clear();
			}
			// The city check casts every item to ParkingDataVo, so the items are expected to be of
			// that type.
			for (int m_i = 0; m_i < m_parkingListing.size(); m_i++) {
				boolean m_isCityFound = false;
				if (m_parkingListing.get(m_i) instanceof ParkingDataVo) {
					// An item without a position keeps the distance it already had and is later
					// skipped for the nearest section.
					if (((ParkingDataVo) m_parkingListing.get(m_i))
							.getPosition() != null) {
						m_latitude = ((ParkingDataVo) m_parkingListing.get(m_i))
								.getPosition().getLatitude();
						m_longitude = ((ParkingDataVo) m_parkingListing
								.get(m_i)).getPosition().getLongitude();
						double distance = calculateDistance(
								m_currentlatitude, m_currentlongitude,
								m_latitude, m_longitude);
						((ParkingDataVo) m_parkingListing.get(m_i))
								.setDistance(distance);
					}
				}
				// Keeps the first parking of each city, compared case-insensitively: for Bern-A,
				// bern-B and Basel-C, the city list gets Bern-A and Basel-C.
				for (int j = 0; j < m_cityParkingDataList.size(); j++) {
					if (m_cityParkingDataList
							.get(j)
							.getDictionary()
							.getCity()
							.equalsIgnoreCase(
									((ParkingDataVo) m_parkingListing.get(m_i))
											.getDictionary().getCity())) {
						m_isCityFound = true;
						break;
					}
				}
				if (!m_isCityFound) {
					m_cityParkingDataList
							.add((ParkingDataVo) m_parkingListing.get(m_i));
				}
			}
			// Sorting works on a separate copy, so the loaded order, which decided each city's
			// representative, is left as it was.
			m_allParkingDataList.addAll(m_parkingListing);
			List<Listable> oldparkinglistsortedwithdistance = new ArrayList<Listable>(
					m_parkingListing);
			Collections.sort(oldparkinglistsortedwithdistance,
					new ParkingCustomComparator());
			// Walks the sorted copy until five rows are taken or the copy ends, skipping entries
			// with no position or a distance of 50 km or more; distances of 800, 52000 and 3000 m
			// yield two rows.
			int m_top5Count = 0;
			for (int i = 0; i < oldparkinglistsortedwithdistance.size()
					&& m_top5Count < 5; i++) {
				ParkingDataVo pdw = (ParkingDataVo) oldparkinglistsortedwithdistance
						.get(i);
				double distanceFromTxtParking = pdw.getDistance();
				if (pdw.getPosition() != null
						&& distanceFromTxtParking < MAX_PARKING_DISTANCE) {
					// isName true marks a row that opens the detail screen; city rows are left
					// false and open the city list instead, so a nearest row is a copy.
					ParkingDataVo m_top5Vo = new ParkingDataVo(pdw.getName(), pdw.getCatID(), pdw.getDistance());
					m_top5Vo.setPosition(pdw.getPosition());
					m_top5Vo.setDictionary(pdw.getDictionary());
					pdw = m_top5Vo;
					pdw.setIsName(true);
					// The favorite flag comes from a lookup by name in ParkingFavoritesDao.
					setIsFavorite(pdw);
					m_top5ParkingDataList.add(pdw);
					m_top5Count++;
				}
			}

			// Sections are added in a fixed order: the nearest header and rows, the favorites
			// header and rows, then the all-car-parks header and city rows.
			ParkingParentDataVo m_top5Header = new ParkingParentDataVo();
			m_top5Header.setHeaderTitle(getString(R.string.NearestCarPark));// Top5Headertitle
																			// =
																			// Nearest
																			// 5
																			// car
																			// parks
			m_adapterParkingDataList.add(m_top5Header);

			m_adapterParkingDataList.addAll(m_top5ParkingDataList);

			ParkingSectionFavoritenParentDataVo m_headerfavoritenData = new ParkingSectionFavoritenParentDataVo();
			m_headerfavoritenData.setHeaderTitle(getString(R.string.Favorites));
			m_adapterParkingDataList.add(m_headerfavoritenData);// "Favorites"
																// Header

			m_favoritParkingDataList = m_parkingFavoritesDao.getAllFavoriten();
			// The DAO result replaces the field's list. When it is null or empty, a single
			// placeholder row with favorite false is shown, and tapping it does nothing because
			// only favorite rows open details.
			if (m_favoritParkingDataList == null
					|| (m_favoritParkingDataList != null && m_favoritParkingDataList
							.size() <= 0)) {
				FavoritenDataVo m_favoritenDataVo = new FavoritenDataVo();
				m_favoritenDataVo.setName(getString(R.string.AddToFavourite));
				m_favoritenDataVo.setFavorite(false);
				m_adapterParkingDataList.add(m_favoritenDataVo);// "Add to favorite"
																// text

			} else {
				// FeedUtils.updateFavoritesCount receives the favorites and all loaded parkings
				// before the favorites are added as rows.
				FeedUtils.updateFavoritesCount(m_favoritParkingDataList,
						m_allParkingDataList);
				m_adapterParkingDataList.addAll(m_favoritParkingDataList);
			}

			ParkingSectionParkingParentDataVo headerCityListing = new ParkingSectionParkingParentDataVo();
			headerCityListing.setHeaderTitle(getString(R.string.AllCarPark));
			m_adapterParkingDataList.add(headerCityListing);// "All car park" Header
			// City rows are ordered by the names from ParkingUtils.getCityNameByParkingModel using
			// String.compareTo, which is case-sensitive, so "bern" sorts after "Zug".
			Collections.sort(m_cityParkingDataList,
					new Comparator<ParkingDataVo>() {
						@Override
						public int compare(ParkingDataVo p_parkingDataOne,
								ParkingDataVo p_parkingDataTwo) {
							return ParkingUtils
									.getCityNameByParkingModel(p_parkingDataOne)
									.compareTo(
											ParkingUtils
													.getCityNameByParkingModel(p_parkingDataTwo));
						}
					});
			m_adapterParkingDataList.addAll(m_cityParkingDataList);
			// A new adapter is created over the row list on every load.
			m_parkinglistbaseAdapter = new ParkingListBaseAdapter(m_context,
					m_adapterParkingDataList);
			lv_parkinglist.setAdapter(m_parkinglistbaseAdapter);
			lv_parkinglist
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> p_adapterView,
								View p_view, int p_position, long p_id) {
							// Only ParkingDataVo and FavoritenDataVo rows react to taps; rows of
							// any other type do nothing.
							if (m_adapterParkingDataList.get(p_position) instanceof ParkingDataVo) {
								if (m_allParkingDataList.size() > 0) {
									// A city row opens ParkingCityListActivity with request code 5
									// and every parking of that city; a nearest row opens
									// ParkingDetailActivity with request code 4.
									if (!((ParkingDataVo) m_adapterParkingDataList
											.get(p_position)).isName()) {
										Intent m_intent = new Intent(
												m_context,
												ParkingCityListActivity.class);
										m_intent.putExtra(
												"PARKING_DATA_LIST",
												getParkingData(p_position));
										m_intent.putExtra(
												"PARKING_CITY",
												((ParkingDataVo) m_adapterParkingDataList
														.get(p_position))
														.getDictionary()
														.getCity());
										startActivityForResult(
												m_intent,
												5);
									} else {
										Intent m_intent = new Intent(
												m_context,
												ParkingDetailActivity.class);
										m_intent.putExtra(
												"PARKING_DATA",
												(ParkingDataVo) m_adapterParkingDataList
														.get(p_position));
										startActivityForResult(
												m_intent,
												4);
									}
								}
							} else if (m_adapterParkingDataList
									.get(p_position) instanceof FavoritenDataVo) {
								// Favorite rows open details with request code 4, the same code as
								// nearest rows, so onActivityResult treats the two alike.
								if (((FavoritenDataVo) m_adapterParkingDataList
										.get(p_position)).isFavorite()) {
									Intent m_intent = new Intent(m_context,
											ParkingDetailActivity.class);
									m_intent.putExtra(
											"PARKING_DATA",
											(FavoritenDataVo) m_adapterParkingDataList
													.get(p_position));
									startActivityForResult(
											m_intent,
											4);
								}
							}
						}
					});
			// The location client is disconnected only once both coordinates are non-zero;
			// otherwise it stays connected for the next load.
			if (m_currentlatitude != 0.0 && m_currentlongitude != 0.0) {
				m_locationClient.disconnect();
			}
		} catch (Throwable p_e) {
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	/**
	 * This method is used for getting the parking list for the parking city
	 * 
	 * @param position
	 * 
	 */
	private ArrayList<ParkingDataVo> getParkingData(int position) {
		// Collects the parkings of the tapped row's city by comparing
		// ParkingUtils.getCityNameByParkingModel results case-insensitively across
		// m_allParkingDataList. A null city name gives an empty list, and an exception stops the
		// scan, returning whatever was collected so far.
		ArrayList<ParkingDataVo> m_parkingList = new ArrayList<ParkingDataVo>();
		ParkingDataVo parkingDataVo = ((ParkingDataVo) m_adapterParkingDataList
				.get(position));
		String p_cityName = ParkingUtils.getCityNameByParkingModel(parkingDataVo);
		if (p_cityName != null) {
			try {
				if (m_allParkingDataList != null
						&& m_allParkingDataList.size() > 0) {
					for (int m_i = 0; m_i < m_allParkingDataList.size(); m_i++) {
						ParkingDataVo listable = (ParkingDataVo) m_allParkingDataList
								.get(m_i);
						if (ParkingUtils.getCityNameByParkingModel(listable)
								.equalsIgnoreCase(p_cityName)) {
							m_parkingList.add((ParkingDataVo) m_allParkingDataList
									.get(m_i));
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return m_parkingList;
	}

	/**
	 * Overwrites the item's favorite flag with the DAO lookup by name, so it needs
	 * m_parkingFavoritesDao, which onCreateView creates.
	 */
	private void setIsFavorite(ParkingDataVo p_parkingDataVo) {
		// check for favorites
		p_parkingDataVo.setFavorite(m_parkingFavoritesDao
				.isFavorite(p_parkingDataVo.getName()));
	}

	/**
	 * This method will be used for reloading of parking view after favorite/unfavorite operation
	 * 
	 */
	private void refreshListAfterFavoriteUnFavorit() {
		// Rebuilds the rows from the stored nearest and city lists without reloading or
		// recomputing distances; only the nearest rows' favorite flags and the favorites section
		// are read again from the DAO.
		if (m_adapterParkingDataList != null) {
			m_adapterParkingDataList.clear();
		} else {
			m_adapterParkingDataList = new ArrayList<Listable>();
		}
		// Nearest 5

		// Nearest 5 Header
		ParkingParentDataVo m_top5Header = new ParkingParentDataVo();
		m_top5Header.setHeaderTitle(getString(R.string.NearestCarPark));// Top5Headertitle
																		// =
																		// Nearest
																		// 5
																		// car
																		// park
		m_adapterParkingDataList.add(m_top5Header);
		for (int i = 0; i < m_top5ParkingDataList.size(); i++) {
			setIsFavorite(m_top5ParkingDataList.get(i));
		}
		m_adapterParkingDataList.addAll(m_top5ParkingDataList);// shallow copy

		// Favorites
		ParkingSectionFavoritenParentDataVo m_headerfavoritenData = new ParkingSectionFavoritenParentDataVo();
		m_headerfavoritenData.setHeaderTitle(getString(R.string.Favorites));
		m_adapterParkingDataList.add(m_headerfavoritenData);// "Favorites"
															// Header

		m_favoritParkingDataList = m_parkingFavoritesDao.getAllFavoriten();
		if (m_favoritParkingDataList == null
				|| (m_favoritParkingDataList != null && m_favoritParkingDataList
						.size() <= 0)) {
			FavoritenDataVo m_favoritenDataVo = new FavoritenDataVo();
			m_favoritenDataVo.setName(getString(R.string.AddToFavourite));
			m_favoritenDataVo.setFavorite(false);
			m_adapterParkingDataList.add(m_favoritenDataVo);// "Add to favorite"
															// text

		} else {
			FeedUtils.updateFavoritesCount(m_favoritParkingDataList,
					m_allParkingDataList);
			m_adapterParkingDataList.addAll(m_favoritParkingDataList);
		}
		// All(Car Park)
		ParkingSectionParkingParentDataVo headerCityListing = new ParkingSectionParkingParentDataVo();
		headerCityListing.setHeaderTitle(getString(R.string.AllCarPark));
		m_adapterParkingDataList.add(headerCityListing);
		m_adapterParkingDataList.addAll(m_cityParkingDataList);// shallow copy

		m_parkinglistbaseAdapter = new ParkingListBaseAdapter(m_context,
				m_adapterParkingDataList);
		lv_parkinglist.setAdapter(m_parkinglistbaseAdapter);
	}

	/**
	 * Method that will be called by android when the child activity finishes
	 * the execution
	 */
	@Override
	public void onActivityResult(int p_requestCode, int p_resultCode,
			Intent p_data) {
		// Only RESULT_OK returns from the detail screen (4) or the city list (5) rebuild the list;
		// every result is then passed to super.
		if ((p_requestCode == 4 || p_requestCode == 5)
				&& p_resultCode == Activity.RESULT_OK) {
			try {
				refreshListAfterFavoriteUnFavorit();
			} catch (Throwable p_e) {
				CustomLogHandler.printErrorlog(p_e);
			}
		}
		super.onActivityResult(p_requestCode, p_resultCode, p_data);
	}

	@Override
	protected void doWorkOnRegularInterval() {
		// Each interval refetches through the controller, which shows the progress dialog again
		// and, on success, rebuilds every section, including distances.
		getParkingData();
	}

}
