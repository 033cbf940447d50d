/*
 * Lists playback-rate values, with UNKNOWN first at ordinal 0.
 */
package video.player;

public enum PlaybackRate {
    UNKNOWN,
    
    RATE_0_25,
    
    RATE_0_5,
    
    RATE_1,
    
    RATE_1_5,
    
    RATE_2
}
