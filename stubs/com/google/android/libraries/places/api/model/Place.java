/*
 * Stand-in for the Places SDK's place (com.google.android.libraries.places): the fields a place search hands back.
 * The served 6.x line lacks the Autocomplete widget the app starts, so the place model stands in with it.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class Place implements Parcelable {

    /**
     * The Places SDK's Field has many more values than these four, such as PHONE_NUMBER and
     * RATING.
     */
    public enum Field { ID, NAME, LAT_LNG, ADDRESS }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final String address;

    /**
     * The SDK's Place is abstract and is made through its builder, not a public constructor like
     * this one.
     */
    public Place(String id, String name, LatLng latLng, String address) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeParcelable(latLng, flags);
        out.writeString(address);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in.readString(), in.readString(), in.readParcelable(LatLng.class.getClassLoader()), in.readString());
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
