/*
 * Holds a nullable view reference; getView returns null before setView or after clearView, so
 * subclasses must null-check it.
 */
package app.mvp

abstract class BasePresenter<T>
{
    private var view: T? = null

    open fun setView(view: T?)
    {
        this.view = view
    }

    open fun clearView()
    {
        view = null
    }

    protected fun getView(): T?
    {
        return view
    }

    open fun onDestroy()
    {
    }

}
