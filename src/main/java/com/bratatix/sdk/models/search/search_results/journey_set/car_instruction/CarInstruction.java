/*
 * Holds turn-by-turn car instructions and derives running distances from them. Only the first leg
 * of the instruction set is used: getManeuvers and getShape both read legs[0].
 * setAccumulatedLength must run after the instruction set is bound; it writes a running total into
 * every maneuver and keeps the final sum here.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarInstruction implements Serializable {

    private float accumulatedLength;

    private InstructionSet instructionSet;

    /**
     * This Status is the search package's type, not the car_instruction Status enum used by
     * CarRoute.
     */
    private com.bratatix.sdk.models.search.Status status;

    public CarInstruction() {
        super();
    }

    /**
     * Running sum over the first leg's maneuvers. Example: lengths 2.0, 3.5 and 1.0 give the
     * maneuvers 2.0, 5.5 and 6.5, and this field ends at 6.5. With no instruction set, no legs or
     * a null maneuver list it throws; an empty list leaves the field at 0.
     */
    public void setAccumulatedLength() {

        accumulatedLength = 0f;
        for(Maneuver maneuver : getManeuvers()) {
            accumulatedLength += maneuver.getLength();
            maneuver.setAccumulatedLength(accumulatedLength);
        }
    }

    public float getAccumulatedLength() {
        return accumulatedLength;
    }

    public InstructionSet getInstructionSet() {
        return instructionSet;
    }

    /**
     * Throws NullPointerException or ArrayIndexOutOfBoundsException when the instruction set, its
     * legs, or a first leg is missing.
     */
    public List<Maneuver> getManeuvers() {
        // maneuvers of the first leg
        return getInstructionSet().getLegs()[0].getManeuvers();
    }

    public String getShape() {
        return getInstructionSet().getLegs()[0].getShape();
    }

    public com.bratatix.sdk.models.search.Status getStatus() {
        return status;
    }

    public void setInstructionSet(InstructionSet instructionSet) {
        this.instructionSet = instructionSet;
    }

    public void setStatus(com.bratatix.sdk.models.search.Status status) {
        this.status = status;
    }
}
