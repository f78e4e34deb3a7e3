/*
 * These classes have no members and no state, so only their types carry meaning. A new screen
 * needs a new class here.
 */
package fragmentmodule

/*
 * Keys of the traffic activity's fragment scopes; each scope is made from one of these.
 */

class ChartModule

class SheetModule

class CarAudioModule

class AudioModule

class PushDialogOptionsModule

class PushCategoryModule

class WebcamDialogModule

class PushDialogModule

class PushSettingsModule

class MainFragmentModule

class SettingsMainModule
