/*
 * Carries one point of interest's id, tags, name, address and rank across a Parcel, either on its
 * own or as an element of LocationModel.poiList. The int marker written first is checked on read
 * to return either null or a rebuilt instance.
 */
package com.daltavia.base.location.model

import android.os.Parcel
import android.os.Parcelable

class LocationPoi() : Parcelable {
    var id: String? = null
    var tags: String? = null
    var name: String? = null
    var addr: String? = null
    var rank: Double = 0.0


    override fun describeContents(): Int = 0

    /**
     * Writes the marker 1 followed by the fields, which createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        // The write order is id, tags, name, addr, rank; changing it without changing
        // createFromParcel makes the fields mismatch.
        parcel.writeString(id)
        parcel.writeString(tags)
        parcel.writeString(name)
        parcel.writeString(addr)
        parcel.writeDouble(rank)
    }

    override fun toString(): String {
        return "LocationPoi(id=$id,tags=$tags,name=$name,addr=$addr,rank=$rank)"
    }

    companion object CREATOR : Parcelable.Creator<LocationPoi> {
        /**
         * A leading 0 yields null; any other value yields a new LocationPoi with the fields read
         * back.
         */
        override fun createFromParcel(parcel: Parcel): LocationPoi? {
            // The marker is consumed here; when it is 1, which writeToParcel always writes, the
            // five fields follow in order.
            return if (parcel.readInt() == 0) {
                null
            } else {
                LocationPoi().apply {
                    id = parcel.readString()
                    tags = parcel.readString()
                    name = parcel.readString()
                    addr = parcel.readString()
                    rank = parcel.readDouble()
                }
            }
        }

        override fun newArray(size: Int): Array<LocationPoi?> {
            return arrayOfNulls(size)
        }
    }
}
