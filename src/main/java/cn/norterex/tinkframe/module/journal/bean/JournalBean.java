package cn.norterex.tinkframe.module.journal.bean;

import java.io.Serializable;

/**
 * A signature entry: an image and its words. Serializable so it can travel in an Intent.
 */
public class JournalBean implements Serializable {
    private String image;
    private String words;

    public String getImage() {
        return image;
    }

    public String getWords() {
        return words;
    }
}
