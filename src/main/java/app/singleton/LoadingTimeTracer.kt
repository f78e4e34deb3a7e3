package app.singleton

class LoadingTimeTracer :
    TimeTracer {
    private var trace: Trace? = null
    override fun startTrace() {
        trace = TraceFactory.getInstance().createTrace("my_tcs_loading_time")
        // Safe call is redundant after the assignment above, but stop() below relies on trace
        // staying null until start.
        trace?.start()
    }

    override fun stopTrace() {
        trace?.stop()
    }
}
