package ch.tcs.android.traffic2020.model.local

/**
 * Filter entry with its type, category and enabled state.
 */
class FilterModel(val filterType: FilterType, var category: String, var isEnabled: Boolean)
