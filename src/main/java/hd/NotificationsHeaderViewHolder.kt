/*
 * A header row inflated from a fixed layout into the parent without attaching to it; it has no
 * binding logic.
 */
package hd

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.tcs.R

class NotificationsHeaderViewHolder(context: Context,
                                    parent: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_settings_notifications_header, parent, false))
