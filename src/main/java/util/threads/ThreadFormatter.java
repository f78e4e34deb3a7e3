/*
 * ObjectFormatter narrowed to Thread, adding no methods of its own.
 */
package util.threads;

import formatting.ObjectFormatter;

public interface ThreadFormatter extends ObjectFormatter<Thread> {
}
