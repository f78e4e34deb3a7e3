/*
 * Shows a mixed list in which an AllBulletinsViewHolderModel entry becomes the play-all row and
 * every other entry a bulletin row. The host registers the two click handlers and sets the playing
 * flag. Rows read the handlers when tapped but read the flag only when bound, so a new flag value
 * shows once the play-all row is bound again.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.dalnonor.data.model.AllBulletinsViewHolderModel
import ch.valneza.dalnonor.data.model.Bulletins
import dalnonor.R

/**
 * The bulletins list: one row per bulletin (a tap opens it), and the row of the button that plays
 * all of them, or stops them while they play (playing mode).
 */
class BulletinAdapter(context: Context, private val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Read only in onBindViewHolder, so changing it alone does not relabel a row that is already
     * on screen.
     */
    private var playing = false
    private var onBulletinClick: ((Bulletins.Bulletin) -> Unit)? = null
    private var onPlayAllClick: (() -> Unit)? = null

    /**
     * Only stores the flag; the play-all row must be bound again, for example through
     * notifyItemChanged, before its label switches between stop and play-all.
     */
    fun setDebugMode(playing: Boolean) {
        this.playing = playing
    }

    fun setOnBulletinClickListener(listener: (Bulletins.Bulletin) -> Unit) {
        onBulletinClick = listener
    }

    /**
     * The handler is attached to the play-all row's button whatever its label says, so a tap calls
     * it both in and out of playing mode.
     */
    fun setOnRetryClickListener(listener: () -> Unit) {
        onPlayAllClick = listener
    }

    override fun getItemCount() = items.size

    /**
     * Only an AllBulletinsViewHolderModel entry gets the play-all layout; every other entry is
     * treated as a bulletin.
     */
    override fun getItemViewType(position: Int) = if (items[position] is AllBulletinsViewHolderModel) TYPE_ALL else TYPE_BULLETIN

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_ALL) R.layout.item_all_bulletins else R.layout.item_bulletin
        // A plain anonymous holder is enough because binding looks up the row's views with
        // findViewById on every bind.
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is Bulletins.Bulletin) {
            holder.itemView.findViewById<TextView>(R.id.bulletinTitle).text = item.title
            // The handler field is read at tap time, so a handler set after binding still applies;
            // while none is set, a tap does nothing.
            holder.itemView.setOnClickListener { onBulletinClick?.invoke(item) }
        } else {
            val button = holder.itemView.findViewById<TextView>(R.id.playAllButton)
            button.setText(if (playing) R.string.StopBulletins else R.string.AllBulletins)
            button.setOnClickListener { onPlayAllClick?.invoke() }
        }
    }

    private companion object {
        const val TYPE_BULLETIN = 0
        const val TYPE_ALL = 1
    }
}
