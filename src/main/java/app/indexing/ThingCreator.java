/*
 * Rebuilds a Thing from a SafeParcel. After validating the object header it reads field headers
 * until the object's end. It takes a bundle from id 1, a nested a_2 from id 2 through a_2.CREATOR,
 * strings from ids 3 and 4, and an int version from id 1000. Other ids are skipped, and missing
 * fields stay null or 0.
 */
package app.indexing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.appindexing.internal.Thing;
import com.google.firebase.appindexing.internal.a_2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThingCreator implements Parcelable.Creator {
    
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        a_2 info = null;
        String text = null;
        String secondText = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    info = SafeParcelReader.createParcelable(parcel, header, a_2.CREATOR);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Id 1000 has no case label of its own, so the default branch checks for it
                    // before skipping.
                    if (SafeParcelReader.getFieldId(header) != 1000) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                    } else {
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes version first, unlike the order of the field ids.
        return new Thing(version, bundle, info, text, secondText);
    }
    
    public final Object[] newArray(int size) {
        return new Thing[size];
    }
}
