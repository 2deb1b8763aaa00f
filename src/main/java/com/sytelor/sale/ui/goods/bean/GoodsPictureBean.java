package com.sytelor.sale.ui.goods.bean;

/**
 * One tile of the goods photo grid. type 1 is the add-picture placeholder, 0 a picture. image is a
 * "file://" path for a picked local file, otherwise a server path or URL.
 */
public class GoodsPictureBean {
    private String image = "";
    private int type = 0;

    public GoodsPictureBean() {
    }

    public GoodsPictureBean(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True for a local file still to be uploaded, i.e. an image starting with "file".
     */
    public boolean isFile() {
        return image != null && image.startsWith("file");
    }
}
