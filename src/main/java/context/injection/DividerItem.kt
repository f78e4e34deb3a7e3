/*
 * A single shared filter row, rendered as a separator between entries.
 */
package context.injection

object DividerItem : FilterItem()
