package common;

import android.content.Context;

import y7.q3_2;

public final class PlayerHolder {

    private static q3_2 player;

    public static final PlayerHolder INSTANCE = new PlayerHolder();

    public static final int BUFFER_SIZE = 8;


    private PlayerHolder() {
        // Private constructor
    }

    public q3_2 getPlayer() {
        return player;
    }

    /**
     * A null context leaves any earlier player in place; a non-null one replaces it.
     */
    public void initialize(Context context) {

        if (context != null) {
            player = new q3_2.a_2(context).a();
        }
    }

    /**
     * Each step checks for null separately; the reference stays set afterwards.
     */
    public void release() {
        if (player != null) player.n(true);
        if (player != null) player.P();
    }
}
