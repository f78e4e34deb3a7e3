/*
 * Filter row holding only the heading text to display.
 */
package context.injection

class TitleItem(val text: String) : FilterItem()
