/*
 * Carries a location's address parts, coordinates and nearby POI list across a Parcel.
 * writeToParcel and createFromParcel must keep the same field order. A leading int marker decides
 * whether a model is rebuilt or null is returned.
 */
package com.daltavia.base.location.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
class LocationModel() : Parcelable {
    var province: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var country: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var poiList: List<LocationPoi>? = emptyList()

    override fun describeContents(): Int = 0

    /**
     * Writes the marker 1 followed by all fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        // The write order here must match the reads in createFromParcel, or values shift into the
        // wrong fields.
        parcel.writeString(province)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(street)
        // Each LocationPoi in the list goes through its own writeToParcel, so each one carries its
        // own leading marker.
        parcel.writeList(poiList)
    }

    override fun toString(): String {
        return "LocationModel(province=$province,latitude=$latitude,longitude=$longitude,country=$country,city=$city,district=$district,street=$street,poiList=$poiList)"
    }

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        /**
         * A leading 0 yields null; any other value yields a new instance with the written fields.
         */
        override fun createFromParcel(parcel: Parcel): LocationModel? {
            return if (parcel.readInt() == 0) {
                null
            } else {
                LocationModel().apply {
                    province = parcel.readString()
                    latitude = parcel.readDouble()
                    longitude = parcel.readDouble()
                    country = parcel.readString()
                    city = parcel.readString()
                    district = parcel.readString()
                    street = parcel.readString()
                    val pois = ArrayList<LocationPoi>()
                    // LocationPoi's class loader lets readList find the LocationPoi creator; after
                    // this, poiList is always a non-null list.
                    parcel.readList(pois, LocationPoi::class.java.classLoader)
                    poiList = pois
                }
            }
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }

    }
}
