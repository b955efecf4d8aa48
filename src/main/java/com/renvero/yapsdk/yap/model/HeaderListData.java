package com.renvero.yapsdk.yap.model;

/**
 * An entry of a header list: a section header holds only its name; items of the list extend it.
 */
public class HeaderListData {
    public String name;

    public HeaderListData() {
    }

    public HeaderListData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
