/*
 * Holds a fixed array of 25 keyword strings as a public static constant; the class has no
 * behaviour of its own.
 */
package com.fenlavel.fartyprank.model;

public class AdsKeywords {

    public static final String[] adsKeywords = {"dressing", "Sex", "Sexy", "couple", "packages", "Adult", "Undies", "Bra", "Panties", "Dating", "online dating",
            "marriage", "real estate", "tour", "girls", "ladies", "pizza", "food", "movies", "fashion", "makeup",
            "shopping", "sale", "songs", "music"};

}
