/*
 * Holds one value as given; being Serializable, it can be serialized only when its data is
 * serializable too.
 */
package com.bratatix.sdk.utils.storage;

import java.io.Serializable;

/**
 * The wrapper that StorageManager writes for every stored value, so a stored null still reads back
 * as an entry.
 */
public class StorageEntry<T> implements Serializable {
    private final T data;

    public StorageEntry(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
