/*
 * Shows one webcam, either as a favourite or as a plain list entry, and lets the user add or
 * remove it from favourites. onCreate copies the passed webcam into a single WebCamFavoritesVo,
 * which is used for display and sent to the VerkehrController with message 6 (add) or 7 (remove).
 * The controller reports back through the TrafficModel listener, onChange, which swaps the two
 * bookmark buttons and sets m_changed. A Timer reloads the image every 5 seconds until onDestroy
 * cancels it and clearView releases the model, controller and views. On exit, m_changed decides
 * the result handed back to the caller.
 */
package com.valneZa.viasuisse.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.activity.OnChangeListener;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.fw.io.ImageLoader;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.controller.VerkehrController;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.model.TrafficModel;
import com.valneZa.viasuisse.vo.WebCamFavoritesVo;
import com.valneZa.viasuisse.vo.WebcamDataVO;
import com.valneZa.viasuisse.vo.WebcamFavoriteDataVO;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This class represents WebcamsDetailActivity of the viasuise. 
 * This screen shows the detail information of the webcam & add\remove bookmarks.
 * It get loaded when some one click on you want to see webcam detail.
 * 
 */
public class WebcamsDetailActivity extends BaseActivity implements OnChangeListener<TrafficModel>{
	protected static final String TAG = WebcamsDetailActivity.class.getSimpleName();
	
	/** This value used to find that bookmark was updated or not.*/
	private boolean m_changed = false;
	
	/** Represents the object of the trafficmodel.*/
	private TrafficModel m_model;
	
	/** Represents the object of the viacontroller.*/
	private VerkehrController m_controller;
	
	/** Represents the object of the handler.*/
	private Handler m_handler;

	/** Represents the object of the scrollview.*/
	private ScrollView m_svMainContainer = null;
	
	/** Represents the object of the imageview.*/
	private ImageView m_ivTopLeftIcon= null;
	
	/** Represents the object of the textview.*/
	private TextView m_tvName =null;
	
	/** Represents the object of the imageview.*/
	private ImageView m_ivWebCamImage = null;
	
	/** Represents the object of the progress.*/
	private ProgressBar m_prgWebCamImageLoader = null;
	
	/** Represents the object of the textview.*/
	private TextView m_tvUnFavorite =null;
	
	/** Represents the object of the textview.*/
	private TextView m_tvFavorite =null;
	
	/** Represents the object of the image loader.*/
	private ImageLoader m_imageLoader= null;
	
	/** Represents the object of the web cam vo.*/
	private WebCamFavoritesVo m_webCamFavoritesVo =null;
	
	/** Represents the object of the web cam favorite vo.*/
	private WebcamFavoriteDataVO m_webcamFavoriteDataVO;
	
	/** Represents the object of the web cam data vo.*/
	private WebcamDataVO m_webcamDataVO;
	
	/** Represents the object of the timer.*/
	Timer m_timer = null;
	
	
	/** Represents a string ,used to show event name in comscor statistics.*/
	private static final String STATISTICS_EVENT_NAME = "Webcams";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.webcams_detail_layout);
		setActionbar();
		// A Handler built without a Looper binds to the thread running onCreate, the main thread,
		// so the runnables onChange posts can touch views.
		m_handler = new Handler();
		m_model = new TrafficModel();
		// The listener is registered before the controller is built and before any message is
		// sent, so no model change is missed.
		m_model.addListener(this);
		m_controller = new VerkehrController(m_model, this);
		m_imageLoader =new ImageLoader(this,false);
		// The loader is given a fixed pixel width from resources so each frame it fetches is sized
		// for the gallery image.
		m_imageLoader.setImgWidth(getResources().getDimensionPixelSize(R.dimen.gallery_image_width));
		m_webCamFavoritesVo = new WebCamFavoritesVo();
		
		// The same extra key can hold either VO type, and only one of m_webcamFavoriteDataVO and
		// m_webcamDataVO is set; onChange relies on this to choose which one to update.
		if (getIntent().getExtras().getSerializable("WEBCAM_DATA") instanceof WebcamFavoriteDataVO) {
			m_webcamFavoriteDataVO =(WebcamFavoriteDataVO) getIntent().getExtras().getSerializable("WEBCAM_DATA");
			m_webCamFavoritesVo.setCatId(m_webcamFavoriteDataVO.getCatID());
			// Without a position, latitude and longitude are never set on the combined VO.
			if(m_webcamFavoriteDataVO.getPosition() !=null)
			{
				m_webCamFavoritesVo.setLat(m_webcamFavoriteDataVO.getPosition().getLatitude());
				m_webCamFavoritesVo.setLng(m_webcamFavoriteDataVO.getPosition().getLongitude());
			}
			m_webCamFavoritesVo.setName(m_webcamFavoriteDataVO.getName());
			// Without a dictionary, the URL, last update, direction and description stay unset,
			// and a null URL makes displayImage hide the image area.
			if(m_webcamFavoriteDataVO.getDictionary() !=null)
			{
				m_webCamFavoritesVo.setWebCamUrl(m_webcamFavoriteDataVO.getDictionary().getWebCamUrl());
				m_webCamFavoritesVo.setLastUpdated(m_webcamFavoriteDataVO.getDictionary().getLastUpdated());
				m_webCamFavoritesVo.setDirection(m_webcamFavoriteDataVO.getDictionary().getDirection());
				m_webCamFavoritesVo.setDescription(m_webcamFavoriteDataVO.getDictionary().getDescription());
			}
			m_webCamFavoritesVo.setFavorite(m_webcamFavoriteDataVO.isFavorite());
		
		}
		
		else
		{
			// Any extra that is not a WebcamFavoriteDataVO is cast to WebcamDataVO, so the caller
			// must pass one of these two types.
			m_webcamDataVO =(WebcamDataVO) getIntent().getExtras().getSerializable("WEBCAM_DATA");
			m_webCamFavoritesVo.setCatId(m_webcamDataVO.getCatID());
			if(m_webcamDataVO.getPosition() !=null)
			{
				m_webCamFavoritesVo.setLat(m_webcamDataVO.getPosition().getLatitude());
				m_webCamFavoritesVo.setLng(m_webcamDataVO.getPosition().getLongitude());
			}
			m_webCamFavoritesVo.setName(m_webcamDataVO.getName());
			if(m_webcamDataVO.getDictionary() !=null)
			{
				m_webCamFavoritesVo.setWebCamUrl(m_webcamDataVO.getDictionary().getWebCamUrl());
				m_webCamFavoritesVo.setLastUpdated(m_webcamDataVO.getDictionary().getLastUpdated());
				m_webCamFavoritesVo.setDirection(m_webcamDataVO.getDictionary().getDirection());
				m_webCamFavoritesVo.setDescription(m_webcamDataVO.getDictionary().getDescription());
			}
			m_webCamFavoritesVo.setFavorite(m_webcamDataVO.isFavorite());	
		}
		
		
		m_svMainContainer = (ScrollView)findViewById(R.id.wda_svMainContainer);
		m_ivTopLeftIcon = (ImageView) findViewById(R.id.wda_ivTopLeftIcon);
		m_tvName = (TextView) findViewById(R.id.wda_tvName);
		m_ivWebCamImage = (ImageView) findViewById(R.id.wda_ivWebCamImage);
		m_prgWebCamImageLoader = (ProgressBar) findViewById(R.id.wda_prgWebCamImageLoader);
		m_tvUnFavorite = (TextView) findViewById(R.id.wda_tvUnFavorite);
		m_tvFavorite = (TextView)findViewById(R.id.wda_tvFavorite);
		
		// Only one of the two bookmark buttons is visible at a time; INVISIBLE keeps their layout
		// space, so the screen does not shift when they swap.
		if(m_webCamFavoritesVo.isFavorite())
		{
			m_tvUnFavorite.setVisibility(View.VISIBLE);
			m_tvFavorite.setVisibility(View.INVISIBLE);
		}else{
			
			m_tvUnFavorite.setVisibility(View.INVISIBLE);
			m_tvFavorite.setVisibility(View.VISIBLE);
		
		}
		
		
		m_tvFavorite.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View p_v) {
				try{
					// The progress dialog stays up until onChange handles the reply to message 6
					// and dismisses it.
					ActivityHelper.showProgressDialog(WebcamsDetailActivity.this, getString(R.string.ProgressViewLoading),true);
					// Message 6 sends the combined VO; onChange reacts to the model's reply for
					// the same message number.
					m_controller.handleMessage(6, m_webCamFavoritesVo, WebcamsDetailActivity.this);
				
				}catch(Throwable p_e){
					CustomLogHandler.printErrorlog(p_e);
				}
			}
		});
		
		m_tvUnFavorite.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View p_v) {
				
         // Only a confirmation dialog is shown here; the removal request itself is sent by
         // deleteFromFavorite.
         ActivityHelper.showYesNoDialog(WebcamsDetailActivity.this,getString(R.string.RemoveFavoriteAlertTitle), getString(R.string.RemoveFromFavorite), false);		
			}
		});
	
		//setting top left icon here
		m_ivTopLeftIcon.setImageDrawable(CommonUtils.getDrawablefromIDListe(WebcamsDetailActivity.this, m_webCamFavoritesVo.getCatId()));
		
		// setting the name  of the webcam.
		m_tvName.setText(m_webCamFavoritesVo.getName());
		// display the image.
		displayImage();
		
		// The first reload runs 5000 ms after creation and then every 5000 ms until the timer is
		// cancelled.
		m_timer =new Timer();
		
		// reload the webcam image every 5 seconds
		m_timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				// TimerTask runs on the timer's own thread, so displayImage, which changes view
				// visibility, is moved onto the UI thread.
				runOnUiThread(new Runnable() {
				
					public void run() {
					  displayImage();
					}
				});
				
			}
		}, 5000L, 5000L);
		
	}
	

	/**
	 * This method is used  to show webcam image.
	 */
	private void displayImage() {
		
		// The combined VO is null once clearView has run, so a reload that was already queued does
		// nothing.
		if(m_webCamFavoritesVo !=null)
		{
			if(m_webCamFavoritesVo.getWebCamUrl() !=null)
			{
				try{
					CustomLogHandler.printDebuglog(TAG, "=====displayImage===");
						// The spinner is shown and the old image hidden before each reload, and
						// both views are passed to the loader.
						m_prgWebCamImageLoader.setVisibility(View.VISIBLE);
						m_ivWebCamImage.setVisibility(View.INVISIBLE);
						m_imageLoader.DisplayImage(m_webCamFavoritesVo.getWebCamUrl(), m_ivWebCamImage,m_prgWebCamImageLoader, null);				
 
				}catch(Exception p_e)
				{
					CustomLogHandler.printErrorlog(p_e);
				}
				
			}else{
				
				// With no URL, both the image and the spinner are hidden, so no spinner is left
				// showing for an image that is never requested.
				m_ivWebCamImage.setVisibility(View.INVISIBLE);
				m_prgWebCamImageLoader.setVisibility(View.INVISIBLE);
				
			}
		}
		
	
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getComScoreStatisticsEventName() {
		return STATISTICS_EVENT_NAME;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isNeedSendEventOnResume() {
		// Returning true asks the base class to send the statistics event named by
		// getComScoreStatisticsEventName on each resume.
		return true;
	}

	/**
	 * Removes the webcam from the favorites.
	 */
	public void deleteFromFavorite()
	{
		try{
			ActivityHelper.showProgressDialog(WebcamsDetailActivity.this, getString(R.string.ProgressViewLoading),true);
			// Message 7 carries the same combined VO as the add request; only valneZaException is
			// caught here, unlike the add click handler, which catches any Throwable.
			m_controller.handleMessage(7, m_webCamFavoritesVo, WebcamsDetailActivity.this);
		
		}catch(valneZaException p_e){
			CustomLogHandler.printErrorlog(p_e);

		}
		
	}
	
	/**
	 * Sets up the action bar.
	 */
	public void setActionbar()
	{
		
		getSupportActionBar().setIcon(R.drawable.ic_liste_webcam);
		getSupportActionBar().setTitle(getString(R.string.android_title_webcams_detail));
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onDestroy() {
		
		// The timer is cancelled before clearView so no further reloads are scheduled while the
		// views are being released.
		if(m_timer != null)
				{
			         m_timer.cancel();
					 m_timer =null;
				      }

		// clearView releases the model listener, controller and view references before the base
		// class finishes destruction.
		clearView();
		super.onDestroy();
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean onOptionsItemSelected(MenuItem p_item) {
		
			switch (p_item.getItemId()) {
			
			case android.R.id.home:

			// -1 is the value of Activity.RESULT_OK, so the caller gets OK only after a bookmark
			// reply has set m_changed.
			if(m_changed)
			{
				setResult(-1);	
			}else
			{
				setResult(Activity.RESULT_CANCELED);	
			}
				finish();
				
				break;

			}

		return super.onOptionsItemSelected(p_item);
	}

	/**
	 * {@inheritDoc}
	 */
	public void onChange(final TrafficModel p_model) {
		
		if(p_model !=null){
			
			// Only replies to messages 6 and 7 are handled; any other message from the model is
			// ignored.
			if(p_model.getMessage() ==6)
			{
				// The UI update is posted to the main-thread handler because the model may notify
				// from another thread.
				m_handler.post(new Runnable() {
					
					public void run() {
						try{
							ActivityHelper.dismissProgressDialog();
							
							// Checks for exceptions.
							if(p_model.getErrorCode() == 1 ){
								// Error code 1 is shown through handleModelErrors and code 2 is
								// only logged; each is then reset to 0 so a later reply on the
								// same model is not read as failed.
								ActivityHelper.handleModelErrors(WebcamsDetailActivity.this,WebcamsDetailActivity.this, getString(R.string.app_name), p_model);
								p_model.setErrorCode(0);
							}else if (p_model.getErrorCode() == 2){
								CustomLogHandler.printErrorlog(p_model.getException());
								p_model.setErrorCode(0);

							}else{

								// The buttons and m_changed change only when the model reports a
								// true bookmark status; otherwise the screen stays as it was.
								if(p_model.isBookmarkstatus()){
									
									// Whichever source VO onCreate filled is updated, keeping it
									// in step with the buttons.
									if(m_webcamFavoriteDataVO !=null)
									{
										m_webcamFavoriteDataVO.setFavorite(p_model.isBookmarkstatus());
									
									}else
									{
										m_webcamDataVO.setFavorite(p_model.isBookmarkstatus());
									}
									m_tvUnFavorite.setVisibility(View.VISIBLE);
									m_tvFavorite.setVisibility(View.INVISIBLE);
									m_changed =true;
								}
							
							}
						}catch(Throwable p_e){
							CustomLogHandler.printErrorlog(p_e);
						}
					}
				});
				
			}
			else if(p_model.getMessage() ==7){
				
				
				m_handler.post(new Runnable() {
					
					public void run() {
						try{
							ActivityHelper.dismissProgressDialog();
							// Checks for exceptions.
							if(p_model.getErrorCode() == 1 ){
								ActivityHelper.handleModelErrors(WebcamsDetailActivity.this,WebcamsDetailActivity.this, getString(R.string.app_name), p_model);
								p_model.setErrorCode(0);
							}else if (p_model.getErrorCode() == 2){
								CustomLogHandler.printErrorlog(p_model.getException());
								p_model.setErrorCode(0);
							}else{
								
								// The remove reply uses the same checks as the add reply: the
								// buttons flip back only when the model reports a true bookmark
								// status.
								if(p_model.isBookmarkstatus()){
									
									if(m_webcamFavoriteDataVO !=null)
									{
										m_webcamFavoriteDataVO.setFavorite(p_model.isBookmarkstatus());
									
									}else
									{
										m_webcamDataVO.setFavorite(p_model.isBookmarkstatus());
									}
									//webcam removed now set bookmark button for adding
									m_tvFavorite.setVisibility(View.VISIBLE);
									// Showing the add button and hiding the remove button lets the
									// user bookmark the webcam again.
									m_tvUnFavorite.setVisibility(View.INVISIBLE);
									m_changed =true;
								}
							}
						}catch(Throwable p_e){
							CustomLogHandler.printErrorlog(p_e);
						}
					}
				});
				
			}
			
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onBackPressed() {
		
		// Back uses the same result rule as the home button: -1 (RESULT_OK) when a bookmark
		// changed, RESULT_CANCELED otherwise.
		if(m_changed)
		{
			setResult(-1);	
		}else
		{
			setResult(Activity.RESULT_CANCELED);	
		}
		
		finish();
		
		super.onBackPressed();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void clearView() {
		// Views are unbound first, while m_svMainContainer still refers to the root scroll view.
		ActivityHelper.unbindLayoutViews(m_svMainContainer);
		
		if(m_model != null){
			// Removing the listener stops the model from calling onChange after the handler and
			// views are set to null.
			m_model.removeListener(this);
			m_model = null;
		}
		if(m_controller != null){
			m_controller.dispose();
			m_controller = null;
		}
		
		// Calling this again after onDestroy has already cancelled the timer is harmless, because
		// the null check skips it.
		if(m_timer != null)
			{
		         m_timer.cancel();
				 m_timer =null;
			      }
		
		// Clearing the combined VO is what makes a late displayImage call return without touching
		// the released views.
		m_webcamDataVO =null;
		m_webcamFavoriteDataVO =null;
		m_webCamFavoritesVo =null;
		m_controller =null;
		m_model =null;
		m_handler =null;
		m_imageLoader=null;
		m_ivTopLeftIcon=null;
		m_tvName =null;
		m_ivWebCamImage=null;
		m_prgWebCamImageLoader=null;
		m_tvUnFavorite =null;
		m_tvFavorite =null;
		
	}
}
