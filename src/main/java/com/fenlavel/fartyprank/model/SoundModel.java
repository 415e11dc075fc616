/*
 * Keeps three parallel static arrays that share one index per sound: the raw audio resource, the
 * display title and the card image. The adapters read titles and images by row position. SoundsMap
 * loads the same raw resources in the same order, so position n here is sample key n + 1 there.
 */
package com.fenlavel.fartyprank.model;

import com.fenlavel.fartyprank.R;

public class SoundModel {
    /**
     * This array's length of 48 sets the item counts in both adapters. A new sound needs a title,
     * an image and a load in SoundsMap, all at the same position.
     */
    public static final int[] listItem = {R.raw.fart_1,R.raw.fart_2,R.raw.fart_3,
            R.raw.fart_4,R.raw.fart_5,R.raw.fart_6,R.raw.fart_7,R.raw.fart_8,
            R.raw.fart_9,R.raw.fart_10,R.raw.fart_11,R.raw.fart_12,R.raw.fart_13,
            R.raw.fart_14,R.raw.fart_15,R.raw.fart_16,R.raw.fart_17,R.raw.fart_18,
            R.raw.fart_19,R.raw.fart_20,R.raw.fart_21,R.raw.fart_22,R.raw.fart_23,
            R.raw.fart_24,R.raw.fart_25,R.raw.fart_26,R.raw.fart_27,R.raw.fart_28,
            R.raw.fart_29,R.raw.fart_30,R.raw.fart_31,R.raw.fart_32,R.raw.fart_33,
            R.raw.fart_34,R.raw.fart_35,R.raw.fart_36,R.raw.fart_37,R .raw.fart_38,
            R.raw.fart_39,R.raw.fart_40,R.raw.fart_41,R.raw.fart_42,R.raw.fart_43,
            R.raw.fart_44,R.raw.fart_45,R.raw.fart_46,R.raw.fart_47,R.raw.fart_48
    };
    /**
     * 48 titles, one for each entry of listItem and in the same order.
     */
    public static final  String[] listItemTitle = {"Rocket Fart","Army Fart","Fat Fart","Thick Fart","Thin Fart","Bad Fart","New Fart","Mobile Fart","Dirty Fart","Disgusting Fart",
            "Poker Fart","Roshi Fart","Water Fart","Table Fart","Sofa Fart","Bed Fart","Cool Fart","Hot Fart","Extra Heavy Fart","Sharp Fart","Loose Fart",
            "Toilet Flush","Machine Fart","Windy Fart","Won't Fart","Break Fart","Bean Fart","Quick Fart","Noisy Fart","Generator Fart",
            "Blob Fart","Needle Fart","Alien Encounter","C Flat","Random 1","Random 2","Random 3","Random 4","Random 5","Gravy Stain","Hot Air Baloon",
            "Ready Set Blow","Rusty Hinge","Funny Fart Trail","Groan","I farted Baby","Lawn Mower","Real Messy Fart"
    };
    /**
     * Drawables repeat, for example fart13 at positions 0 and 12. The array holds 54 entries, so
     * positions 0 to 47 reach only the first 48.
     */
    public static final int[] images = {R.drawable.fart13,R.drawable.fart2,R.drawable.fart3,R.drawable.fart4,R.drawable.fart5,
            R.drawable.fart6, R.drawable.fart7,R.drawable.fart8,R.drawable.fart9,R.drawable.fart10,R.drawable.fart11,
            R.drawable.fart12,R.drawable.fart13,R.drawable.fart7,R.drawable.fart2,R.drawable.fart3,R.drawable.fart4,R.drawable.fart5,
            R.drawable.fart6,R.drawable.fart13, R.drawable.fart2,R.drawable.fart3,R.drawable.fart4,R.drawable.fart5,R.drawable.fart6,R.drawable.fart7,
            R.drawable.fart8,R.drawable.fart9,R.drawable.fart10,R.drawable.fart11,
            R.drawable.fart12,R.drawable.fart13,R.drawable.fart7,R.drawable.fart2,R.drawable.fart3,R.drawable.fart4,R.drawable.fart5,R.drawable.fart6,R.drawable.fart9,R.drawable.fart10, R.drawable.fart11,R.drawable.fart12,R.drawable.fart13,R.drawable.fart7,R.drawable.fart2,R.drawable.fart3,R.drawable.fart4,
            R.drawable.fart5,R.drawable.fart6,R.drawable.fart7,R.drawable.fart8,R.drawable.fart9,R.drawable.fart10, R.drawable.fart11
    };

    /**
     * Instance accessor for the same count as listItem.length.
     */
    public int getLength(){
        return listItem.length;
    }
}
