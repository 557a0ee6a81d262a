package com.shockwave.pdfium.util;

/** Stand-in for the native PDF renderer's page size. */
public class Size {
    private final int width, height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
