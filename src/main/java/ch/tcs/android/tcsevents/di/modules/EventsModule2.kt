/*
 * Declares an empty class with no members or behavior.
 */
package ch.tcs.android.tcsevents.di.modules

class EventsModule2
