/*
 * Shows an incident's webcam image in a dialog with no title bar, plus close, refresh and
 * favourite buttons. onCreate injects the factory and reads the event from the arguments.
 * onCreateDialog inflates the binding, wires the buttons and observes the view model's favourite
 * state and image trigger, then asks for the current favourite state. Images are loaded with Glide
 * from the event's webcam URL with memory and disk caching off. The binding is held only from
 * onCreateDialog until onDestroyView.
 */
package ch.tcs.android.traffic2020.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ids.DrawableResources
import app.ui.binding.WebcamDetailsBinding
import app.webcam.WebcamDialogFragmentArgs
import app.webcam.WebcamDialogViewModel
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.traffic2020.ui.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import fragmentmodule.WebcamDialogModule
import javax.inject.Inject

/**
 * An incident's webcam: its image, reloaded every minute and on demand, and the favourite star.
 */
class WebcamDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily from the injected factory, so it must not be touched before onCreate has run
     * the injection.
     */
    private val viewModel: WebcamDialogViewModel by viewModels { viewModelFactory }

    private var binding: WebcamDetailsBinding? = null

    lateinit var event: TrafficEvent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as MainActivity).trafficComponent.createWebcamDialogSubcomponent(WebcamDialogModule()).inject(this)
        // The event must be in place before onCreateDialog, which shows its name and passes it to
        // the view model.
        event = WebcamDialogFragmentArgs.fromBundle(requireArguments()).event
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = WebcamDetailsBinding.inflate(LayoutInflater.from(requireContext()))
        this.binding = binding
        binding.title.text = event.getTrackEventName()
        binding.closeButton.setOnClickListener { dismiss() }
        binding.refreshButton.setOnClickListener { loadImage() }
        binding.favButton.setOnClickListener { viewModel.setFavorite(event) }
        // The star changes only when favoriteState emits, so a tap on favButton shows up only
        // after setFavorite updates that state.
        viewModel.favoriteState.observe(this) { isFavorite ->
            binding.favButton.setImageResource(if (isFavorite) DrawableResources.ic_baseline_favorite_24 else DrawableResources.ic_baseline_favorite_border_24)
            binding.favButton.isSelected = isFavorite
        }
        // Each emission only triggers a reload. The emitted value is ignored, and the URL always
        // comes from the event.
        viewModel.webcamImage.observe(this) { loadImage() }
        viewModel.getFavorite(event)
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }
    }

    private fun loadImage() {
        // Nothing is loaded when the event has no dictionary or no webcam URL, or when the binding
        // is already gone.
        val url = event.dictionary?.webCamUrl ?: return
        val imageView = binding?.imageView ?: return
        // Both caches are skipped, so every refresh fetches the picture again instead of reusing a
        // stored one.
        Glide.with(this).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once cleared, a late refresh or emission finds no binding and loadImage returns early.
        binding = null
    }
}
