/*
 * Chainable builder contract that sets a cluster icon and a title.
 */
package map.camera

abstract class StyleBuilder {
    abstract fun setIcon(icon: ClusterIcon): StyleBuilder
    abstract fun setTitle(title: String): StyleBuilder

}
