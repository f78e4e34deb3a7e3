/*
 * Lays out a row of toggle buttons, wrapping across flex lines, built from a text array given in
 * XML or passed to setItems. Clicks go to onItemClick, which follows one of two modes chosen by
 * firstIsMain: single choice, or a main first button that excludes the others, which
 * applySelection enforces. Selection is read and written only through states, which copies to and
 * from the children, and onSelectedChangeListener reports the result. After each setItems, a
 * one-shot layout pass adjusts children and backgrounds per flex line.
 */
package ch.tcs.android.parking2020.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.children
import app.resources7.CheckInLayoutIds
import app.resources7.Drawables
import res.Styleables
import com.google.android.flexbox.FlexboxLayout

class FilterProviderPickerView : FlexboxLayout {

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    readAttributes(attrs)
  }

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr) {
    readAttributes(attrs)
  }

  /**
   * Called after a click that changes selection, with the clicked index and its final isSelected.
   * In main-item mode, applySelection may have reversed what the click set.
   */
  var onSelectedChangeListener: ((index: Int, isSelected: Boolean) -> Unit)? = null
  /**
   * Read from the firstIsMain attribute and false by default; it picks the selection mode in
   * onItemClick.
   */
  private var firstIsMain = false

  /**
   * Reads the items and the mode from XML, builds the buttons, then recycles the TypedArray.
   */
  private fun readAttributes(set: AttributeSet?) = with(
      context.obtainStyledAttributes(set, Styleables.FilterProviderPickerView, 0, 0)) {
    val items = getTextArray(Styleables.FilterProviderPickerView_filter_items)
    firstIsMain = getBoolean(Styleables.FilterProviderPickerView_firstIsMain, false)
    setItems(items)
    recycle()
  }

  private fun onItemClick(view: AppCompatButton,
      newChildIndex: Int,
      it: View?) {

    val newState = !view.isSelected

    if (firstIsMain) {
      // If first one is main then simply make the others negatives if the first one is selected 
      // or invert the currently selected view clicked
      view.isSelected = newState
      applySelection(newChildIndex)
      onSelectedChangeListener?.invoke(newChildIndex, view.isSelected)
    } else {
      // Without a main item, clicking an already selected button does nothing, so a selected
      // button cannot be turned off. Clicking another button selects it and clears the rest.
      if (newState) {
        // If toggle then select only the currently clicked view
        view.isSelected = newState
        invertOthers(newChildIndex)
        onSelectedChangeListener?.invoke(newChildIndex, view.isSelected)
      }
    }
  }

  /**
   * Applies the main-item rules to the state the click just set. For example, with four buttons:
   * selecting 1, 2 and 3 collapses to 0 alone; deselecting 0 selects 1; selecting 0 clears 1 to 3;
   * selecting any other button clears 0. If all buttons end up off, 0 is selected.
   */
  private fun applySelection(index: Int) {
    // states returns a copy, so changes take effect only through the final assignment.
    val states = states
    when {
      index == 0 && states[0] -> for (j in 1 until states.size) states[j] = false
      // Writes index 1, so this case expects at least two buttons.
      index == 0 && !states[0] -> states[1] = true
      (1 until states.size).count { states[it] } == states.size - 1 -> {
        states[0] = true
        for (j in 1 until states.size) states[j] = false
      }
      else -> {
        for (j in 1 until states.size) {
          if (states[j]) {
            states[0] = false
          }
        }
      }
    }

    if (states.count { !it } == states.size) {
      states[0] = true
    }

    this.states = states
  }

  private fun invertOthers(position: Int) {
    val states = states
    val checkedState = states[position]
    // Only called for a newly selected position, so checkedState is true and every other button is
    // cleared.
    states.forEachIndexed { i, _ -> if (i != position) states[i] = !checkedState }
    this.states = states
  }

  /**
   * Replaces all buttons. The first gets the start background and the last gets the end one; with
   * a single item, the index-0 branch wins.
   */
  fun setItems(texts: Array<CharSequence>) {
    val inflater = LayoutInflater.from(context)

    removeAllViews()
    for ((index, item) in texts.withIndex()) {
      val label = inflater.inflate(CheckInLayoutIds.view_center_toggle_button, this, false) as AppCompatButton
      when (index) {
        0 -> label.setBackgroundResource(Drawables.bg_toggle_selector_start)
        texts.size - 1 -> label.setBackgroundResource(Drawables.bg_toggle_selector_end)
        else -> label.setBackgroundResource(Drawables.bg_toggle_selector)
      }
      label.text = item
      // The lambda captures the loop index, which matches the child position because all views
      // were removed first.
      label.setOnClickListener { onItemClick(label, index, it) }
      addView(label)
    }
    // Runs once after the next layout, because it removes itself first; each setItems call
    // registers its own listener.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Prevent multiple calls to onGlobalLayout method
        viewTreeObserver.removeOnGlobalLayoutListener(this)

        // With more than one flex line, each child from the last line's b() up to flexItemCount
        // gets b(0f) on its layout params. The params are then reassigned so the view applies the
        // change.
        if (flexLines.size > 1) {
          val lastLine = flexLines.last()
          var i = lastLine.b()
          lastLine.b()
          while (i < flexItemCount) {
            val child = d(i)
            val lp: LayoutParams = child.layoutParams as LayoutParams
            lp.b(0f)
            child.layoutParams = lp
            i++
          }
        }

        // For each flex line, gives the child at b() the start background and, when c() exceeds 1,
        // the child at b()+c()-1 the end one.
        flexLines.forEach {
          (d(it.b()) as AppCompatButton).setBackgroundResource(Drawables.bg_toggle_selector_start)
          if (it.c() > 1) {
            (d(it.b() + it.c() - 1) as AppCompatButton)
                .setBackgroundResource(Drawables.bg_toggle_selector_end)
          }
        }
      }
    })
  }

  /**
   * Reading builds a new array from each child's isSelected. Writing is ignored unless the array
   * length equals childCount. Every child must be an AppCompatButton.
   */
  var states: BooleanArray
    get() {
      val result = BooleanArray(childCount)
      children.forEachIndexed { i, view -> result[i] = (view as AppCompatButton).isSelected }
      return result
    }
    set(arr) {
      if (arr.size != childCount) return
      children.forEachIndexed { i, view -> (view as AppCompatButton).isSelected = arr[i] }
    }
}
