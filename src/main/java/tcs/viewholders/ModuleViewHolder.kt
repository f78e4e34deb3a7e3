/*
 * Card row that hosts a module's own content view and leaves its behavior to an injected
 * presenter. The presenter gets this holder as its view at construction and again on bind, and is
 * cleared on unbind. updateCard hands the item to the presenter, and onModuleSelected, the
 * listener callback, rebuilds the card from that item.
 */
package tcs.viewholders

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di5.ModuleViewHolderModule
import obremex.ModuleItemPresenter
import app.ui.binding2.MainModuleRowBinding
import app.view.TcsModuleListener
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import ch.tcs.android.domain.model.TCSModuleItem
import ch.tcs.android.presentation.main.activities.MainActivity
import ch.tcs.android.bratatix.BratatixModule
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.traffic2020.TrafficModule
import com.valneZa.tcs.R
import javax.inject.Inject
import parking.swipe.BindableViewHolder

class ModuleViewHolder(
        private val context: Context,
        private val parent: ViewGroup
) : BindableViewHolder<MainModuleRowBinding>(MainModuleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)), TcsModuleListener {

    /**
     * The presenter is injected only when context is MainActivity, and setView below reads the
     * lateinit field, so this holder must be built with that activity as its context.
     */
    init {
        if (context is MainActivity) {
            context.activityComponent.plus(ModuleViewHolderModule()).inject(this)
        }
        moduleViewHolderPresenter.setView(this)
    }

    @Inject
    lateinit var moduleViewHolderPresenter: ModuleItemPresenter

    /**
     * A view can have only one parent, so the module's content view is detached from any card that
     * still holds it before it is added here.
     */
    private fun removeFromParent(maybeView: View?) {
        val parent = maybeView?.parent ?: return
        if (parent is ViewGroup) {
            parent.removeView(maybeView)
        }
    }

    // Removes the first child that is not the loading state container
    private fun removeExtraContentViews() {
        // The loop stops after one removal, so at most one earlier content view is dropped per
        // call and no index shifts during iteration.
        for (index in 0 until binding.rmmMainContentContainer.childCount) {
            val view = binding.rmmMainContentContainer.getChildAt(index)
            if (view != binding.rmmLoadingStateContainer.container) {
                binding.rmmMainContentContainer.removeView(view)
                break
            }
        }
    }

    /**
     * Clears the previous module's error and spinner; GONE makes the loading container take no
     * space.
     */
    private fun hideSubViews() {
        with(binding.rmmLoadingStateContainer) {
            errorTextView.visibility = View.INVISIBLE
            progressBarContainer.visibility = View.INVISIBLE
            container.visibility = View.GONE
        }
    }

    override fun onModuleSelected(cardItem: TCSModuleItem, isEditMode: Boolean) {
        val tcsModule = cardItem.tcsModule
        val moduleMainView = tcsModule?.moduleView

        binding.rmmModuleIconImageView.setImageDrawable(tcsModule?.icon)
        binding.rmmModuleTitleTextView.text = tcsModule?.name

        // Order matters: the content is detached and the previous content removed before it is
        // inserted at index 0, ahead of the loading container.
        val contentView = moduleMainView?.contentView
        removeFromParent(contentView)
        removeExtraContentViews()
        hideSubViews()

        contentView?.let { binding.rmmMainContentContainer.addView(it, 0) }

        binding.rmmExpandImageView.setOnClickListener {
            moduleViewHolderPresenter.hide()
        }
        binding.rmmHeaderContainer.setOnClickListener {
            moduleViewHolderPresenter.retry()
        }
        binding.rmmMainContentContainer.setOnClickListener { moduleViewHolderPresenter.load() }

        moduleMainView?.updateState(isEditMode)
        setEditMode(isEditMode)
        // The arrow is hidden only for the three module types named here and shown otherwise,
        // including when tcsModule is null.
        binding.rmmExpandImageView.visibility = if (cardItem.tcsModule !is DalnoNorModule && cardItem.tcsModule !is BratatixModule && cardItem.tcsModule !is TrafficModule) View.VISIBLE else View.GONE

        // The refresh is posted to run after the current layout pass, and the flag is cleared so
        // later rebinds skip it.
        if (cardItem.isNeedToDisplayFreshContent) {
            Log.e("Content", "displayFreshContent for ${tcsModule?.name}")
            parent.post { refreshModuleContent(tcsModule, cardItem) }
        }
    }

    private fun refreshModuleContent(cardModule: TCSModule?, cardItem: TCSModuleItem) {
        cardModule?.moduleView?.displayFreshContent()
        cardItem.isNeedToDisplayFreshContent = false
    }

    override fun setEditMode(isEditMode: Boolean) {
        binding.rmmExpandImageView.setImageResource(if (isEditMode) R.drawable.ic_arrow_top else R.drawable.ic_arrow_bottom)
    }

    override fun bind() {
        moduleViewHolderPresenter.setView(this)
    }

    override fun unbind() {
        moduleViewHolderPresenter.clearView()
    }

    fun updateCard(cardItem: TCSModuleItem) {
        moduleViewHolderPresenter.openItem(cardItem)
    }

    fun setOnExpandListener(onExpandClosure: (() -> Unit)?) {
        moduleViewHolderPresenter.onConfirm(onExpandClosure)
    }

    fun setOnCollapseListener(onCollapseClosure: (() -> Unit)?) {
        moduleViewHolderPresenter.onCancel(onCollapseClosure)
    }
}
