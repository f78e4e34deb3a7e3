/*
 * Map state holding an expansion flag that starts false and is read-only outside the class.
 */
package app.cars

class ExpandedState protected constructor() : MapStateBase() {

    var isExpanded = false
        private set
}
