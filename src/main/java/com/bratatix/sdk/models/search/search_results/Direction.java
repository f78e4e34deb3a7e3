/*
 * Which leg of a round trip a result belongs to: outbound or inbound.
 */
package com.bratatix.sdk.models.search.search_results;

public enum Direction {
    outbound, inbound
}
