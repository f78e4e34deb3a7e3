/*
 * Maps a Class to its Descriptor through the single forType method.
 */
package app.routing;

public interface DescriptorFactory {

    Descriptor forType(Class<?> type);

}
