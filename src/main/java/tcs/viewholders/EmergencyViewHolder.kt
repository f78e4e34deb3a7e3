/*
 * Row inflated from a fixed layout whose whole item view forwards taps to a callback that
 * setClickAction can change or clear at any time; a null callback makes taps do nothing.
 */
package tcs.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.tcs.R

class EmergencyViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder(
    LayoutInflater.from(context).inflate(R.layout.row_emergency, parent, false)
) {

    private var clickAction: (() -> Unit)? = null

    init {
        itemView.setOnClickListener {
            clickAction?.invoke()
        }
    }

    fun setClickAction(onClickAction: (() -> Unit)?) {
        this.clickAction = onClickAction
    }

}
