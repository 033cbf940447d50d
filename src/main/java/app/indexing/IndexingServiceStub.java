/*
 * Base for service implementations. asInterface turns a binder into an IndexingService: it returns
 * null for a null binder, the local object when the binder's local interface is an
 * IndexingService, and a proxy otherwise.
 */
package app.indexing;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BaseStub;

public abstract class IndexingServiceStub extends BaseStub implements IndexingService {
    public static IndexingService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.firebase.appindexing.internal.IAppIndexingService");
        return localInterface instanceof IndexingService ? (IndexingService) localInterface : new IndexingServiceProxy(iBinder);
    }
    
    protected IndexingServiceStub() {
        super(null);
    }
}
