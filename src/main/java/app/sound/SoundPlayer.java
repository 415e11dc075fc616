/*
 * Loads every catalogue sound into one SoundPool and plays them by zero-based list position. The
 * constructor replaces the static pool and soundIds, so all later play calls use the data from the
 * most recent construction. Callers reach it through MainActivity.soundPlayer. play converts a
 * position into the 1-based map key that the constructor filled.
 */
package app.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.fenlavel.fartyprank.R;

import java.util.HashMap;

public class SoundPlayer {

    /**
     * Shared across instances and limited to one stream, so at most one sound plays at a time.
     */
    public static SoundPool pool;

    /**
     * Maps keys 1–48 to the sample IDs returned by SoundPool.load; key k holds R.raw.fart_k.
     */
    public static HashMap<Integer, Integer> soundIds;

    public SoundPlayer (Context context) {
        // API 21 and later use the builder with game usage and sonification attributes. Older
        // versions fall back to the deprecated constructor on the music stream, with the same
        // single-stream limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            pool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttrib)
                    .setMaxStreams(1)
                    .build();
        }else{
            pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        soundIds = new HashMap<Integer, Integer>();
        // load is asynchronous: the returned IDs exist at once, but a sample may not be ready yet,
        // and playing it too early can fail. The final argument is the load priority.
        soundIds.put(1, pool.load(context, R.raw.fart_1, 1));
        soundIds.put(2, pool.load(context, R.raw.fart_2, 1));
        soundIds.put(3, pool.load(context, R.raw.fart_3, 1));
        soundIds.put(4, pool.load(context, R.raw.fart_4, 1));
        soundIds.put(5, pool.load(context, R.raw.fart_5, 1));
        soundIds.put(6, pool.load(context, R.raw.fart_6, 1));
        soundIds.put(7, pool.load(context, R.raw.fart_7, 1));
        soundIds.put(8, pool.load(context, R.raw.fart_8, 1));
        soundIds.put(9, pool.load(context, R.raw.fart_9, 1));
        soundIds.put(10, pool.load(context, R.raw.fart_10, 1));
        soundIds.put(11, pool.load(context, R.raw.fart_11, 1));
        soundIds.put(12, pool.load(context, R.raw.fart_12, 1));
        soundIds.put(13, pool.load(context, R.raw.fart_13, 1));
        soundIds.put(14, pool.load(context, R.raw.fart_14, 1));
        soundIds.put(15, pool.load(context, R.raw.fart_15, 1));
        soundIds.put(16, pool.load(context, R.raw.fart_16, 1));
        soundIds.put(17, pool.load(context, R.raw.fart_17, 1));
        soundIds.put(18, pool.load(context, R.raw.fart_18, 1));
        soundIds.put(19, pool.load(context, R.raw.fart_19, 1));
        soundIds.put(20, pool.load(context, R.raw.fart_20, 1));
        soundIds.put(21, pool.load(context, R.raw.fart_21, 1));
        soundIds.put(22, pool.load(context, R.raw.fart_22, 1));
        soundIds.put(23, pool.load(context, R.raw.fart_23, 1));
        soundIds.put(24, pool.load(context, R.raw.fart_24, 1));
        soundIds.put(25, pool.load(context, R.raw.fart_25, 1));
        soundIds.put(26, pool.load(context, R.raw.fart_26, 1));
        soundIds.put(27, pool.load(context, R.raw.fart_27, 1));
        soundIds.put(28, pool.load(context, R.raw.fart_28, 1));
        soundIds.put(29, pool.load(context, R.raw.fart_29, 1));
        soundIds.put(30, pool.load(context, R.raw.fart_30, 1));
        soundIds.put(31, pool.load(context, R.raw.fart_31, 1));
        soundIds.put(32, pool.load(context, R.raw.fart_32, 1));
        soundIds.put(33, pool.load(context, R.raw.fart_33, 1));
        soundIds.put(34, pool.load(context, R.raw.fart_34, 1));
        soundIds.put(35, pool.load(context, R.raw.fart_35, 1));
        soundIds.put(36, pool.load(context, R.raw.fart_36, 1));
        soundIds.put(37, pool.load(context, R.raw.fart_37, 1));
        soundIds.put(38, pool.load(context, R.raw.fart_38, 1));
        soundIds.put(39, pool.load(context, R.raw.fart_39, 1));
        soundIds.put(40, pool.load(context, R.raw.fart_40, 1));
        soundIds.put(41, pool.load(context, R.raw.fart_41, 1));
        soundIds.put(42, pool.load(context, R.raw.fart_42, 1));
        soundIds.put(43, pool.load(context, R.raw.fart_43, 1));
        soundIds.put(44, pool.load(context, R.raw.fart_44, 1));
        soundIds.put(45, pool.load(context, R.raw.fart_45, 1));
        soundIds.put(46, pool.load(context, R.raw.fart_46, 1));
        soundIds.put(47, pool.load(context, R.raw.fart_47, 1));
        soundIds.put(48, pool.load(context, R.raw.fart_48, 1));
    }
    public int play(int position) {
        // Position 0 plays key 1 (fart_1, "Rocket Fart") and position 47 plays key 48. Any other
        // position finds no key, and unboxing the null throws NullPointerException. The arguments
        // are full left and right volume, priority 0, no loop and normal rate. The returned stream
        // ID is 0 on failure.
        int streamId = pool.play(soundIds.get(position+1), 1, 1, 0, 0, 1);
        return streamId;
    }



}
