/*
 * Shows a terms card whose summary text and activate link pass clicks to a caller-supplied
 * listener, while its info link opens a resource-defined address in another app. The click lambdas
 * read the listener field only when tapped, so the listener may be assigned after the views are
 * wired.
 */
package com.pellefen.pellefen_tcs_module_android.module_view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.pellefen.pellefen_tcs_module_android.R
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils

/**
 * Terms module view for exhibiting the servicies terms.
 *
 */
class TravelSafetyModuleTermsView : CoordinatorLayout {

    /**
     * Stays null unless the listener constructor is used; summary and activate-link taps then do
     * nothing.
     */
    private var listener: OnClickListener? = null;

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, listener: OnClickListener?) : super(context) {
        init(context)
        // Assigned after init, which still works because the lambdas read the field at click time.
        this.listener = listener
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context, R.layout.module_view_terms_layout, this)
        findViewById<TextView>(R.id.textTermsSummary).apply {
            // Inside apply, this is the summary TextView, so the listener receives that view.
            setOnClickListener { listener?.onClick(this) }
        }
        findViewById<TextView>(R.id.activateLink).apply {
            text =
                TravelSafetyModuleUtils.compatFromHtml(context.getString(R.string.terms_module_view_activate_link_text))
            // The activate link reports the terms summary view as the clicked view
            setOnClickListener { listener?.onClick(this@TravelSafetyModuleTermsView.findViewById<TextView>(R.id.textTermsSummary)) }
        }
        findViewById<TextView>(R.id.textInfoLink).apply {
            text =
                TravelSafetyModuleUtils.compatFromHtml(context.getString(R.string.terms_module_view_link_text))
            setOnClickListener {
                // The context may not be an activity, and starting an activity from a non-activity
                // context without FLAG_ACTIVITY_NEW_TASK throws an exception.
                ContextCompat.startActivity(
                    context,
                    Intent(Intent.ACTION_VIEW).setData(
                        Uri.parse(context.getString(R.string.terms_module_view_link_url))
                    ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }, null
                )
            }
        }
    }
}
