/*
 * Lists the answers a DialogHost passes to its onChoice callback.
 */
package app.dialog3

enum class ModulesOrderChoice {
    USE_SUGGESTED,
    KEEP_EXISTING,
    SHOW_DEMO,
    GOT_IT
}
