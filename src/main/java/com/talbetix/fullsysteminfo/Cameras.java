/*
 * Holds five preformatted strings describing one camera: resolution, the mxfow and myfow values,
 * and the supported picture and video sizes. FragmentCamera reads them through the getters, one
 * row per value.
 */
package com.talbetix.fullsysteminfo;

public class Cameras {

    String mresolution,mxfow,myfow,msupportedpicturesizes,msupportedvideosizes;

    /**
     * Stores each argument as given, with no parsing or null check; any single value can be
     * replaced later through its setter.
     */
    public Cameras(String resolution, String xfow, String yfow,String supportedpicturesizes,String supportedvideosizes) {
        mresolution = resolution;
        mxfow = xfow;
        myfow = yfow;
        msupportedpicturesizes=supportedpicturesizes;
        msupportedvideosizes=supportedvideosizes;
    }

    public String getMresolution() {
        return mresolution;
    }

    public void setMresolution(String mresolution) {
        this.mresolution = mresolution;
    }

    public void setMxfow(String mxfow) {
        this.mxfow = mxfow;
    }

    public void setMyfow(String myfow) {
        this.myfow = myfow;
    }

    public String getMxfow() {
        return mxfow;
    }

    public String getMyfow() {
        return myfow;
    }

    public void setMsupportedpicturesizes(String msupportedpicturesizes) {
        this.msupportedpicturesizes = msupportedpicturesizes;
    }

    public void setMsupportedvideosizes(String msupportedvideosizes) {
        this.msupportedvideosizes = msupportedvideosizes;
    }

    public String getMsupportedpicturesizes() {
        return msupportedpicturesizes;
    }

    public String getMsupportedvideosizes() {
        return msupportedvideosizes;
    }
}
