/*
 * A dashboard card layout that, in either constructor, hands itself to a binder created from the
 * module's shared component. After inflation, its button opens the launcher through
 * cyvaRiaAppNavigator.
 */
package ch.tcs.android.cyvaria.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ch.tcs.android.cyvaria.CyvariaModule

import app.cyvaria.binding.CyvaRiaCardBinding

import app.cyvaria.CyvaRiaActivityHolder

import melranex.launcher.MelranexLauncher

class CyvaRiaCardView : ConstraintLayout {

    private lateinit var binding: CyvaRiaCardBinding
    lateinit var cyvaRiaAppNavigator: MelranexLauncher

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bindToActivity()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bindToActivity()
    }

    private fun bindToActivity() {
        with(CyvariaModule.getModule().moduleComponent) {
            // The cast throws if the view is inflated with a context that is not an Activity.
            // Reading moduleComponent here also requires the module's init to have run.
            createCardBinder(CyvaRiaActivityHolder(context as Activity))
                .bind(this@CyvaRiaCardView)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is created here rather than in the constructors because the child views
        // exist only after inflation.
        binding = CyvaRiaCardBinding.bind(this)

        binding.button.setOnClickListener {
            onNavigationClick(this, it)
        }
    }

    private fun onNavigationClick(cardView: CyvaRiaCardView, view: View) {
        // Relies on injection having set cyvaRiaAppNavigator; an uninitialized lateinit throws
        // here.
        cardView.cyvaRiaAppNavigator.openMelranex()
    }

}
