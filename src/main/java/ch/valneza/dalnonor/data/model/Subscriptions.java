/*
 * Response holder for the subscriptions call; groups is null until assigned.
 */
package ch.valneza.dalnonor.data.model;

import java.util.List;

/**
 * The push groups one device is subscribed to.
 */
public class Subscriptions {
    public List<Pushgroup> groups;
}
