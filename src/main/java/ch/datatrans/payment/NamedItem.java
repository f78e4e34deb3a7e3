/*
 * Base class holding a name fixed at construction, read through getName.
 */
package ch.datatrans.payment;

abstract class NamedItem {
    private String name;

    NamedItem(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
