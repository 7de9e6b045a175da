/*
 * Describes one wallpaper with an id, title and product number, plus two images each given by url
 * and name: the full background (url, bg_name) and its thumbnail (thumb_url, thumb_name). Getters
 * and setters read and write the fields directly.
 */
package com.lb.timecountdown.bean;

public class Wallpaper {

    public String bg_name;
    /**
     * Primitive int, so an unset id reads as 0.
     */
    public int id;
    /**
     * A String, so it can hold any text, not only digits.
     */
    public String product_num;
    public String thumb_name;
    public String thumb_url;
    public String title;
    public String url;

    public String getBg_name() {
        return bg_name;
    }

    public int getId() {
        return id;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getThumb_name() {
        return thumb_name;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBg_name(String bg_name) {
        this.bg_name = bg_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setThumb_name(String thumb_name) {
        this.thumb_name = thumb_name;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
