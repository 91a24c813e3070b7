package com.ixvevia.locate.data;

/** A searched number in the search history. */
public class History {
    public String title;

    public History(String title) {
        this.title = title;
    }

    public String getTitle() { return title; }
}
