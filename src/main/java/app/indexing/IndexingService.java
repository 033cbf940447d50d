/*
 * Binder interface with one call: send an IndexRequest and receive an ActionStatus.
 */
package app.indexing;

import android.os.IInterface;

import remote.RemoteCallback;

public interface IndexingService extends IInterface {
    ActionStatus requestAction(RemoteCallback clientIdentity, IndexRequest indexRequest);
}
