/*
 * Carries one int status code across process boundaries as a SafeParcel, with the code in field 1;
 * ActionStatusCreator reads it back. Three shared instances cover codes 1, 2 and 3, but any int
 * can be wrapped.
 */
package app.indexing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Result status of an action.
 */
public final class ActionStatus extends AbstractSafeParcelable {
    
    public static final ActionStatus TYPE_1 = new ActionStatus(1);
    
    public static final ActionStatus TYPE_2 = new ActionStatus(2);
    
    public static final ActionStatus TYPE_3 = new ActionStatus(3);
    
    public static final Parcelable.Creator<ActionStatus> CREATOR = new ActionStatusCreator();
    
    /**
     * Status code.
     */
    public final int type;
    
    public ActionStatus(int StatusCode) {
        this.type = StatusCode;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start is kept so finishObjectHeader can close the object that the reader
        // later validates.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.type);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
