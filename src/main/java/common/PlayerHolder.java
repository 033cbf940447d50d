/*
 * Keeps one shared ExoPlayer in a static field, reached through a singleton instance. initialize
 * builds a fresh player from a context and releases any earlier one first; release stops and frees
 * the player. getPlayer returns null until initialize has succeeded.
 */
package common;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayerHolder {

    private static SimpleExoPlayer player;

    public static final PlayerHolder INSTANCE = new PlayerHolder();

    public static final int BUFFER_SIZE = 8;


    private PlayerHolder() {
        // Private constructor
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void initialize(Context context) {

        // A null context leaves the current player, or null, in place.
        if (context != null) {
            // Releasing the previous player before replacing it frees that player's resources
            // before the field drops its reference.
            if (player != null) player.release();
            player = new SimpleExoPlayer.Builder(context).build();
        }
    }

    public void release() {
        if (player != null) player.stop();
        if (player != null) player.release();
    }
}
