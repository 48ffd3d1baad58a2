/*
 * A list of FlashImag images that share a single link, with each image carrying its own width and
 * height.
 */
package com.zaltemex.work.mvp.bean.other;

import java.util.List;

public class FlashBean {

    private List<FlashImag> images;
    private String link;

    public List<FlashImag> getImages() {
        return images;
    }

    public String getLink() {
        return link;
    }

    public static class FlashImag {

        private String image;
        private int width;
        /**
         * Both the field and its getter are spelled heigth, so callers must use getHeigth.
         */
        private int heigth;

        public String getImage() {
            return image;
        }

        public int getWidth() {
            return width;
        }

        public int getHeigth() {
            return heigth;
        }
    }
}
