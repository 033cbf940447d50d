/*
 * Lists video quality levels, plus UNKNOWN and DEFAULT entries.
 */
package video.player;

public enum VideoQuality {
    UNKNOWN,
    
    SMALL,
    
    MEDIUM,
    
    LARGE,
    
    HD720,
    
    HD1080,
    
    HIGH_RES,
    
    DEFAULT
}
