/*
 * Client-side binder proxy that marshals requestAction into a transaction on the remote indexing
 * service and unmarshals the ActionStatus reply.
 */
package app.indexing;

import android.os.IBinder;
import android.os.Parcel;

import ipc.BaseProxy;
import ipc.ParcelCodec;

import remote.RemoteCallback;

public final class IndexingServiceProxy extends BaseProxy implements IndexingService {
    IndexingServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.firebase.appindexing.internal.IAppIndexingService");
    }
    
    @Override
    public final ActionStatus requestAction(RemoteCallback clientIdentity, IndexRequest indexRequest) {
        Parcel data = obtainData();
        // The callback and then the request must be written in the order the remote side reads
        // them.
        ParcelCodec.writeStrongInterface(data, clientIdentity);
        ParcelCodec.writeParcelable(data, indexRequest);
        Parcel reply = transact(8, data);
        ActionStatus actionStatus = (ActionStatus) ParcelCodec.readParcelable(reply, ActionStatus.CREATOR);
        // Recycled only after the status has been read from it.
        reply.recycle();
        return actionStatus;
    }
}
