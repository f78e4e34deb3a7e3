/*
 * Callbacks a listener receives when the application resumes or pauses.
 */
package lifecycle

interface ApplicationLifecycleListener {

    fun onApplicationResume()
    fun onApplicationPause()
}
