package app.logger.overlay

import android.os.Bundle

abstract class OverlayLogger {
    /**
     * Передаёт событие в [LoggerHub] с типом этого логгера.
     */
    fun logEvent(eventName: String, bundle: Bundle) {
        // The title is passed as the type, so it must match a registered logger's title or addLog
        // fails.
        LoggerHub.getInstance().log(eventName, bundle, title)
    }

    /**
     * Уникальный тип логов (категория в overlay).
     */
    abstract val title: String
}
