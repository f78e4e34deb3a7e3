/*
 * Shows a card of up to three transport option buttons and hosts the planner fragment in a search
 * box frame. The option list comes from the remote config string "bratatixOrder", or a default
 * list when that is missing, and it is reread whenever the config updates. Clicking an option
 * makes it the only active entry, redraws the buttons and passes the option's transport types to
 * the planner. Attaching subscribes to config updates and shows the planner; detaching
 * unsubscribes and removes the search box fragment. The planner's own search button is hidden
 * behind a button from the layout that records analytics before forwarding the click.
 */
package ch.tcs.android.bratatix.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import bratatix.binding.BratatixCardViewBinding
import ch.tcs.android.bratatix.BratatixModule
import com.bratatix.sdk.models.search.SearchTransportType
import com.bratatix.sdk.ui.searches.PlannerFragment
import com.bratatix.sdk.ui.searches.PlannerFragment_
import com.bratatix.sdk.ui.searches.SearchboxFragment_
import app.bulletins.ext.makeInvisible
import app.bulletins.ext.makeVisible
import app.bulletins.ext.setVisibleIf
import javax.inject.Inject
import app.remoteconfig2.RemoteConfigWrapper
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources7.StringResources2
import app.bratatix.BratatixAnalytics
import melvalio.TransportCategory
import melvalio.TransportOptionModel

class BratatixCardView : ConstraintLayout {

    /**
     * Injected in initModule from the constructors, so it is set before onFinishInflate or the
     * attach callbacks use it.
     */
    @Inject
    lateinit var fbConfigValuesProvider: RemoteConfigWrapper

    @Inject
    lateinit var analyticsManager: BratatixAnalytics

    // Reloads the option order whenever the remote config changes
    private val listener = object : RemoteConfigWrapper.UpdateListener {
        // Parsing reads the current list, so each rebuilt model keeps the active flag of the first
        // old model with the same category, and a selection survives a reorder from
        // "combined,public" to "public,combined".
        override fun onUpdate() {
            transportOptions = parseTransportOptions(fbConfigValuesProvider.getString("bratatixOrder"))

            updateOptionViews()
        }
    }
    /**
     * Assigned in onFinishInflate; every method that touches the views depends on it having run
     * first.
     */
    private lateinit var binding: BratatixCardViewBinding

    /**
     * Recreated in initModule and onAttachedToWindow whenever it is null, including after
     * clearPlanner.
     */
    private var plannerFragment: PlannerFragment? = null
    /**
     * During this initializer the field is still null, so every model built here starts inactive
     * and the search box stays hidden until a click.
     */
    private var transportOptions: List<TransportOptionModel>? = parseTransportOptions()

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initModule()
    }

    constructor(context: Context, attrs: AttributeSet, style:Int) : super(context, attrs, style) {
        initModule()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = BratatixCardViewBinding.bind(this).apply {
            // The frame starts hidden and each option click shows it again before selection is
            // applied.
            bratatixSeachBoxFrame.visibility = View.GONE

            val optionClickListener = View.OnClickListener { view ->
                bratatixSeachBoxFrame.makeVisible()
                onOptionClicked(view)
            }

            ecwlOptionOneImageView.setOnClickListener(optionClickListener)
            ecwlOptionTwoImageView.setOnClickListener(optionClickListener)
            ecwlOptionThreeImageView.setOnClickListener(optionClickListener)

            // This listener runs on every layout pass of the whole window, so the button is set up
            // again each time, including after the planner's view appears.
            val rootView = bratatixSeachBoxFrame.rootView
            rootView.viewTreeObserver.addOnGlobalLayoutListener {
                bratatixSeachBoxFrame.findViewById<Button>(ResourceIds.fake_search_button)
                    ?.apply {
                        // The planner's real search button is looked up again on each pass and
                        // kept invisible; the fake button's click stands in for it.
                        val button = plannerFragment?.view?.findViewById<Button>(ResourceIds.button_search)
                        button?.makeInvisible()

                        setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.search_icon, 0)
                        makeVisible()

                        setOnClickListener{
                            // Analytics is recorded before the click is forwarded, and even when
                            // the real button is not found.
                            analyticsManager.trackModuleOpened()
                            button?.performClick()
                        }
                    }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        fbConfigValuesProvider.subscribe(listener)

        // The planner may have been cleared while detached, so a fresh one is created before it is
        // shown.
        ensurePlannerFragment()

        val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager

        plannerFragment?.let {
            showPlanner(it)
        }

        updateSearchBox()
        updateOptionViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        fbConfigValuesProvider.unsubscribe(listener)

        val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager
        // The last SearchboxFragment_ is removed; committing while allowing state loss lets this
        // run after the activity has saved its state.
        val old = fragmentManager?.fragments?.findLast { it is SearchboxFragment_ }
        old?.let {
            fragmentManager?.beginTransaction()?.apply {
                remove(it)
                commitAllowingStateLoss()
            }
        }
    }

    private fun initModule() {
        BratatixModule.instance.component.injector.inject(this)

        ensurePlannerFragment()
    }

    private fun ensurePlannerFragment() {
        if (plannerFragment == null) {
            plannerFragment = PlannerFragment_()
        }
    }

    private fun showPlanner(fragment: PlannerFragment) {
        val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager

        if (!fragment.isAdded) {
            // The progress bar shows only while some option is active; updateSearchBox hides it
            // again right after this call returns.
            binding.bratatixProgressBar.setVisibleIf(transportOptions?.firstOrNull { it.isActive } != null)

            fragmentManager?.beginTransaction()?.apply {
                // Any earlier PlannerFragment_ is removed in the same transaction, so the frame
                // holds just this one.
                val old = fragmentManager.fragments.findLast { it is PlannerFragment_ }
                old?.let { remove(old) }

                replace(binding.bratatixSeachBoxFrame.id, fragment)

                commit()
            }
        } else {
            // Reattaching an already added planner attaches it again instead of adding it
            // a second time.
            fragmentManager?.beginTransaction()?.apply {
                attach(fragment)
                commit()
            }
        }
    }

    fun clearPlanner() {
        // Dropping the reference makes the next attach or construction create a new
        // PlannerFragment_.
        plannerFragment = null
    }

    private fun detachPlanner(fragment: PlannerFragment, fragmentManager: FragmentManager?) {
        fragmentManager?.beginTransaction()?.apply {
            detach(fragment)
            commit()
        }
    }

    private fun updateSearchBox() {
        // With no active option, as after the first parse, the frame is hidden.
        binding.bratatixSeachBoxFrame.setVisibleIf(transportOptions?.firstOrNull { it.isActive } != null)
        binding.bratatixProgressBar.visibility = View.GONE

        binding.bratatixSeachBoxFrame.findViewById<Button>(ResourceIds.button_search)?.apply {
            // Clears the real search button's icons; the fake button carries the search icon
            // instead.
            setCompoundDrawables(null, null, null, null)
        }
    }

    private fun onOptionClicked(view: View) {
        // A shorter list, for example a config of "public" alone with one entry, skips the
        // missing entries. Exactly one option ends up active.
        val types = when (view.id) {
            ResourceIds.ecwlOptionOneImageView -> {
                transportOptions?.getOrNull(0)?.isActive = true
                transportOptions?.getOrNull(1)?.isActive = false
                transportOptions?.getOrNull(2)?.isActive = false
                transportOptions?.getOrNull(0)?.transportOptions
            }
            ResourceIds.ecwlOptionTwoImageView -> {
                transportOptions?.getOrNull(1)?.isActive = true
                transportOptions?.getOrNull(0)?.isActive = false
                transportOptions?.getOrNull(2)?.isActive = false
                transportOptions?.getOrNull(1)?.transportOptions
            }
            ResourceIds.ecwlOptionThreeImageView -> {
                transportOptions?.getOrNull(2)?.isActive = true
                transportOptions?.getOrNull(0)?.isActive = false
                transportOptions?.getOrNull(1)?.isActive = false
                transportOptions?.getOrNull(2)?.transportOptions
            }
            else -> emptyList()
        }

        updateOptionViews()

        // An unknown view id gives an empty array; with the defaults, clicking option two sends
        // only PUBLIC.
        plannerFragment?.setActivatedTransports(types?.toTypedArray())
    }

    private fun updateOptionViews() {
        // Each slot shows its model's image and a background chosen by active state. A slot with
        // no model, as with a one-entry list, is left untouched.
        transportOptions?.getOrNull(0)?.let { model: TransportOptionModel ->
            binding.ecwlOptionOneImageView.apply {

                setBackgroundResource(backgroundFor(model))
                setImageResource(model.activeRes)

                // The title follows the active model; if none is active, the title keeps its last
                // text.
                if (model.isActive) {
                    binding.titleTextView.setText(model.titleRes)
                }
            }
        }
        transportOptions?.getOrNull(1)?.let { model: TransportOptionModel ->
            binding.ecwlOptionTwoImageView.apply {
                setBackgroundResource(backgroundFor(model))
                setImageResource(model.activeRes)

                if (model.isActive) {
                    binding.titleTextView.setText(model.titleRes)
                }
            }
        }
        transportOptions?.getOrNull(2)?.let { model: TransportOptionModel ->
            binding.ecwlOptionThreeImageView.apply {
                setBackgroundResource(backgroundFor(model))
                setImageResource(model.activeRes)

                if (model.isActive) {
                    binding.titleTextView.setText(model.titleRes)
                }
            }
        }
    }

    private fun backgroundFor(model: TransportOptionModel): Int {
        return if (model.isActive) DrawableIds.ic_circle_selected_background
        else DrawableIds.ic_circle_background
    }

    /**
     * Tokens must match exactly; a padded token such as " public" gives null and is skipped.
     */
    private fun transportModelFor(value: String): TransportOptionModel? = when(value) {
        "personal" -> getPersonalTransportModel()
        "public" -> getPublicTransportModel()
        "combined" -> getCombinedTransportModel()
        else -> null
    }

    private fun getCombinedTransportModel(): TransportOptionModel {
        // The active flag is copied from the current list so rebuilding keeps the selection; with
        // no list it is false.
        return TransportOptionModel(
                TransportCategory.COMBINED,
                StringResources2.BratatixMultiTransportTitle,
                getFullListOfOptions(),
                transportOptions?.firstOrNull { it.type == TransportCategory.COMBINED }?.isActive ?: false,
                DrawableIds.ic_transport_combined)
    }

    private fun getFullListOfOptions(): List<SearchTransportType> {
        // Six types, the broadest set; the personal model uses only CAR and BIKE and the public
        // model only PUBLIC.
        return listOf(SearchTransportType.TAXI, SearchTransportType.CAR, SearchTransportType.PUBLIC, SearchTransportType.PUBLIBIKE,
                        SearchTransportType.BIKE, SearchTransportType.MOBILITY)
    }

    private fun getPersonalTransportModel(): TransportOptionModel {
        return TransportOptionModel(
                TransportCategory.CAR_VELO,
                StringResources2.BratatixPersonalTransportTitle,
                listOf(SearchTransportType.CAR, SearchTransportType.BIKE),
                transportOptions?.firstOrNull { it.type == TransportCategory.CAR_VELO }?.isActive ?: false,
                DrawableIds.ic_transport_personal)
    }

    private fun getPublicTransportModel(): TransportOptionModel {
        return TransportOptionModel(
                TransportCategory.PUBLIC,
                StringResources2.BratatixPublicTransportTitle,
                listOf(SearchTransportType.PUBLIC),
                transportOptions?.firstOrNull { it.type == TransportCategory.PUBLIC }?.isActive ?: false,
                DrawableIds.ic_transport_public)
    }

    private fun parseTransportOptions(optionsLine:String? = null): List<TransportOptionModel> {
        val list = ArrayList<TransportOptionModel>()

        // A null or empty string, as from the field initializer, gives the defaults.
        if (optionsLine.isNullOrEmpty()) return getDefaultOptionsList()

        // Entries keep config order, and repeats are kept: "public,public" fills two slots with
        // equal models.
        for (option in optionsLine.split(",")) {
            val model = transportModelFor(option)

            model?.let {
                list.add(it)
            }
        }

        // If no token is known, for example "bus,tram", the defaults are used, so the list is
        // never empty.
        return if (list.isEmpty()) getDefaultOptionsList() else list
    }

    private fun getDefaultOptionsList(): List<TransportOptionModel> {
        // This order puts combined in slot one, public in slot two and personal in slot three.
        return listOf(
                getCombinedTransportModel(),
                getPublicTransportModel(),
                getPersonalTransportModel())
    }

}
