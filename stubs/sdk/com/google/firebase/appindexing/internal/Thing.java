// Stand-in for Firebase App Indexing (not served): its internal Thing, the parcelable an indexing
// request carries. It is read by the tree's app.indexing.ThingCreator (the SDK's creator for it,
// kept in the tree) and written here in the same field order.
package com.google.firebase.appindexing.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SuppressWarnings("unchecked")
public final class Thing extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Thing> CREATOR = new app.indexing.ThingCreator();

    private final int version;
    private final Bundle properties;
    private final a_2 metadata;
    private final String id;
    private final String type;

    public Thing(int version, Bundle properties, a_2 metadata, String id, String type) {
        this.version = version;
        this.properties = properties;
        this.metadata = metadata;
        this.id = id;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, properties, false);
        SafeParcelWriter.writeParcelable(parcel, 2, metadata, flags, false);
        SafeParcelWriter.writeString(parcel, 3, id, false);
        SafeParcelWriter.writeString(parcel, 4, type, false);
        SafeParcelWriter.writeInt(parcel, 1000, version);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
