/*
 * Three-page tutorial in which each page is a new fragment instance chosen by the state argument:
 * 1 shows the second layout, 2 the third, and any other value the first. nextStep replaces the
 * current page in fragmentContainer with state+1 and first tells the host through
 * onPageWillChange. finishTutorial works only on page 2: it calls onTutorialCompleted and removes
 * the fragment. The host is the attached context when it implements TutorialFragmentListener;
 * otherwise no callbacks are made.
 */
package com.pellefen.pellefen_tcs_module_android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale

internal class TutorialFragment : Fragment() {

    private var listener: TutorialFragmentListener? = null
    /**
     * Page index read from the arguments in onCreateView; the click handlers and the language
     * check use it later.
     */
    private var state: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments must be set, as newInstance does; a fragment created without them throws here.
        this.state = arguments!!.getInt("state", 0)

        return when(this.state) {
            1 -> inflater.inflate(R.layout.tutorial_second, container, false)
            2 -> inflater.inflate(R.layout.tutorial_third, container, false)
            else -> inflater.inflate(R.layout.tutorial_first, container, false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TutorialFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireView().findViewById(R.id.nextStep)  as TextView?)?.apply {
            this.setOnClickListener {
                // On the last page nextStep does nothing, so the page index never goes past 2.
                if (this@TutorialFragment.state != 2){
                    listener?.onPageWillChange(this@TutorialFragment.state + 1)
                    fragmentManager!!.beginTransaction()
                        .replace(R.id.fragmentContainer, TutorialFragment.newInstance(this@TutorialFragment.state+1))
                        .commit()
                }
            }
        }

        (requireView().findViewById(R.id.finishTutorial)  as TextView?)?.apply {
            this.setOnClickListener {
                // finishTutorial taps on pages 0 and 1 are ignored.
                if (this@TutorialFragment.state == 2){
                    listener?.onTutorialCompleted()
                    fragmentManager!!
                        .beginTransaction()
                        .remove(this@TutorialFragment)
                        .commit()
                }
            }
        }

        // add special language support
        if (this.state == 2){
            // On the last page, French, German and Italian locales reveal their own image, and
            // other languages leave the layout as is. The non-null casts mean tutorial_third must
            // contain all three ids.
            when(Locale.getDefault().language){
                "fr" ->  {
                    (requireView().findViewById(R.id.imageTutoFr)  as ImageView).apply {
                        this.visibility = View.VISIBLE
                    }
                }
                "de" ->  {
                    (requireView().findViewById(R.id.imageTutoDe)  as ImageView).apply {
                        this.visibility = View.VISIBLE
                    }
                }
                "it" ->  {
                    (requireView().findViewById(R.id.imageTutoIt)  as ImageView).apply {
                        this.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    interface TutorialFragmentListener {
        fun onPageWillChange(page: Int)

        fun onTutorialCompleted()
    }

    companion object {
        @JvmStatic
        fun newInstance(state: Int): TutorialFragment {
            val instance = TutorialFragment()
            val args = Bundle()
            // Stored in the arguments rather than a field so the page index survives when the
            // system recreates the fragment.
            args.putInt("state", state)

            instance.arguments = args
            return instance
        }
    }
}
