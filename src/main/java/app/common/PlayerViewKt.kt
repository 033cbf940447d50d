/*
 * Shows an ExoPlayer in an inline PlayerView and lets the user move it to a second, full-window
 * PlayerView laid over the activity's root view. preparePlayer builds that second view, sets icons
 * on the exo_fullscreen_icon button in each view and wires their clicks to onFullscreenClicked and
 * onNormalScreenClicked. These hide or restore the system bars and action bar, optionally lock
 * orientation, swap visibilities and move the player with PlayerView.switchTargetView. playUrl
 * picks an HLS or progressive source from the URL ending and prepares the player.
 */
package app.common

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import es.pelrevia.rentabilibar.R
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Util

@SuppressLint("SourceLockedOrientationActivity")
fun SimpleExoPlayer.preparePlayer(
  playerView: PlayerView, useShutterControlForFullscreen: Boolean, autoStart: Boolean
) {
  // The view's context must be an AppCompatActivity, or this cast throws.
  val activity = playerView.context as AppCompatActivity
  // Covers the whole root, black and hidden until fullscreen is entered; added as the root's last
  // child so it draws above the rest.
  val playerViewFullscreen = PlayerView(activity).apply {
    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
    visibility = View.GONE
    setBackgroundColor(Color.BLACK)
  }
  (playerView.rootView as ViewGroup).addView(
    playerViewFullscreen, (playerView.rootView as ViewGroup).childCount
  )

  val fullscreenButton = playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
  // Each view's own layout supplies this button; in the full-window view it serves as the exit
  // control.
  val normalScreenButton =
    playerViewFullscreen.findViewById<ImageView>(R.id.exo_fullscreen_icon)

  fullscreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fullscreen_open))
  normalScreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fullscreen_close))

  fullscreenButton.setOnClickListener {
    onFullscreenClicked(
      activity, useShutterControlForFullscreen, playerView, playerViewFullscreen, this@preparePlayer, it
    )
  }
  normalScreenButton.setOnClickListener {
    onNormalScreenClicked(
      activity,
      useShutterControlForFullscreen,
      normalScreenButton,
      playerView,
      playerViewFullscreen,
      this@preparePlayer,
      it
    )
  }

  // Height is fixed and the width follows the video's aspect ratio.
  playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
  playerView.player = this@preparePlayer

  // Starts directly in the full-window view with system bars hidden but no orientation request;
  // playback itself is not started here.
  if (autoStart) {
    activity.window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_FULLSCREEN or SYSTEM_UI_FLAG_HIDE_NAVIGATION or SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    activity.supportActionBar?.hide()

    playerView.visibility = View.GONE
    playerViewFullscreen.visibility = View.VISIBLE

    // Detaches the player from the inline view and attaches it to the full-window one.
    PlayerView.switchTargetView(this@preparePlayer, playerView, playerViewFullscreen)
  }
}

// Lógica de clic al botón "Pantalla completa"
@SuppressLint("SourceLockedOrientationActivity")
private fun onFullscreenClicked(
  activity: AppCompatActivity,
  useShutterControlForFullscreen: Boolean,
  playerView: PlayerView,
  playerViewFullscreen: PlayerView,
  player: SimpleExoPlayer,
  button: View
) {
  activity.window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_FULLSCREEN or SYSTEM_UI_FLAG_HIDE_NAVIGATION or SYSTEM_UI_FLAG_IMMERSIVE_STICKY

  activity.supportActionBar?.hide()

  // Orientation is forced only when the caller asked for it; otherwise the activity keeps its
  // current setting.
  if (useShutterControlForFullscreen) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
  }

  playerView.visibility = View.GONE
  playerViewFullscreen.visibility = View.VISIBLE

  PlayerView.switchTargetView(player, playerView, playerViewFullscreen)
}

// Lógica de clic al botón "Cerrar pantalla completa"
@SuppressLint("SourceLockedOrientationActivity")
private fun onNormalScreenClicked(
  activity: AppCompatActivity,
  useShutterControlForFullscreen: Boolean,
  normalScreenButton: ImageView,
  playerView: PlayerView,
  playerViewFullscreen: PlayerView,
  player: SimpleExoPlayer,
  button: View
) {
  // Clears the hide flags set on entry, bringing back the status and navigation bars.
  activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

  activity.supportActionBar?.show()

  if (useShutterControlForFullscreen) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }

  normalScreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fullscreen_close))

  playerView.visibility = View.VISIBLE
  playerViewFullscreen.visibility = View.GONE

  // Reverses the entry switch, moving the player back to the inline view.
  PlayerView.switchTargetView(player, playerViewFullscreen, playerView)
}

fun SimpleExoPlayer.playUrl(context: Context, url: String) {
  val userAgent = Util.getUserAgent(context, "rentabilibar")

  // The suffix check is case-sensitive: a URL ending in m3u8 or m3u uses HLS, and anything else is
  // read as a single progressive file.
  val mediaSource = if (url.endsWith("m3u8") || url.endsWith("m3u"))
    HlsMediaSource.Factory(DefaultDataSourceFactory(context, userAgent)).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
  else ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, userAgent)).createMediaSource(MediaItem.fromUri(Uri.parse(url)))

  prepare(mediaSource)
}
