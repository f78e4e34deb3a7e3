package app.core;

/**
 * Class which holds an enum object.
 */
public abstract class EnumHolder {
    /**
     * The enum is fixed at construction and has no setter, so a holder keeps the same value for
     * its lifetime.
     */
    protected EnumHolder(Enum enumValue){
        this.enumValue = enumValue;
    }

    private Enum enumValue;

    public Enum getEnum(){
        return enumValue;
    }
}
