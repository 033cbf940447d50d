/*
 * Creates each chat request type from a SessionInfo, taking the session key and, where the request
 * uses it, the affinity. SessionIdRequest is built with no session data at all.
 */
package chat;

import com.salesforce.android.service.common.liveagentclient.SessionInfo;

/**
 * Factory to create new requests.
 */
public class RequestFactory implements RequestFactoryApi
{

    @Override
    public SessionRequest createSessionRequest(final SessionInfo sessionInfo)
    {
        return new SessionRequest(sessionInfo.getSessionKey(), sessionInfo.getAffinity());
    }

    @Override
    public SessionIdRequest createSessionIdRequest()
    {
        return new SessionIdRequest();
    }

    @Override
    public ReconnectSessionRequest createReconnectSessionRequest(final SessionInfo sessionInfo)
    {
        return new ReconnectSessionRequest(sessionInfo.getSessionKey(), sessionInfo.getAffinity());
    }

    /**
     * The acknowledged index becomes the reconnect offset in the URL, and no affinity is passed
     * because ReconnectRequest takes none.
     */
    @Override
    public ReconnectRequest createReconnectRequest(SessionInfo sessionInfo, long ackedIndex)
    {
        return new ReconnectRequest(sessionInfo.getSessionKey(), ackedIndex);
    }

}
