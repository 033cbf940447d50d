// Stand-in for Firebase App Indexing (not served): the metadata parcelable of a Thing, under the
// shrunk name the tree uses for it (a_2). It is read by the tree's app.indexing.ActionInfoCreator
// (its creator, kept in the tree) and written here in the same field order.
package com.google.firebase.appindexing.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SuppressWarnings("unchecked")
public final class a_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new app.indexing.ActionInfoCreator();

    private final boolean worksOffline;
    private final int score;
    private final String accountEmail;
    private final Bundle properties;
    private final Bundle extras;

    public a_2(boolean worksOffline, int score, String accountEmail, Bundle properties, Bundle extras) {
        this.worksOffline = worksOffline;
        this.score = score;
        this.accountEmail = accountEmail;
        this.properties = properties;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, worksOffline);
        SafeParcelWriter.writeInt(parcel, 2, score);
        SafeParcelWriter.writeString(parcel, 3, accountEmail, false);
        SafeParcelWriter.writeBundle(parcel, 4, properties, false);
        SafeParcelWriter.writeBundle(parcel, 5, extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
