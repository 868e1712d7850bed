package com.vc.rsaggarwalclass12.Models;

/**
 * One row of the chapter list: its title, and the number that names its PDF asset.
 */
public class chapter {

    private final String chp;
    private final String num;

    /**
     * Both values are kept exactly as given; nothing here checks or trims them.
     */
    public chapter(String chp, String num) {
        this.chp = chp;
        this.num = num;
    }

    public String getChp() {
        return chp;
    }

    public String getNum() {
        return num;
    }
}
