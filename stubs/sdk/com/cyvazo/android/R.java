// Stand-in for the session-recording SDK's generated resource class (the SDK is not served).
// MainActivityBinding reads its container id through com.cyvazo.android.R: in the shrunk app that
// was the app's own id of the same name, so the field here is the app's id.
package com.cyvazo.android;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int container = es.pelrevia.rentabilibar.R.id.container;
    }
}
