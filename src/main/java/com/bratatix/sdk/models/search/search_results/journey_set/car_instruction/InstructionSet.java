/*
 * Package-private wrapper around the array of LegInstructions; CarInstruction only ever reads
 * index 0.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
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
