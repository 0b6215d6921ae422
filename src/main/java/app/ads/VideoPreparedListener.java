/*
 * When the video is ready, marks the shared controller as prepared, then starts a new thread
 * running a TaskRunnable given this listener, the VideoView's duration in milliseconds and kind 1,
 * so the callback itself returns at once.
 */
package app.ads;

import android.media.MediaPlayer;
import android.widget.VideoView;

import app.task.TaskRunnable;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  public final AdVideoController controller;
  public final VideoView videoView;
  public final String videoUrl;
  public final String title;

  @Override
  public final void onPrepared(MediaPlayer mp) {
    controller.prepared = true;
    int duration = this.videoView.getDuration();
    new Thread(new TaskRunnable(this, duration, 1)).start();
  }

  public VideoPreparedListener(AdVideoController screen, VideoView videoView, String videoUrl, String title) {
    this.controller = screen;
    this.videoView = videoView;
    this.videoUrl = videoUrl;
    this.title = title;
  }
}
