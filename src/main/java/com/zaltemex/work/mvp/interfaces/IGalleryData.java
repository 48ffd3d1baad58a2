/*
 * Contract for a serializable gallery item that can name the path of its image.
 */
package com.zaltemex.work.mvp.interfaces;

import java.io.Serializable;

public interface  IGalleryData extends Serializable{
    String getImagePath();
}
