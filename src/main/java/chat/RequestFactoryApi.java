/*
 * Declares the four request-creation calls that RequestFactory implements, each building from a
 * SessionInfo except the session-id request.
 */
package chat;

import com.salesforce.android.service.common.liveagentclient.SessionInfo;

public interface RequestFactoryApi
{

    SessionRequest createSessionRequest(SessionInfo sessionInfo);

    SessionIdRequest createSessionIdRequest();

    ReconnectSessionRequest createReconnectSessionRequest(SessionInfo sessionInfo);

    ReconnectRequest createReconnectRequest(SessionInfo sessionInfo, long ackedIndex);
}
