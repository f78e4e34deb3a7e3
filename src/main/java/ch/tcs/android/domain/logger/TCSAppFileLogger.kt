/*
 * An empty FileProvider subclass that adds no behaviour of its own.
 */
package ch.tcs.android.domain.logger

import androidx.core.content.FileProvider

class TCSAppFileLogger : FileProvider()
