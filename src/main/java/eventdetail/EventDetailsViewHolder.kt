/*
 * Binds one event into a recycled row. Each bind clears the description container, appends a view
 * for each description entry by its type, and then rebuilds the category chips. Video entries
 * create ExoPlayer players for Vimeo, whose stream URL arrives asynchronously through eventHelper,
 * and YouTube players. Both kinds are tracked in two lists, so starting any one pauses the rest. A
 * bind counter lets late Vimeo callbacks from an earlier bind be dropped. onVisibilityChanged
 * pauses every tracked player when the row leaves view.
 */
package eventdetail

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import app.bulletins.ext.getTintedDrawable
import app.bulletins.ext.loadImage
import app.bulletins.ext.makeVisible
import ch.tcs.android.modulebase.presentation.base.ActivityHolder
import app.eventui.EventDisplayFormatter
import app.eventui.EventRenderer
import app.eventui.MapsIntentLauncher
import app.resources7.ColorResources
import ch.tcs.android.tcsevents.R
import app.resources4.Layout2
import app.resources7.StringResources2
import app.strings2.StringResources
import app.ui.binding4.EventDetailsDescBinding
import app.bulletins.ext.dpToPx
import app.ui.binding4.MapItemBinding
import app.events2.AppSettings
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.tcsevents.data.network.response.EventDescription
import ch.tcs.android.tcsevents.data.network.response.EventVideoType
import ch.tcs.android.tcsevents.di.modules.EventsModule2
import ch.tcs.android.tcsevents.domain.model.EventDescriptionView
import ch.tcs.android.tcsevents.domain.model.getGoogleMapZoom
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.chip.Chip
import com.google.maps.android.ui.IconGenerator
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.eventdetails.LocationItem
import javax.inject.Inject

/**
 * The host Lifecycle is observed by each YouTube player view. The activity is the context for all
 * created views and for launching directions from a map.
 */
class EventDetailsViewHolder(
    parent: ViewGroup,
    private val activity: Activity,
    private val lifecycle: Lifecycle
) : BindingViewHolder<LocationItem, EventDetailsDescBinding>(
    EventDetailsDescBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {

    /**
     * Filled by inject in init and handed only to the EventRenderer.
     */
    @Inject
    lateinit var userPreferenceManager: AppSettings

    /**
     * Resolves image URLs, builds map and video models, and fetches Vimeo stream URLs, in addition
     * to its role in the renderer.
     */
    @Inject
    lateinit var eventHelper: EventDisplayFormatter

    private val lazyMapHelper = lazy { ActivityHolder(activity) }
    /**
     * Assigned once in init, after injection, because the renderer needs both injected fields.
     */
    private var descriptionViewBuilder: EventRenderer

    /**
     * Vimeo players created during the current bind; clearViews releases and empties this list,
     * and pauseOthers walks it.
     */
    private val exoPlayers: MutableList<Player> = ArrayList()
    /**
     * Filled in onReady, so a YouTube player that has not become ready cannot be paused yet.
     */
    private val youTubePlayers: MutableList<YouTubePlayer> = ArrayList()
    /**
     * Raised by every clearViews. A Vimeo callback that captured 2 but runs after a rebind has
     * raised it to 3 is ignored, so no player is added to another item's row.
     */
    private var bindGeneration: Int = 0

    /**
     * Injection has to finish before the renderer is built, because the renderer takes both
     * injected fields. This assumes the parent's context is an ElnoZaActivity, and the cast
     * throws otherwise.
     */
    init {
        (parent.context as ElnoZaActivity).component
            .buildMainComponent(EventsModule2())
            .inject(this)

        descriptionViewBuilder =
            EventRenderer(parent.context, userPreferenceManager, eventHelper)
    }

    /**
     * A null item, event or description list adds nothing and leaves visibility unchanged. Entries
     * are appended in list order and unknown types are skipped, but a Vimeo player is appended
     * only when its callback runs, so it lands after everything already added.
     */
    private fun bindDescriptions(item: LocationItem?) {
        val descriptions = item?.event?.description
        if (descriptions != null) {
            itemView.makeVisible()
            for (description in descriptions) {
                when (description.type) {
                    EventDescriptionView.RICH_TEXT_SIMPLE ->
                        descriptionViewBuilder.addRichText(description, binding.descContainer)
                    EventDescriptionView.IMAGE_TEXT_SIMPLE ->
                        descriptionViewBuilder.renderChildren(
                            description,
                            binding.descContainer
                        )
                    EventDescriptionView.DIVIDER -> descriptionViewBuilder.addSeparator(binding.descContainer)
                    EventDescriptionView.VIDEO -> addVideo(description)
                    EventDescriptionView.MAP -> addMap(description)
                    EventDescriptionView.IMAGE -> addImage(description)
                    else -> {}
                }
            }
        }
    }

    /**
     * A missing "source" property or an unresolvable URL adds nothing. The view is added before
     * loading, so it keeps its place in the list.
     */
    private fun addImage(description: EventDescription) {
        val url = description.properties?.get("source") ?: return
        val valueUrl = eventHelper.resolveImageUrl(url) ?: return
        val view = ImageView(activity).apply {

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = context.dpToPx(16)
            }
        }
        binding.descContainer.addView(view)
        view.loadImage(valueUrl)
    }

    /**
     * A null map model adds neither the map nor its content text.
     */
    private fun addMap(description: EventDescription) {
        val model = eventHelper.toMapModel(description) ?: return
        val mapView = MapView(
            activity, GoogleMapOptions()
                .compassEnabled(true))

        val mapHeight = mapView.context.dpToPx(200)
        mapView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            mapHeight
        ).apply {
            bottomMargin = mapView.context.dpToPx(16)
        }

        // MapView must get onCreate before it renders; the null bundle means there is no saved
        // state to restore.
        mapView.onCreate(null)
        mapView.onPause()

        binding.descContainer.addView(mapView)

        // Runs once the map is ready, after the view is already in the container. The camera
        // centres on model.center at the model's zoom.
        mapView.getMapAsync { googleMap ->
            // setup map
            val lng = MswLatLng(model.center.latitude, model.center.longitude)
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(lng.latitude, lng.longitude),
                    model.getGoogleMapZoom()
                )
            )

            // One generator is reused for every marker. The transparent background leaves only the
            // tinted pin layout visible.
            val iconGenerator = IconGenerator(activity)
            iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))

            for (marker in model.markers) {
                val markerLabelBinding =
                    MapItemBinding.inflate(LayoutInflater.from(activity), null, false)
                markerLabelBinding.root.background = activity.getTintedDrawable(
                    R.drawable.ic_map_pin_events,
                    ColorResources.main_app_color
                )
                markerLabelBinding.textView.text = marker.title

                // The content must be set before makeIcon, because makeIcon renders whatever view
                // is set at that moment into the bitmap for this marker.
                iconGenerator.setContentView(markerLabelBinding.root)

                val markerOptions = MarkerOptions().position(
                    LatLng(
                        marker.location.latitude,
                        marker.location.longitude
                    )
                )

                val icon = iconGenerator.makeIcon()
                googleMap.addMarker(markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon)))
            }

            // A tap anywhere on the map opens directions to the map centre, not to a marker.
            googleMap.setOnMapClickListener {
                MapsIntentLauncher.openDirections(activity, lng)
            }
        }

        // Added synchronously, so the content text sits directly below the map even though markers
        // appear later.
        model.content?.let { binding.descContainer.addView(descriptionViewBuilder.createTextView(it)) }
    }

    /**
     * Old chips are removed first so a recycled row does not accumulate them. Null categories
     * leave the group empty.
     */
    private fun bindCategories(item: LocationItem?) {
        binding.tagsGroup.removeAllViews()
        item?.event?.categories?.let {
            for (category in it) {
                LayoutInflater
                    .from(activity)
                    .inflate(Layout2.list_item_chip, binding.tagsGroup, false).apply {
                        (this as Chip).text = category.name
                        binding.tagsGroup.addView(this)
                    }
            }
        }
    }

    /**
     * A null parse result or video id adds nothing, and types other than YouTube and Vimeo are
     * ignored.
     */
    private fun addVideo(description: EventDescription) {
        val videoData = eventHelper.parseVideo(description) ?: return
        val videoId = videoData.videoId ?: return

        when (videoData.type) {
            EventVideoType.YOUTUBE -> loadYouTubeVideo(videoId)
            EventVideoType.VIMEO -> loadVimeoVideo(videoId)
            else -> {}
        }
    }

    private fun loadVimeoVideo(url: String) {
        val handler = Handler(Looper.getMainLooper())
        // Captures the current bind so the callback can tell whether the row was rebound
        // meanwhile.
        val generation = bindGeneration
        eventHelper.loadVimeoVideo(url, handler) {
            Log.i(EventDetailsViewHolder::class.java.simpleName, "getVimeoVideo(): $it")

            // A null URL or a stale generation leaves the row untouched.
            it?.takeIf { generation == bindGeneration }?.let {
                val player = ExoPlayer.Builder(activity).build()
                val playerView: StyledPlayerView =
                    StyledPlayerView(activity).apply {
                        val playerHeight = context.dpToPx(220)
                        layoutParams =
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, playerHeight).apply {
                                setMargins(0, 0, 0, context.dpToPx(16))
                            }
                    }
                playerView.player = player

                // HTTP requests carry a user agent built from the app name. DefaultDataSource
                // wraps the HTTP factory so non-HTTP URIs can also be read.
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                    .setUserAgent(Util.getUserAgent(activity, StringResources.getInstance().getString2(StringResources2.app_name)))
                .let { DefaultDataSource.Factory(activity, it) }

                val mediaItem: MediaItem = MediaItem.Builder().setUri(Uri.parse(it)).build()
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

                binding.descContainer.addView(playerView)

                player.setMediaSource(mediaSource)
                player.prepare()
                // Starting this player pauses every other tracked player, whether ExoPlayer or
                // YouTube.
                player.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        if (isPlaying)
                            pauseOthers(player)
                    }
                })

                // Tracked so clearViews can release it and pauseOthers can reach it.
                exoPlayers.add(player)
            }
        }
    }

    private fun loadYouTubeVideo(videoId: String) {
        // Each view observes the host lifecycle until clearViews removes the observer and releases
        // it.
        val playerView = YouTubePlayerView(activity)
        lifecycle.addObserver(playerView)
        playerView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, playerView.context.dpToPx(16))
        }

        var loadedPlayer: YouTubePlayer? = null
        val stateListener = YouTubePlayerTracker()

        val listener = object : AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                if (state == PlayerConstants.PlayerState.PLAYING)
                    pauseOthers(youTubePlayer)
            }

            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayers.add(youTubePlayer)
                // cueVideo loads the video at 0 seconds without starting playback.
                youTubePlayer.cueVideo(videoId, 0f)
                loadedPlayer = youTubePlayer
                youTubePlayer.addListener(stateListener)
            }
        }

        playerView.addYouTubePlayerListener(listener)
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {})

        binding.descContainer.addView(playerView)
    }

    /**
     * Removing the views and dropping the player lists stops them from being paused by later
     * binds. The players themselves are released here.
     */
    private fun clearViews() {
        bindGeneration++
        for (i in 0 until binding.descContainer.childCount) {
            val child = binding.descContainer.getChildAt(i)
            if (child is YouTubePlayerView) {
                lifecycle.removeObserver(child)
                child.release()
            }
        }
        binding.descContainer.removeAllViews()
        // Released before clearing, since nothing else holds these players.
        exoPlayers.forEach { it.release() }
        exoPlayers.clear()
        youTubePlayers.clear()
    }

    /**
     * Takes Any so either player type can be passed. With the default null, nothing matches and
     * every tracked player is paused.
     */
    private fun pauseOthers(current: Any? = null) {
        for (exoPlayer in exoPlayers)
            if (exoPlayer != current)
                // Setting playWhenReady to false pauses the player without dropping its prepared
                // media.
                exoPlayer.setPlayWhenReady(false)

        for (youTubePlayer in youTubePlayers)
            if (youTubePlayer != current)
                youTubePlayer.pause()
    }

    /**
     * Clearing first discards the previous item's views and players and invalidates its pending
     * Vimeo callbacks before the new content is added.
     */
    override fun onBind(item: LocationItem?) {
        super.onBind(item)
        clearViews()
        bindDescriptions(item)
        bindCategories(item)
    }

    /**
     * Only pauses; becoming visible again does not resume playback.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (!visible)
            pauseOthers()
    }

}
