/*
 * Describes a type by its Class, its parent descriptor and its child modules.
 */
package app.routing;

import app.components.ComponentModule;

public interface Descriptor {

    ComponentModule[] getChildren();

    Class<?> getType();

    Descriptor getParent();

}
