package com.ZenveVik.Wallpaper.wallpapersapp;

/**
 * One wallpaper of the grid: the URL its image is loaded from.
 */
public class Custom_Items {
    private final String url;

    public Custom_Items(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
