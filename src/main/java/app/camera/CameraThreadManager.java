/*
 * Runs camera work on one background HandlerThread, created when first needed and shared through a
 * singleton. open raises a reference count and posts its callback, post starts the thread if there
 * is none, and close lowers the count and quits the thread when it reaches zero. Every change to
 * the count, thread or handler happens under lock.
 */
package app.camera;

import android.os.Handler;
import android.os.HandlerThread;

class CameraThreadManager
{

  private static CameraThreadManager instance;
  private       HandlerThread        thread;
  private       Handler              handler;
  private       int                  openCount = 0;
  private final Object               lock      = new Object();

  private CameraThreadManager()
  {
  }

  private void startThread()
  {
    synchronized (lock)
    {
      if (handler != null)
      {
        return;
      }

      // The thread is only started once open has raised the count, so a post with no open before
      // it throws.
      if (openCount <= 0)
      {
        throw new IllegalStateException("CameraThread is not open");
      }

      thread = new HandlerThread("CameraThread");
      thread.start();
      handler = new Handler(thread.getLooper());
    }
  }

  public static CameraThreadManager getInstance()
  {
    if (instance == null)
    {
      instance = new CameraThreadManager();
    }

    return instance;
  }

  private void stopThread()
  {
    synchronized (lock)
    {
      thread.quit();
      thread = null;
      handler = null;
    }
  }

  protected void close()
  {
    synchronized (lock)
    {
      openCount -= 1;
      if (openCount == 0)
      {
        stopThread();
      }
    }
  }

  protected void post(Runnable run)
  {
    synchronized (lock)
    {
      startThread();
      handler.post(run);
    }
  }

  protected void open(Runnable openCallback)
  {
    synchronized (lock)
    {
      openCount += 1;
      post(openCallback);
    }
  }
}
