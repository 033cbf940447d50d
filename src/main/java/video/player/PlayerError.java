/*
 * Lists player error kinds, with UNKNOWN first at ordinal 0.
 */
package video.player;

public enum PlayerError {
    UNKNOWN,
    
    INVALID_PARAMETER_IN_REQUEST,
    
    HTML_5_PLAYER,
    
    VIDEO_NOT_FOUND,
    
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
