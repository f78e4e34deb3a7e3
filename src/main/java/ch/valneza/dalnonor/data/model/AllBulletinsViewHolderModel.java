package ch.valneza.dalnonor.data.model;

/**
 * The last row of the bulletins card: the button that plays all bulletins one after the other.
 */
public class AllBulletinsViewHolderModel {
}
