/*
 * Abstract serializable holder for one booked segment's display data: origin, destination, time,
 * transport type, vehicle info and barcode, plus the SegmentBooking they came from. Subclass
 * constructors fill the fields from a provider-specific offer, and the getters and setters expose
 * them unchanged.
 */
package com.bratatix.sdk.booking.ticket;

import com.bratatix.sdk.models.booking.SegmentBooking;
import com.bratatix.sdk.models.search.search_results.TransportType;

import java.io.Serializable;

public abstract class SegmentTicket
    implements Serializable
{

    /**
     * Protected so subclass constructors can assign the fields directly.
     */
    protected String barcodeStr;
    protected String from;
    /**
     * Serialized along with the ticket, so writing a ticket throws NotSerializableException if the
     * referenced booking's class is not Serializable.
     */
    protected SegmentBooking segmentBooking;
    protected String time;
    protected String to;
    protected TransportType transportType;
    protected String vehicleInfo;

    /**
     * Leaves all fields null; a subclass or the setters must fill them.
     */
    public SegmentTicket()
    {
    }

    public SegmentTicket(SegmentBooking segmentBooking)
    {
        this.segmentBooking = segmentBooking;
    }

    public String getBarcodeStr()
    {
        return barcodeStr;
    }

    public String getFrom()
    {
        return from;
    }

    public SegmentBooking getSegmentBooking()
    {
        return segmentBooking;
    }

    public String getTime()
    {
        return time;
    }

    public String getTo()
    {
        return to;
    }

    public TransportType getTransportType()
    {
        return transportType;
    }

    public String getVehicleInfo()
    {
        return vehicleInfo;
    }

    public void setBarcodeStr(String barcodeStr)
    {
        this.barcodeStr = barcodeStr;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public void setSegmentBooking(SegmentBooking segmentBooking)
    {
        this.segmentBooking = segmentBooking;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setTo(String to)
    {
        this.to = to;
    }

    public void setTransportType(TransportType transportType)
    {
        this.transportType = transportType;
    }

    public void setVehicleInfo(String vehicleInfo)
    {
        this.vehicleInfo = vehicleInfo;
    }
}
