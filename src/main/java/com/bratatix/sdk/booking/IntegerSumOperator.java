/*
 * A stateless Integer adder for reductions, shared through INSTANCE because the private
 * constructor blocks other instances.
 */
package com.bratatix.sdk.booking;

import java.util.function.BinaryOperator;

public final class IntegerSumOperator implements BinaryOperator<Integer> {

    public static final IntegerSumOperator INSTANCE = new IntegerSumOperator();

    @Override
    public Integer apply(final Integer sum, final Integer value) {
        // Int addition wraps on overflow, e.g. Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE, and
        // a null argument throws NullPointerException on unboxing.
        return sum + value;
    }


    private IntegerSumOperator() {}
}
