/*
 * Innermost fault detail of a login error; both fields are nullable and keep their JSON names.
 */
package ch.tcs.android.tcsframework.domain.model.login.error

data class PortfolioAccountUserTypeError(val faultcode: String?, val faultstring: String?)
