package com.dorraro.model;

/**
 * One SMS text: its index in the sayari array, the text, and whether it is a favourite.
 */
public class Shayari {

    public int id;
    public String title;
    /**
     * Flipped in place by the detail screen after each toggle.
     */
    public boolean isFavourite;

    public Shayari(int id, String title, boolean isFavourite) {
        this.id = id;
        this.title = title;
        this.isFavourite = isFavourite;
    }
}
