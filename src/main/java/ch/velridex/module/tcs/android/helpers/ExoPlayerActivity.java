/*
 * Plays the media named by the intent's "url" extra with ExoPlayer. initializePlayer builds the
 * player lazily, only when none exists, and releasePlayer nulls the field so a later lifecycle
 * callback rebuilds it. Above API 23 the player lives from onStart to onStop, and otherwise from
 * onResume to onPause.
 */
package ch.velridex.module.tcs.android.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ch.velridex.module.tcs.android.R;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

public class ExoPlayerActivity extends Activity {

	ExoPlayer player;

	StyledPlayerView view;

	private void initializePlayer(boolean startPlay) {

		// A player that already exists makes this call do nothing, so repeated lifecycle calls
		// never create a second instance.
		if (player == null) {
			player = new ExoPlayer.Builder(this).build();
			view.setPlayer(player);

			// Produces DataSource instances through which media data is loaded.
			String url = null;
			if (getIntent().getExtras() != null) {
				url = getIntent().getExtras().getString("url");
				if (url != null) {
					DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this, "PerksApp")));

					// This is the MediaSource representing the media to be played.
					MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.parse(url)).build();

					MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

					// Prepare the player with the media source.
					player.setMediaSource(mediaSource);
					player.prepare();
					player.setPlayWhenReady(startPlay);

					return;
				}
			}

			// Reached when the extras or the url are missing. The new player is already attached
			// to the view and stays in the field.
			throw new IllegalArgumentException("Must set url extra parameter in intent.");
		}
	}

	private void releasePlayer() {
		player.release();
		player = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exoplayer);
		view = (StyledPlayerView) findViewById(R.id.exoPlayerView);

		initializePlayer(true);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (player != null) {
			releasePlayer();
		}
		// Storing the intent lets the next onResume, which finds player null, build a player for
		// the new url.
		setIntent(intent);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Above API level 23 the player lives from onStart to onStop, otherwise from onResume to onPause
		if (Util.SDK_INT > 23) {
			initializePlayer(true);
			if (view != null) {
				view.onResume();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Above API 23 this covers a player released without onStop, such as after onNewIntent.
		// That player is prepared but not started.
		if ((Util.SDK_INT <= 23 || player == null)) {
			initializePlayer(false);
			if (view != null) {
				view.onResume();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (Util.SDK_INT <= 23) {
			if (view != null) {
				view.onPause();
			}
			releasePlayer();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (Util.SDK_INT > 23) {
			if (view != null) {
				view.onPause();
			}
			releasePlayer();
		}
	}
}
