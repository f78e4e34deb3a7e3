/*
 * Holds one cached value together with the time it was stored and the time after which Cache no
 * longer hands it out. The no-argument constructor and setters allow an entry to be created empty
 * and filled field by field.
 */
package com.bratatix.sdk.utils.cache;

import java.util.Date;

/**
 * An entry in the local cache.
 *
 */
public class CacheEntry<T> {

    private Date createdAt;
    private Date validUntil;
    private T data;

    public CacheEntry(){

    }

    public CacheEntry(Date createdAt, Date validUntil, T data)
    {
        this.createdAt=createdAt;
        this.validUntil=validUntil;
        this.data=data;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public T getData() {
        return data;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }
}
