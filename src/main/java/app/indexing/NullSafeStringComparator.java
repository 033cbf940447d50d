/*
 * Orders Strings with null first. Two nulls compare equal, null against a value gives -1, a value
 * against null gives 1, and two values use String.compareTo, so compare("b", null) returns 1. One
 * shared instance exists.
 */
package app.indexing;

import android.os.Parcelable;

import com.google.firebase.appindexing.internal.Thing;

import java.util.Comparator;

public final class NullSafeStringComparator implements Comparator {
    public static final NullSafeStringComparator instance = new NullSafeStringComparator();
    
    private NullSafeStringComparator() {
    }
    
    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Parcelable.Creator<Thing> creator = Thing.CREATOR;
        return str == null ? str2 == null ? 0 : -1 : str2 == null ? 1 : str.compareTo(str2);
    }
}
