package ch.datatrans.payment;

interface Resettable {

    /**
     * Resets the internal state of the object.
     */
    void reset();
}
