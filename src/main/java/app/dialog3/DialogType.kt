/*
 * Names the two dialogs a DialogHost's showDialog can show.
 */
package app.dialog3

enum class DialogType {
    ORDER_CHOICE_DIALOG,
    ORDER_HINT_DIALOG
}
