/*
 * Success state of a login, carrying the LoginInfo returned by the parking backend login call.
 */
package app.login

import ch.tcs.android.parking2020.data.network.response.LoginInfo

class LoggedIn(val result : LoginInfo) : LoginState()
