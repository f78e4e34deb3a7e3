package app.core;

/**
 * Class which holds an enum object.
 */
public abstract class EnumHolder<E extends Enum<E>> {
    /**
     * The enum is fixed at construction and has no setter, so a holder keeps the same value for
     * its lifetime.
     */
    protected EnumHolder(E enumValue){
        this.enumValue = enumValue;
    }

    private E enumValue;

    public E getEnum(){
        return enumValue;
    }
}
