/*
 * A stateless Float adder for reductions, shared through INSTANCE because the private constructor
 * blocks other instances.
 */
package com.bratatix.sdk.booking;

import java.util.function.BinaryOperator;

public final class FloatSumOperator implements BinaryOperator<Float> {

    public static final FloatSumOperator INSTANCE = new FloatSumOperator();

    @Override
    public Float apply(final Float sum, final Float value) {
        // Unboxing throws NullPointerException if either argument is null.
        return sum + value;
    }


    private FloatSumOperator() {}
}
