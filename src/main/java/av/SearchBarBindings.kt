/*
 * A builder: forEditText or forAutoComplete creates it for a field, withButton, enable and style
 * set options, and attach applies them to the button and hooks a text watcher to the field.
 */
package av

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageButton

/**
 * Joins a search field to its button: the button is enabled, and clears the field while it holds
 * text.
 */
class SearchBarBindings private constructor(private val field: EditText) {
    private var button: ImageButton? = null
    private var enabled = false
    private var styled = false

    fun withButton(button: ImageButton) = apply { this.button = button }

    fun enable() = apply { enabled = true }

    fun style() = apply { styled = true }

    fun attach() {
        // Without a button, attach does nothing at all, not even adding the text watcher.
        val button = button ?: return
        // The button stays disabled unless enable() was called before attach.
        button.isEnabled = enabled
        if (styled) button.setImageResource(android.R.drawable.ic_menu_search)
        button.setOnClickListener { if (!field.text.isNullOrEmpty()) field.text = null }
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Activated tracks whether the field holds text. It is first set on a text change,
                // not at attach time.
                button.isActivated = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    companion object {
        fun forEditText(field: EditText) = SearchBarBindings(field)

        fun forAutoComplete(field: EditText) = SearchBarBindings(field)
    }
}
