/*
 * Rebuilds an IndexRequest from a SafeParcel, mirroring IndexRequest.writeToParcel. It reads field
 * headers until the end given by the object header and decodes ids 1, 2, 3, 5, 6, 7 and 8,
 * skipping id 4 and any unknown id. Fields that never appear stay null, and the type stays 0.
 */
package app.indexing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.appindexing.internal.Thing;

import ipc.IndexMetadata;

import safeparcel.SafeParcelReader;

public final class IndexRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new IndexRequest[size];
    }
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String[] aliases = null;
        String title = null;
        String description = null;
        IndexMetadata metadata = null;
        String[] names = null;
        Thing[] things = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    things = SafeParcelReader.createTypedArray(parcel, header, Thing.CREATOR);
                    break;
                case 3:
                    names = SafeParcelReader.createStringArray(parcel, header);
                    break;
                // Id 4 falls through to the skip along with unknown ids. Case order in a switch
                // does not affect matching, so cases 5 to 8 are still reached.
                case 4:
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 5:
                    aliases = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 6:
                    metadata = SafeParcelReader.createParcelable(parcel, header, IndexMetadata.CREATOR);
                    break;
                case 7:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Going through the constructor reapplies the type check, so a received unsupported type
        // such as 5 becomes 0.
        return new IndexRequest(type, things, names, aliases, metadata, title, description);
    }
}
