/*
 * Loads the 48 raw sounds into a SoundPool and plays one by its list position. The constructor
 * runs initSoundPool, which builds the pool for the device's API level. It then stores each sample
 * id returned by load in a map keyed 1 to 48, in the order of SoundModel.listItem, and playFart
 * turns a zero-based position into that key. The pool and map are static, so each new SoundsMap
 * replaces them for all callers. SoundPool loads asynchronously, so a sample requested before it
 * has finished loading does not play.
 */
package com.fenlavel.fartyprank.model;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.fenlavel.fartyprank.R;

import java.util.HashMap;

public class SoundsMap {
    /**
     * Maps the 1-based sound number to the sample id SoundPool returned; those ids come from the
     * pool and need not equal the keys.
     */
    private static HashMap<Integer, Integer> soundsMap;
    public static SoundPool pool;

    public SoundsMap(Context context){
        initSoundPool(context);
    }

    // sound ids are keyed from 1
    public int  playFart(int index){  return pool.play( soundsMap.get(index + 1), 1, 1, 0, 0, 1);   }

    public void initSoundPool(Context context){
        // SoundPool.Builder and AudioAttributes exist from API 21; older devices use the legacy
        // constructor below.
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            pool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttrib).build();
        }else
            pool = new SoundPool(4, AudioManager.STREAM_MUSIC,0);

        // A fresh map is made on each call, so running initSoundPool again drops the ids from the
        // previous pool.
        soundsMap = new HashMap<>();
        soundsMap.put(1,        pool.load(context, R.raw.fart_1,1));
        soundsMap.put(2,        pool.load(context, R.raw.fart_2,1));
        soundsMap.put(3,        pool.load(context, R.raw.fart_3,1));
        soundsMap.put(4,        pool.load(context, R.raw.fart_4,1));
        soundsMap.put(5,        pool.load(context, R.raw.fart_5,1));
        soundsMap.put(6,        pool.load(context, R.raw.fart_6,1));
        soundsMap.put(7,        pool.load(context, R.raw.fart_7,1));
        soundsMap.put(8,        pool.load(context, R.raw.fart_8,1));
        soundsMap.put(9,        pool.load(context, R.raw.fart_9,1));
        soundsMap.put(10,       pool.load(context, R.raw.fart_10,1));
        soundsMap.put(11,       pool.load(context, R.raw.fart_11,1));
        soundsMap.put(12,       pool.load(context, R.raw.fart_12,1));
        soundsMap.put(13,       pool.load(context, R.raw.fart_13,1));
        soundsMap.put(14,       pool.load(context, R.raw.fart_14,1));
        soundsMap.put(15,       pool.load(context, R.raw.fart_15,1));
        soundsMap.put(16,       pool.load(context, R.raw.fart_16,1));
        soundsMap.put(17,       pool.load(context, R.raw.fart_17,1));
        soundsMap.put(18,       pool.load(context, R.raw.fart_18,1));
        soundsMap.put(19,       pool.load(context, R.raw.fart_19,1));
        soundsMap.put(20,       pool.load(context, R.raw.fart_20,1));
        soundsMap.put(21,       pool.load(context, R.raw.fart_21,1));
        soundsMap.put(22,       pool.load(context, R.raw.fart_22,1));
        soundsMap.put(23,       pool.load(context, R.raw.fart_23,1));
        soundsMap.put(24,       pool.load(context, R.raw.fart_24,1));
        soundsMap.put(25,       pool.load(context, R.raw.fart_25,1));
        soundsMap.put(26,       pool.load(context, R.raw.fart_26,1));
        soundsMap.put(27,       pool.load(context, R.raw.fart_27,1));
        soundsMap.put(28,       pool.load(context, R.raw.fart_28,1));
        soundsMap.put(29,       pool.load(context, R.raw.fart_29,1));
        soundsMap.put(30,       pool.load(context, R.raw.fart_30,1));
        soundsMap.put(31,       pool.load(context, R.raw.fart_31,1));
        soundsMap.put(32,       pool.load(context, R.raw.fart_32,1));
        soundsMap.put(33,       pool.load(context, R.raw.fart_33,1));
        soundsMap.put(34,       pool.load(context, R.raw.fart_34,1));
        soundsMap.put(35,       pool.load(context, R.raw.fart_35,1));
        soundsMap.put(36,       pool.load(context, R.raw.fart_36,1));
        soundsMap.put(37,       pool.load(context, R.raw.fart_37,1));
        soundsMap.put(38,       pool.load(context, R.raw.fart_38,1));
        soundsMap.put(39,       pool.load(context, R.raw.fart_39,1));
        soundsMap.put(40,       pool.load(context, R.raw.fart_40,1));
        soundsMap.put(41,       pool.load(context, R.raw.fart_41,1));
        soundsMap.put(42,       pool.load(context, R.raw.fart_42,1));
        soundsMap.put(43,       pool.load(context, R.raw.fart_43,1));
        soundsMap.put(44,       pool.load(context, R.raw.fart_44,1));
        soundsMap.put(45,       pool.load(context, R.raw.fart_45,1));
        soundsMap.put(46,       pool.load(context, R.raw.fart_46,1));
        soundsMap.put(47,       pool.load(context, R.raw.fart_47,1));
        // Key 48 is the last, so every position from 0 to 47 that the adapters can bind has a
        // sample.
        soundsMap.put(48,       pool.load(context, R.raw.fart_48,1));
    }

}
