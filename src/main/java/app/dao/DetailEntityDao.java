/*
 * Declares storage for ChatSessionInfo rows keyed by a string id, with bulk removal and an
 * in-place code update.
 */
package app.dao;

import chat.model.ChatSessionInfo;

/**
 * Access to the stored detail of the selected premise; getById yields its row or null.
 */
public interface DetailEntityDao {

    void insert(ChatSessionInfo item);

    void deleteAll();

    /**
     * Sets the invitation code of the premise with this id.
     */
    void updateInvitationCode(String code, String id);

    ChatSessionInfo getById(String id);
}
