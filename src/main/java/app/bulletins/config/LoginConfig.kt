/*
 * Holds fixed login settings in a single object: a private preference key, private registration
 * and password-recovery URL templates for a production host and a UAT host, public integer codes
 * running from 0 to 12, and a module name.
 */
package app.bulletins.config

object LoginConfig {

    private val loginRegistrationKey = "LOGIN_IS_REGISTRATION_KEY"

    /**
     * Each URL template has one %s placeholder for the path segment that comes before /ecare, so
     * it must be formatted before use.
     */
    private val registrationUrl = "https://www.club.example/%s/ecare/login/registration-app.php"
    private val registrationUatUrl = "https://uatweb1.club.example/%s/ecare/login/registration-app.php"
    private val passwordForgottenUrl = "https://www.club.example/%s/ecare/login/password-forgotten-app.php"
    private val passwordForgottenUatUrl = "https://uatweb1.club.example/%s/ecare/login/password-forgotten-app.php"

    val codeNone = 0
    val codeOne = 1
    val codeTwo = 2
    val codeThree = 3
    val codeFour = 4
    val codeFive = 5
    val codeSix = 6
    val codeSeven = 7
    val codeEight = 8
    val codeNine = 9
    val codeTen = 10
    val codeEleven = 11
    val codeTwelve = 12
    val maintCsModuleName = "maintcsmodule"
}
