/*
 * Pairs a load status with optional data and error. The error factory requires a Throwable, while
 * error and loading states can also carry data.
 */
package app.resource

data class Resource<out T>(
        val status: Status,
        val data: T?,
        val error: Throwable?
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(error: Throwable, data: T?): Resource<T> = Resource(Status.ERROR, data, error)
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
