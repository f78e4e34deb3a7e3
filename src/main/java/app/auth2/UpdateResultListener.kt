/*
 * Single callback that receives a boolean success flag.
 */
package app.auth2

interface UpdateResultListener {
    fun onResult(success: Boolean)
}
