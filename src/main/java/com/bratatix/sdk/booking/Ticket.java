/*
 * Holds one booked ticket: a barcode string, a time string, vehicle info, the from and to places
 * and a transport type, all with plain getters and setters and no checks. It is Serializable, so a
 * Ticket can be written with Java serialization only when its Place and TransportType values are
 * themselves serializable or null.
 */
package com.bratatix.sdk.booking;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.TransportType;

import java.io.Serializable;

public class Ticket implements Serializable {
    private String barcodeStr;
    private String time;
    private String vehicleInfo;
    /**
     * from and to must be serializable Place objects or null, or serializing a Ticket throws
     * NotSerializableException.
     */
    private Place from;
    private Place to;
    private TransportType transportType;

    public String getBarcodeStr() {
        return barcodeStr;
    }

    public Place getFrom() {
        return from;
    }

    public String getTime(){
        return time;
    }

    public Place getTo() {
        return to;
    }

    public TransportType getTransportType(){
        return transportType;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setBarcodeStr(String barcodeStr) {
        this.barcodeStr = barcodeStr;
    }

    public void setFrom(Place from) {
        this.from = from;
    }

    public void setTime(String time){
        this.time = time;
    }

    public void setTo(Place to) {
        this.to = to;
    }

    public void setTransportType(TransportType transportType){
        this.transportType = transportType;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }
}
