/*
 * Collects MediaPlayer settings through chained setters and applies them in create(), which
 * builds, configures and prepares a new player, or releases it and returns null if an IOException
 * occurs. The audio source is a raw resource id or a Uri, whichever of setFileRes, setFile or
 * setUri was called last. start() and startOnceAndDestroy() go through createStartingWhenPrepared.
 * For asynchronous preparation it wraps the prepared listener for one create() call so playback
 * begins when preparation ends, then puts the caller's listener back; for synchronous preparation
 * the two methods start the player themselves.
 */
package core.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;

import java.io.IOException;

public class MediaPlayerBuilder {

    /**
     * Chooses the branch in create(): true opens res as a raw resource descriptor, false passes
     * uri to setDataSource.
     */
    boolean isFromResource;
    private int res;

    Uri uri;

    /**
     * Stays 0 until one of the setStreamType methods runs, and is passed to setAudioStreamType as
     * it is.
     */
    int streamType;
    boolean awake;

    boolean screenOnWhilePlaying;
    boolean looping;

    private MediaPlayer.OnCompletionListener completedListener;

    private MediaPlayer.OnPreparedListener preparedListener;
    /**
     * When true, create() returns before the player is prepared, so callers must wait for
     * preparedListener before starting it.
     */
    boolean prepareAsync;

    private Context context;

    public MediaPlayerBuilder(Context context) {
        this.context = context;

    }

    public MediaPlayerBuilder setFileRes(int res) {
        this.isFromResource = true;
        this.res = res;

        return this;
    }

    public MediaPlayerBuilder setFile(String file) {
        this.isFromResource = false;
        this.uri = Uri.parse(file);

        return this;
    }

    public MediaPlayerBuilder setUri(Uri uri) {
        this.isFromResource = false;
        this.uri = uri;

        return this;
    }

    public MediaPlayerBuilder setStreamTypeMusic() {
        streamType = AudioManager.STREAM_MUSIC;
        return this;
    }

    public MediaPlayerBuilder setStreamTypeRing() {
        streamType = AudioManager.STREAM_RING;
        return this;
    }

    public MediaPlayerBuilder setStreamTypeAlarm() {
        streamType = AudioManager.STREAM_ALARM;
        return this;
    }

    public MediaPlayerBuilder setStreamTypeNotification() {
        streamType = AudioManager.STREAM_NOTIFICATION;
        return this;
    }

    public MediaPlayerBuilder setStreamTypeDtmf() {
        streamType = AudioManager.STREAM_DTMF;
        return this;
    }

    public MediaPlayerBuilder setStreamTypeSystem() {
        streamType = AudioManager.STREAM_SYSTEM;
        return this;
    }

    public MediaPlayerBuilder setAwake(boolean awake) {
        this.awake = awake;
        return this;
    }

    public MediaPlayerBuilder setScreenOn(boolean screenOnWhilePlaying) {
        this.screenOnWhilePlaying = screenOnWhilePlaying;
        return this;
    }

    public MediaPlayerBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    /**
     * A null listener is allowed here; the wrapper in createStartingWhenPrepared checks for null
     * before calling it.
     */
    public MediaPlayerBuilder setAsyncPreperation(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
        prepareAsync = true;
        return this;
    }

    public MediaPlayerBuilder setSyncPreperation() {
        preparedListener = null;
        prepareAsync = false;

        return this;
    }

    public MediaPlayerBuilder setOnCompletedListener(MediaPlayer.OnCompletionListener listener) {
        this.completedListener = listener;
        return this;
    }

    /**
     * Applies the settings in a fixed order: wake mode, stream type, data source, looping, screen
     * flag and listeners, then preparation. Preparation comes last, so every setting is already in
     * place when the player becomes ready.
     */
    public MediaPlayer create() {
        MediaPlayer player = new MediaPlayer();
        try {

            if (awake) {
                player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            }

            player.setAudioStreamType(streamType);


            if (!isFromResource) {
                player.setDataSource(context, uri);
            } else {
                // The descriptor is closed in the finally block whether or not setDataSource
                // throws, once its file descriptor, offset and length have been handed over.
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(res);
                try {
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            }


            player.setLooping(looping);
            player.setScreenOnWhilePlaying(screenOnWhilePlaying);

            player.setOnCompletionListener(completedListener);
            if(prepareAsync){
                player.setOnPreparedListener(preparedListener);
                player.prepareAsync();
            }
            else
                player.prepare();

            return player;

        } catch (IOException e) {
            e.printStackTrace();
            // The half-built player is released before null is returned, so callers get either a
            // prepared (or preparing) player or nothing.
            player.release();
        }

        return null;
    }

    /**
     * Swaps in a listener that calls the caller's listener and then starts the player, only for
     * the duration of one create() call.
     */
    private MediaPlayer createStartingWhenPrepared() {
        final MediaPlayer.OnPreparedListener listener = preparedListener;
        if (prepareAsync) {
            preparedListener = new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (listener != null)
                        listener.onPrepared(mp);
                    mp.start();
                }
            };
        }
        try {
            return create();
        } finally {
            // Restoring the original listener in finally keeps the builder reusable: a later
            // create() will not start playback on its own.
            preparedListener = listener;
        }
    }

    public MediaPlayer start() {
        MediaPlayer player = createStartingWhenPrepared();
        // Async players are started by the wrapped listener, so only synchronously prepared
        // players are started here.
        if (player != null && !prepareAsync)
            player.start();

        return player;
    }

    public void startOnceAndDestroy() {
        MediaPlayer player = createStartingWhenPrepared();
        if (player != null) {
            // This replaces any completion listener set through setOnCompletedListener, so the
            // caller's listener is not called; the player releases itself when playback ends.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            if (!prepareAsync)
                player.start();
        }
    }


}
