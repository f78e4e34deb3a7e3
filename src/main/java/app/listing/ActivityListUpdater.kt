/*
 * A RecyclerView adapter over a replaceable list. Every row is inflated from one layout, and
 * subclasses fill it in convert. The holder class is found by reflection from the subclass's own
 * type arguments, so a subclass must name a concrete ListViewHolder type in its supertype
 * declaration. Otherwise a plain ListViewHolder is built.
 */
package app.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are inflated from one layout and filled by convert; setItems replaces the rows.
 */
abstract class ActivityListUpdater<T, VH : ListViewHolder>(private val layoutResId: Int, data: List<T>) :
    RecyclerView.Adapter<VH>() {

    /**
     * Set on the first onCreateViewHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context
    private var items: List<T> = data

    protected abstract fun convert(helper: VH, item: T)

    fun setItems(items: List<T>) {
        this.items = items
        // Rebinds every row, with no item animations or diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        mContext = parent.context
        return createHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    private fun createHolder(view: View): VH {
        // Walks up from the runtime class, so a type argument declared on any ancestor is also
        // found.
        var cls: Class<*>? = javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    // The first type argument that is a ListViewHolder class is used. Example: for
                    // Foo : ActivityListUpdater<Item, Foo.Holder>, Item is skipped and Holder is
                    // picked. A type variable is not a Class and is skipped.
                    if (arg is Class<*> && ListViewHolder::class.java.isAssignableFrom(arg)) {
                        val outer = arg.declaringClass
                        // A non-static member class whose outer class this adapter is an instance
                        // of gets an inner constructor, with the outer instance as its first
                        // parameter.
                        val inner = arg.isMemberClass && !Modifier.isStatic(arg.modifiers) && outer != null && outer.isInstance(this)
                        val ctor = if (inner) arg.getDeclaredConstructor(outer, View::class.java) else arg.getDeclaredConstructor(View::class.java)
                        // Lets private or otherwise inaccessible holder constructors be called.
                        ctor.isAccessible = true
                        return (if (inner) ctor.newInstance(this, view) else ctor.newInstance(view)) as VH
                    }
                }
            }
            cls = cls.superclass
        }
        // Reached when no concrete holder type is found in the hierarchy.
        return ListViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, items[position])
    }
}
