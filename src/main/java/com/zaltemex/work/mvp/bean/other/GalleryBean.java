/*
 * Gallery item that holds one image string and hands it to the photo viewer as its path.
 */
package com.zaltemex.work.mvp.bean.other;

public class GalleryBean extends PhotoViewerBean {
    private String img;

    public GalleryBean(){

    }
    public GalleryBean(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
    /**
     * Returns img unchanged, so an item made with the no-argument constructor gives a null path
     * until setImg is called.
     */
    @Override
    public String getImagePath() {
        return getImg() ;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
