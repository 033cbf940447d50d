/*
 * Rebuilds an a_2 from a SafeParcel. It validates the object header to learn where the object
 * ends, then reads field headers up to that position. Ids 1 to 5 are decoded as a boolean, an int,
 * a string and two bundles. Unknown ids are skipped, and fields that never appear keep false, 0 or
 * null.
 */
package app.indexing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.appindexing.internal.a_2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionInfoCreator implements Parcelable.Creator {
    
    public final Object createFromParcel(Parcel parcel) {
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        int number = 0;
        Bundle bundle = null;
        Bundle bundle2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value, so the last occurrence wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    bundle2 = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the end reported by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new a_2(flag, number, text, bundle, bundle2);
    }
    
    public final Object[] newArray(int size) {
        return new a_2[size];
    }
}
