/*
 * Single-method callback that receives a PushModule when a result is delivered.
 */
package app.callback

import app.push3.PushModule

interface ResultCallback {

    fun onResult(pushModule: PushModule)

}
