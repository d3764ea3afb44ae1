package com.almenia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Copies a Parcelable through a Parcel, so the caller can read a snapshot that later changes to
 * the original do not touch.
 */
public class ParcelHelper {

    /**
     * Returns a new object of the same class with the parceled fields of {@code source}, or null
     * for null.
     */
    public static Parcelable copy(Parcelable source) {
        if (source == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(source, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(source.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
