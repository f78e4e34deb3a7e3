/*
 * Placeholder row that only inflates a fixed layout for the parent without attaching it, and has
 * no binding or click handling.
 */
package tcs.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.tcs.R

class EmptyCardViewHolder(
        context: Context,
        parent: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_empty_card, parent, false))
