package app.logger.overlay

/**
 * Состояние UI overlay (высота/положение/выбранный тип/фильтр).
 */
class OverlayState(
    var height: Int = 0,
    var y: Int = 0,
    var selectedLogType: String = "",
    var isFilterActive: Boolean = false,
    var filterValue: String = "",
)
