package app.logger.overlay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import ch.valneza.loggeroverlay.internal.LoggerOverlayView
import java.lang.ref.WeakReference
import resources.LayoutIds
import resources.ViewIds

/**
 * Основной менеджер overlay-логгера.
 *
 * Отвечает за:
 * - хранение логов по типам;
 * - выбор текущей вкладки;
 * - применение текстового фильтра;
 * - регистрацию активити и вставку overlay в их контент;
 * - обновление текущего UI.
 */
class LoggerOverlayManager {

    /** Контекст, переданный при инициализации. */
    private lateinit var context: Context

    /** Параметры отображения overlay. */
    private lateinit var mOptions: OverlayOptions

    /** Признак того, что lifecycle callbacks уже зарегистрированы. */
    private var isRegistered = false

    /** Ссылка на текущую активити, куда можно вставлять overlay. */
    private var currentActivity: WeakReference<Activity>? = null

    /** WeakReference на текущий view overlay. */
    private var overlayView: WeakReference<LoggerOverlayView>? = null

    /**
     * Логи по каждому [OverlayLogger.title].
     */
    private val logsByType: MutableMap<String, MutableList<String>> = HashMap()

    /**
     * Последний отфильтрованный лог по каждому типу.
     */
    private val lastFilteredByType: MutableMap<String, String> = HashMap()

    /**
     * Логи после применения текстового фильтра.
     * Если фильтр пустой, UI использует полный список.
     */
    private val filteredLogsByType: MutableMap<String, MutableList<String>> = HashMap()

    /** Значение текстового фильтра. */
    private var filterText: String = ""

    /** Последний лог по каждому типу без учёта фильтра. */
    private val lastLogByType: MutableMap<String, String> = HashMap()

    /** Текущий выбранный тип логов. */
    private var selectedType: String = ""

    /** Набор активити, в которые уже добавлен overlay. */
    private val activities: MutableSet<WeakReference<Activity>> = LinkedHashSet<WeakReference<Activity>>()

    /** Общее состояние overlay, передаваемое в view. */
    private var overlayState: OverlayState = OverlayState()

    /** Набор зарегистрированных логгеров. */
    private val loggers: MutableSet<OverlayLogger> = LinkedHashSet<OverlayLogger>()

    /** Callback-и lifecycle, которые следят за появлением/уничтожением активити. */
    private val lifecycleCallbacks: LifecycleCallbacks = LifecycleCallbacks()

    /** Снимает overlay со всех активити и очищает внутренние ссылки. */
    fun destroy() {
        // The set is cleared right after this loop, so removal is posted per activity rather than
        // done through unregisterActivity.
        for (activity in activities) {
            val current = activity.get() ?: continue
            scheduleRemoveOverlay(current)
        }

        activities.clear()

        // A context passed to init must already be stored here; calling destroy before init throws
        // because the lateinit context is unset.
        val application = context.applicationContext as Application
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)

        overlayView = null
        isRegistered = false
    }

    /**
     * Инициализирует менеджер, сохраняет options и регистрирует lifecycle callbacks
     * для автоматического появления overlay в activity.
     */
    fun init(context: Context, mOptions: OverlayOptions) {
        val application = context.applicationContext as Application

        // Only the first init stores context and options; later calls keep the original values and
        // only retry attaching to the current activity.
        if (!isRegistered) {
            isRegistered = true
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            this.context = context
            this.mOptions = mOptions
        }

        val currentActivity = currentActivity?.get()
        if (currentActivity != null) {
            attachToActivity(currentActivity)
        }
    }

    /** Регистрирует новый логгер и создаёт списки логов для его title. */
    fun registerLogger(loggerOverlay: OverlayLogger) {
        val title = loggerOverlay.title

        // Titles are the map keys for all log lists, so a second logger with the same title would
        // share and overwrite its lists; it is rejected instead.
        if (loggers.any { it.title == title }) {
            throw IllegalStateException("logger with title = $title already registered")
        }

        if (!loggers.contains(loggerOverlay)) {
            loggers.add(loggerOverlay)

            val key = loggerOverlay.title

            logsByType[key] = ArrayList()
            filteredLogsByType[key] = ArrayList()
            lastLogByType[key] = ""
            lastFilteredByType[key] = ""

            // Если это первый логгер, делаем его активным по умолчанию.
            if (loggers.size == 1) {
                selectedType = title
            }

            // Attaching needs at least one logger, so an activity started before the first
            // registration gets its overlay here.
            val currentActivity = currentActivity?.get()
            if (currentActivity != null) {
                attachToActivity(currentActivity)
            }
        }
    }

    /**
     * Добавляет лог в указанный тип на main thread.
     *
     * Дополнительно применяет фильтр, обновляет последнее состояние и инициирует
     * обновление UI, если это текущая вкладка.
     */
    fun addLog(text: String, type: String) {
        Handler(Looper.getMainLooper()).post {
            // Throws if no logger with this title was registered, because the lists exist only
            // after registerLogger.
            val logs = logsByType[type]!!
            logs.add(text)
            lastLogByType[type] = text

            // With an empty filter the filtered lists are not kept up to date;
            // selectLastMatchingLog rebuilds them when a filter is set.
            if (filterText.isNotEmpty() && text.startsWith(filterText)) {
                filteredLogsByType[type]?.add(text)
                lastFilteredByType[type] = text
            }

            if (selectedType == type) {
                postRefresh()
            }
        }
    }

    /** Очищает все типы логов на main thread и обновляет UI. */
    fun clearAllLogs() {
        Handler(Looper.getMainLooper()).post {
            // Filtered lists and their last entries are cleared too, so an active filter
            // shows no old matching logs.
            for ((_, logs) in logsByType) {
                logs.clear()
            }

            for ((_, logs) in filteredLogsByType) {
                logs.clear()
            }

            for (entry in lastFilteredByType.entries) {
                entry.setValue("")
            }

            for (entry in lastLogByType.entries) {
                entry.setValue("")
            }

            postRefresh()
        }
    }

    /**
     * Lifecycle-слушатель, который вешает overlay при старте активити
     * и снимает его при уничтожении активити.
     */
    private inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // Kept so init or registerLogger called later can attach to the activity that is
            // already visible.
            currentActivity = WeakReference<Activity>(activity)
            attachToActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            unregisterActivity(activity)
        }

        // Остальные методы ActivityLifecycleCallbacks не используются.
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    }
    /**
     * Планирует удаление overlay на main thread.
     */
    private fun scheduleRemoveOverlay(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            removeOverlayView(activity, this)
        }
    }

    /**
     * Убирает overlay из контента активити и сбрасывает его filter callback.
     */
    private fun removeOverlayView(activity: Activity, manager: LoggerOverlayManager) {
        val v = activity.window.decorView.findViewById<View>(ViewIds.alvi_logger_overlay)
        // Returns early when the overlay is absent or is not a LoggerOverlayView, so nothing is
        // cleared twice.
        val overlay = v?.let { manager.detachFromParent(it) } as? LoggerOverlayView ?: return

        overlay.filterCallback = null
    }

    /**
     * Убирает view из его текущего родителя, если это ViewGroup и view в нём найден.
     */
    private fun detachFromParent(view: View): View {
        val parent = view.parent as? ViewGroup ?: return view

        val hasChild = hasChildView(parent, view)
        val index = parent.indexOfChild(view)
        // Removal happens only when the parent really holds the view; otherwise the view is
        // returned unchanged.
        if (hasChild && index >= 0 && index < parent.childCount) {
            parent.removeView(view)
        }

        return view
    }

    /**
     * Проверяет, является ли child дочерним view для viewGroup.
     * @param viewGroup потенциальный родитель
     * @param child искомое дочернее view
     * @return true, если child находится внутри viewGroup
     */
    private fun hasChildView(viewGroup: ViewGroup, child: View): Boolean {
        val index = viewGroup.indexOfChild(child)
        return index != -1
    }

    /**
     * Планирует вставку overlay в контент активити на main thread.
     */
    private fun scheduleAddOverlay(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            addOverlayView(activity, this)
        }
    }

    /**
     * Добавляет overlay в контент активити, если его там ещё нет,
     * и подключает его к менеджеру.
     */
    private fun addOverlayView(activity: Activity, manager: LoggerOverlayManager) {
        val decorView = activity.window.decorView
        val overlayId = ViewIds.alvi_logger_overlay

        var found = decorView.findViewById<View>(overlayId)

        // The decor view may already hold an overlay, for example after the activity was attached
        // again, so a second one is not added.
        if (found == null) {
            // Если overlay не найден, создаём его из layout и добавляем в контент активити.
            val inflater = activity.layoutInflater
            val template = inflater.inflate(
                LayoutIds.logger_overlay,
                null
            ).findViewById<View>(overlayId)

            // The inflated view has the layout root as parent, so it is detached first;
            // addContentView fails for a view that already has a parent.
            found = manager.detachFromParent(template)
            activity.addContentView(found, (found as LoggerOverlayView).initialLayoutParams)
        }

        // Если это наш custom overlay view, подписываемся и кэшируем.
        val screen = found as? LoggerOverlayView
        val loggersList = manager.loggers.toList()

        // Установка списка логгеров и callback для смены вкладки.
        screen?.setLoggers(loggersList) { logger ->
            manager.selectedType = logger
            manager.selectLastMatchingLog()
            manager.postRefresh()
        }

        // Обновление UI после размещения view.
        screen?.post {
            // The refresh is posted from the view's own queue so it runs after the view is laid
            // out.
            requestRefresh(manager)
        }

        // Фильтрация текста.
        screen?.filterCallback = { text ->
            manager.filterText = text
            manager.selectLastMatchingLog()
            manager.postRefresh()
        }

        // Сохранение view и передача ему общего состояния.
        screen?.let { manager.overlayView = WeakReference(it) }
        // All activities receive the same state object, so height, position and filter carry over
        // between screens.
        screen?.overlaySharedState = manager.overlayState

        // Обновление overlay.
        manager.postRefresh()
    }

    private fun requestRefresh(manager: LoggerOverlayManager) {
        manager.postRefresh()
    }

    /**
     * Пересобирает отфильтрованный список для текущего типа
     * и запоминает последний подходящий под фильтр лог.
     */
    private fun selectLastMatchingLog() {
        val rawLogs = logsByType[selectedType] ?: return
        val filtered = filteredLogsByType[selectedType] ?: return

        filtered.clear()
        lastFilteredByType[selectedType] = ""

        for (log in rawLogs) {
            // Matching is a prefix test, the same one addLog uses, so rebuilt and incrementally
            // added lists agree.
            if (log.startsWith(filterText)) filtered.add(log)
        }

        if (filtered.isNotEmpty()) {
            lastFilteredByType[selectedType] = filtered[filtered.size - 1]
        }
    }

    /**
     * Условие включения overlay-логгера: оба флага [LoggerHub] должны быть включены.
     */
    private fun isLoggingEnabled(): Boolean {
        val hub = LoggerHub.getInstance()
        return hub.isEnabled && hub.isOverlayEnabled
    }

    private fun attachToActivity(activity: Activity) {
        if (!isLoggingEnabled()) return
        if (loggers.isEmpty()) return

        // WeakReference has no value equality, so this add normally succeeds even for an activity
        // that is already in the set.
        if (!activities.add(WeakReference(activity))) return

        scheduleAddOverlay(activity)
    }

    private fun unregisterActivity(activity: Activity) {
        if (!isLoggingEnabled()) return
        val iterator = activities.iterator()
        var entry: WeakReference<Activity>? = null
        var weak: WeakReference<Activity>

        while (iterator.hasNext()) {
            weak = iterator.next()
            // Matching is done by the referenced activity, because a new WeakReference never
            // equals the stored one.
            if (activity == weak.get()) {
                entry = weak
                break
            }
        }

        if (entry != null && activities.remove(entry)) {
            // Если activity была зарегистрирована, снимаем с неё overlay.
            scheduleRemoveOverlay(activity)
        }
    }

    /** Планирует обновление overlay на main thread. */
    private fun postRefresh() {
        Handler(Looper.getMainLooper()).post {
            updateOverlay()
        }
    }

    /**
     * Обновляет текущее состояние overlay на UI.
     * Использует полный или отфильтрованный список логов и соответствующий последний лог.
     */
    private fun updateOverlay() {
        val view = overlayView?.get()

        // An empty filter means the full list and its last log are shown; otherwise the filtered
        // list and its last match are shown.
        if (filterText.isEmpty()) {
            val list = logsByType[selectedType] ?: emptyList<String>()
            view?.showLogs(list, lastLogByType[selectedType] ?: "", mOptions)
            return
        }

        val filteredList = filteredLogsByType[selectedType] ?: emptyList<String>()
        view?.showLogs(filteredList, lastFilteredByType[selectedType] ?: "", mOptions)
    }
}
