package com.jaldavo.printmanrec.entity;

/**
 * A feedback type the user can pick, and whether it is picked.
 */
public class NewFeedBackBean {

    private String feed;
    private boolean select;

    public NewFeedBackBean(String feed, boolean select) {
        this.feed = feed;
        this.select = select;
    }

    public String getFeed() {
        return feed;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
