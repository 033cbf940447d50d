// Stand-in for the session-recording SDK com.cyvazo (Smartlook-like, not served): how screens are
// rendered into the recording.
package com.cyvazo.android.core.video.annotation

/**
 * Only NATIVE, whereas Smartlook's RenderingMode also has NO_RENDERING and WIREFRAME.
 */
enum class RenderingMode {
    NATIVE
}
