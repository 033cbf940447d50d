/*
 * Sets how a destination transitions: AnimatedTransition supplies dialog window properties, and
 * NoTransition is the single default instance.
 */
package app.nav;

public interface DeepLinkOptions
{
  public interface AnimatedTransition extends DeepLinkOptions {

    androidx.compose.ui.window.DialogProperties getWindow();
  }

  final class NoTransition implements DeepLinkOptions
  {
    public static final NoTransition INSTANCE = new NoTransition();

    private NoTransition()
    {
    }
  }
}
