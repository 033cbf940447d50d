/*
 * Player controls: load or cue a video at a start offset, play, pause, set volume, and ask whether
 * a player option is supported or available.
 */
package video.player;

import options.PlayerOption;

/**
 * Controls for a video player.
 */
public interface PlayerApi {
    void loadVideo(String videoId, float startSeconds);
    
    void cueVideo(String videoId, float startSeconds);
    
    void play();
    
    void pause();
    
    void setVolume(float volume);
    
    boolean isOptionSupported(PlayerOption playerOption);
    
    boolean isOptionAvailable(PlayerOption playerOption);
}
