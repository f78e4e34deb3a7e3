/*
 * Combines three callback interfaces into one type for listeners that implement all of them.
 */
package ch.datatrans.payment;

interface CompositeListener extends
        ResultCallback2, ErrorCallback, BaseListener { }
