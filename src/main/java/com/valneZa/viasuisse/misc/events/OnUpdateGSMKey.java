/*
 * Empty event class that carries no data; only its type matters to a receiver.
 */
package com.valneZa.viasuisse.misc.events;

public class OnUpdateGSMKey {
}
