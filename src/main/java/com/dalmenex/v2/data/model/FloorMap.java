/*
 * Holds one floor map entry as Gson reads it from the floorName, width, height and image keys.
 * Only the name and image path have getters, so width and height are reached only through
 * toString, which prints all four fields.
 */
package com.dalmenex.v2.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloorMap {

    // フロア名称
    @Expose
    @SerializedName("floorName")
    private String floorName;

    // 横幅サイズ
    @Expose
    @SerializedName("width")
    private long width;

    // 縦幅サイズ
    @Expose
    @SerializedName("height")
    private long height;

    // 画像ファイルパス
    @Expose
    @SerializedName("image")
    private String image;

    /**
     * フロア名称
     *
     * @return フロア名
     */
    public String getFloorName() {
        return floorName;
    }

    /**
     * 画像ファイルパス
     *
     * @return 画像ファイルパス
     */
    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        // Null strings print as the word null inside the quotes.
        return "FloorMap{" +
                "floorName='" + floorName + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", image='" + image + '\'' +
                '}';
    }
}
