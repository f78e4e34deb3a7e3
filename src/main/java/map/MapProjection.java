/*
 * Gives access only to the visible region, which holds the on-screen bounds and corners.
 */
package map;

/**
 * The map's projection at one camera position.
 */
public abstract class MapProjection {
    public abstract MapVisibleRegion getVisibleRegion();
}
