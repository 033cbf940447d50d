package video.player;

/**
 * States reported by the player.
 */
public enum PlayerState {
    /**
     * UNKNOWN covers states not listed here.
     */
    UNKNOWN,
    
    UNSTARTED,
    
    ENDED,
    
    PLAYING,
    
    PAUSED,
    
    BUFFERING,
    
    VIDEO_CUED
}
