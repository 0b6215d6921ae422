/*
 * On playback completion, kind 0 restarts the same player so it loops; any other kind stops and
 * releases it, ending its use.
 */
package app.ads;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  public final int kind;

  @Override
  public final void onCompletion(MediaPlayer player) {
    switch (kind) {
      case 0: {
        player.start();
        break;
      }
      default: {
        player.stop();
        player.release();
        break;
      }
    }
  }

  public PlaybackCompletionListener(int kind) {
    this.kind = kind;
  }
}
