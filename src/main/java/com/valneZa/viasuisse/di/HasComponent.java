/*
 * Marks a class that exposes a dependency component of type T.
 */
package com.valneZa.viasuisse.di;

public interface HasComponent<T> {
    T getComponent();
}
