package main

import androidx.lifecycle.ViewModel
import app.zaltevel.ZaltevelManager
import menu.MainMenuView

/**
 * View model of the traffic settings menu, made with the read-aloud manager and the navigator.
 */
class MenuViewModel(
    private val zaltevelManager: ZaltevelManager,
    private val navigator: MainMenuView,
) : ViewModel()
