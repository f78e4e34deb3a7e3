/*
 * One driving step bound from JSON: text and spoken instruction, length, time, an integer type
 * code and a span of shape indices. accumulatedLength is not expected in the JSON;
 * CarInstruction.setAccumulatedLength fills it with the running distance up to and including this
 * step.
 */
package com.bratatix.sdk.models.search.search_results.journey_set.car_instruction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Maneuver implements Serializable {

    /**
     * Boxed while the getter returns float, so getAccumulatedLength throws NullPointerException
     * until a value has been set.
     */
    private Float accumulatedLength;

    /**
     * Boxed so missing indices stay null; both indices are read from the snake_case keys named on
     * their setters.
     */
    private Long beginShapeIndex;

    private Long endShapeIndex;

    private String instruction;

    private float length;

    private long time;

    private int type;

    private String verbal;

    public Maneuver() {
    }

    public float getAccumulatedLength() {
        return accumulatedLength;
    }

    public Long getBeginShapeIndex() {
        return beginShapeIndex;
    }

    public Long getEndShapeIndex() {
        return endShapeIndex;
    }

    public String getInstruction() {
        return instruction;
    }

    public float getLength() {
        return length;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getVerbal() {
        return verbal;
    }

    /**
     * Called by CarInstruction.setAccumulatedLength with the sum of this and every earlier
     * maneuver's length.
     */
    public void setAccumulatedLength(float accumulatedLength) {
        this.accumulatedLength = accumulatedLength;
    }

    @JsonProperty("begin_shape_index")
    public void setBeginShapeIndex(Long beginShapeIndex) {
        this.beginShapeIndex = beginShapeIndex;
    }

    @JsonProperty("end_shape_index")
    public void setEndShapeIndex(Long endShapeIndex) {
        this.endShapeIndex = endShapeIndex;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerbal(String verbal) {
        this.verbal = verbal;
    }
}
