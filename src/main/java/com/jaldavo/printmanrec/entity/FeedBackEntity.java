/*
 * Holds one feedback record as three strings set once by the constructor. There are no setters, so
 * a record never changes after it is built, and createOn stays as unparsed text.
 */
package com.jaldavo.printmanrec.entity;

/**
 * One earlier feedback: its type, text and when it was made.
 */
public class FeedBackEntity {

    private String feedType;
    private String feedContent;
    private String createOn;

    public FeedBackEntity(String feedType, String feedContent, String createOn) {
        this.feedType = feedType;
        this.feedContent = feedContent;
        this.createOn = createOn;
    }

    public String getFeedType() {
        return feedType;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public String getCreateOn() {
        return createOn;
    }
}
