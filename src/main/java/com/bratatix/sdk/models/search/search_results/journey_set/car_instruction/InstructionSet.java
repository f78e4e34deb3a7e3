package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import el.IgnoreUnknownProps;

import java.io.Serializable;

/**
 * Holds the per-leg instructions. CarInstruction reads only legs[0].
 */
@IgnoreUnknownProps(ignoreUnknown = true)
class InstructionSet implements Serializable {

    private LegInstructions[] legs;

    public InstructionSet() {
        super();
    }

    public LegInstructions[] getLegs() {
        return legs;
    }

    public void setLegs(LegInstructions[] legs) {
        this.legs = legs;
    }
}
