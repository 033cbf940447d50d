package app.dao;

import chat.model.ChatSessionInfo;

/**
 * Access to the stored chat session tokens.
 */
public interface TokenDao {

    /**
     * Insert Token data.
     *
     * @param dto a {@link ChatSessionInfo} object.
     */
    void insertToken(ChatSessionInfo dto);

    /**
     * Remove all tokens.
     */
    void clearTokens();

    /**
     * Retrieve a {@link ChatSessionInfo} object with a specific org id.
     */
    ChatSessionInfo getToken(String orgId);

    /**
     * Save a session for a specific org id.
     */
    void saveToken(final String orgId, final String session);
}
