/*
 * Wires a text field and a done button into a bottom search bar. bind stores both views, attaches
 * a watcher that shows the done button only while the field has text and forwards every change to
 * the caller, and hooks up the button and the keyboard's done action. Pressing the button clears
 * the field, hides the keyboard and runs the done callback 250 ms later through a Handler. The
 * keyboard's done action only hides the keyboard. bind must be called before anything reads the
 * lateinit fields.
 */
package app.search2

import android.app.Activity
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.bulletins.ext.hideKeyboard
import app.bulletins.ext.setVisibleIf
import com.google.android.material.textfield.TextInputEditText

class BottomSearchBar(private val activity: Activity) {
    private lateinit var doneButton: AppCompatTextView
    private lateinit var searchEditText: TextInputEditText

    //register callback
    fun bind(
        mfBottomSearchEditText: TextInputEditText,
        mfDoneButton: AppCompatTextView,
        doneClickCallback: () -> Unit,
        textChangeCallback: (String) -> Unit
    ) {
        searchEditText = mfBottomSearchEditText
        doneButton = mfDoneButton
        // Clearing the field in onDoneClicked also passes through this watcher, so the button
        // hides and textChangeCallback receives "" before the delayed done callback fires.
        mfBottomSearchEditText.addTextChangedListener(BottomSearchTextWatcher(mfDoneButton, textChangeCallback))
        mfDoneButton.setOnClickListener { view -> onDoneClicked(mfBottomSearchEditText, doneClickCallback, view) }
        mfBottomSearchEditText.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(
                mfBottomSearchEditText,
                view,
                actionId,
                event
            )
        }
    }

    private fun onDoneClicked(
        mfBottomSearchEditText: TextInputEditText,
        doneClickCallback: () -> Unit,
        view: View?
    ) {
        mfBottomSearchEditText.setText(null)
        activity.hideKeyboard(mfBottomSearchEditText)
        // Handler() binds to the calling thread's Looper, so the callback runs on the thread that
        // handled the click, 250 ms after the clear and the keyboard hide.
        Handler().postDelayed({
            invokeDoneCallback(doneClickCallback)
        }, 250)
    }

    private fun invokeDoneCallback(doneClickCallback: () -> Unit) {
        doneClickCallback.invoke()
    }

    private fun onEditorAction(mfBottomSearchEditText: TextInputEditText,
                               view: TextView?,
                               actionId: Int,
                               event: KeyEvent?): Boolean {

        // Only IME_ACTION_DONE hides the keyboard; other actions and key events pass through
        // untouched.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            activity.hideKeyboard(mfBottomSearchEditText)
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden.
        return false
    }


    private class BottomSearchTextWatcher(private val view: AppCompatTextView, private val textChangeCallback: (String) -> Unit
    ): TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            // Done button is shown only while there is text
            val text = editable?.toString() ?: ""
            view.setVisibleIf(text.isNotEmpty())
            textChangeCallback.invoke(text)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
