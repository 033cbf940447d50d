/*
 * Holds one request for the indexing service as a SafeParcel: an int type, arrays of Thing
 * objects, names and aliases, optional metadata, a title and a description. The constructor
 * normalizes the type, and two factories build the common shapes. writeToParcel writes fields 1,
 * 2, 3, 5, 6, 7 and 8 and never writes id 4. IndexRequestCreator reads the same ids back through
 * the same constructor.
 */
package app.indexing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.appindexing.internal.Thing;

import ipc.IndexMetadata;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class IndexRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IndexRequest> CREATOR = new IndexRequestCreator();
    public final int type;
    public final Thing[] things;
    public final String[] names;
    public final String[] aliases;
    public final IndexMetadata metadata;
    public final String title;
    public final String description;
    
    IndexRequest(int type, Thing[] things, String[] names, String[] aliases, IndexMetadata metadataTagInfo, String title, String description) {
        // Unsupported type values fall back to 0
        if (type == 0 || type == 1 || type == 2 || type == 3 || type == 4 || type == 6 || type == 7) {
            this.type = type;
        } else {
            // For example, 5 and 9 both land here and become 0, while 6 is kept.
            this.type = 0;
        }
        // The arrays are kept as the caller's references, not copied.
        this.things = things;
        this.names = names;
        this.aliases = aliases;
        this.metadata = metadataTagInfo;
        this.title = title;
        this.description = description;
    }
    
    public static IndexRequest createEmpty() {
        return new IndexRequest(4, null, null, null, null, null, null);
    }
    
    public static IndexRequest ofThings(Thing... things) {
        return new IndexRequest(1, things, null, null, null, null, null);
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.type);
        SafeParcelWriter.writeTypedArray(parcel, 2, this.things, i, false);
        SafeParcelWriter.writeStringArray(parcel, 3, this.names, false);
        SafeParcelWriter.writeStringArray(parcel, 5, this.aliases, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.metadata, i, false);
        SafeParcelWriter.writeString(parcel, 7, this.title, false);
        SafeParcelWriter.writeString(parcel, 8, this.description, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
