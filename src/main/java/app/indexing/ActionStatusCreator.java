/*
 * Reads an ActionStatus back from a SafeParcel, taking the int in field 1 and skipping every other
 * field id.
 */
package app.indexing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionStatusCreator implements Parcelable.Creator {
    
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 if field 1 is absent, which matches none of the predefined ActionStatus
        // constants; if field 1 repeats, the last value wins.
        int status = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                status = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActionStatus(status);
    }
    
    public final Object[] newArray(int size) {
        return new ActionStatus[size];
    }
}
