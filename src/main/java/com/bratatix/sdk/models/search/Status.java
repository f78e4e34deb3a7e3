/*
 * States of a running search, with lowercase names that Jackson reads and writes by name by
 * default.
 */
package com.bratatix.sdk.models.search;

public enum Status {
    pending, done, error
}
