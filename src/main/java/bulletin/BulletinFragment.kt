/*
 * Shows the current audio bulletins in a list that reloads itself while the screen is visible and
 * drives a playback controller that other code also uses. onAttach injects the controller and
 * tracker and reads the params. onStart registers the repository, playback and broadcast listeners
 * and starts the refresh loop, and onStop undoes all of it in reverse order. Each load refills the
 * controller's bulletin list and builds a fresh adapter, and the first load that contains the
 * requested story starts it once.
 */
package bulletin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.BulletinAdapter
import analytics.AnalyticsTracker
import app.player.bulletin.BulletinPlaybackController
import app.resources3.DalnoNorSdk
import app.screen.FragmentModule
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import ch.valneza.dalnonor.data.model.AllBulletinsViewHolderModel
import ch.valneza.dalnonor.data.model.Bulletins
import ch.valneza.dalnonor.data.model.BulletinsParams
import ch.valneza.dalnonor.ui.push.PushSettingsActivity
import dalnonor.R
import repository.BulletinsRepository

/**
 * The bulletins screen: all current bulletins of the chosen languages, refreshed every update
 * period; a tap plays one, the last row plays them all, and the bulletin the screen was opened for
 * plays as soon as it is loaded. The button below opens the push settings.
 */
class BulletinFragment : Fragment(), BulletinsRepository.BulletinsListener {

    /**
     * Filled by the injector in onAttach, so neither field may be read before that.
     */
    lateinit var playbackController: BulletinPlaybackController
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Obtained through getInstance; this fragment only listens to it between onStart and onStop.
     */
    private val repository = BulletinsRepository.getInstance()
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var params: BulletinsParams
    /**
     * Cleared once the story has been started, so later refreshes do not play it again.
     */
    private var pendingStoryId: String? = null
    private var list: RecyclerView? = null
    private var message: TextView? = null

    /**
     * Loads now and then reschedules itself on the main looper; with an update period of 0 or less
     * it loads only once per onStart. The period goes to postDelayed, so it is in milliseconds.
     */
    private val refresh = object : Runnable {
        override fun run() {
            repository.loadBulletins(params.langId, false)
            if (params.updatePeriod > 0) handler.postDelayed(this, params.updatePeriod)
        }
    }

    /**
     * Triggers one extra load when the local broadcast arrives and leaves the refresh schedule as
     * it is.
     */
    private val reloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            repository.loadBulletins(params.langId, false)
        }
    }

    /**
     * On any playback change the current adapter is told whether playback is running and is
     * redrawn whole; before the first load there is no adapter and nothing happens.
     */
    private val playbackListener = BulletinPlaybackController.PlaybackListener { _, _ ->
        (list?.adapter as? BulletinAdapter)?.let {
            it.setDebugMode(playbackController.isPlaying)
            it.notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DalnoNorModule.instance.dalnoNorComponent.createModuleInjector(FragmentModule()).inject(this)
        // Throws when the fragment was not created through newInstance, because requireArguments
        // needs the bundle.
        params = requireArguments().getSerializable(ARG_PARAMS) as BulletinsParams
        pendingStoryId = params.storyId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bulletins, container, false)
        message = view.findViewById(R.id.bulletinsMessage)
        list = view.findViewById<RecyclerView>(R.id.bulletinsList).apply { layoutManager = LinearLayoutManager(context) }
        view.findViewById<View>(R.id.pushSettingsButton).setOnClickListener {
            startActivity(Intent(requireContext(), PushSettingsActivity::class.java))
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        analyticsTracker.trackScreenView("audio_bulletins")
        repository.addListener(this)
        playbackController.addListener(playbackListener)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(reloadReceiver, IntentFilter("RELOAD_AUDIO_BULLETINS"))
        // The first load runs right away, not after one period.
        refresh.run()
    }

    override fun onStop() {
        // Removing the callback first keeps a pending refresh from loading after the screen is
        // hidden.
        handler.removeCallbacks(refresh)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(reloadReceiver)
        playbackController.removeListener(playbackListener)
        repository.removeListener(this)
        super.onStop()
    }

    override fun onBulletinsLoaded(update: Boolean, bulletins: List<Bulletins.Bulletin>) {
        // The list is refilled in place rather than replaced, so the controller keeps the same
        // list object.
        playbackController.bulletins.clear()
        playbackController.bulletins.addAll(bulletins)
        // The message shows only for an empty load; its text is set either way, because onError
        // may have left the network text in it.
        message?.visibility = if (bulletins.isEmpty()) View.VISIBLE else View.GONE
        message?.setText(R.string.NoAudioResultsMessage)
        // One row is always appended after the bulletins, so even an empty load shows that last
        // row.
        val adapter = BulletinAdapter(requireContext(), bulletins + AllBulletinsViewHolderModel())
        adapter.setDebugMode(playbackController.isPlaying)
        adapter.setOnBulletinClickListener { playbackController.playBulletin(it) }
        adapter.setOnRetryClickListener { playbackController.togglePlayback() }
        list?.adapter = adapter

        // If the pending story is not in this load, the method stops here and the id stays pending
        // for a later load.
        val story = bulletins.firstOrNull { it.key == pendingStoryId } ?: return
        pendingStoryId = null
        playbackController.playBulletin(story)
    }

    override fun onError(update: Boolean, t: Throwable?) {
        message?.visibility = View.VISIBLE
        // The list keeps the adapter from the last good load.
        message?.text = DalnoNorSdk.getInstance().networkErrorMessage
    }

    companion object {
        private const val ARG_PARAMS = "params"

        @JvmStatic
        fun newInstance(params: BulletinsParams) = BulletinFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PARAMS, params) }
        }
    }
}
