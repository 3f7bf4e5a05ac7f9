package com.jaldavo.printmanrec.entity;

/**
 * EventBus event: a message and a number telling the subscribers what it is about.
 */
public class MessageEvent {

    private String message;
    private int num;
    private String extra;

    public MessageEvent(String message, int num) {
        this.message = message;
        this.num = num;
    }

    public MessageEvent(String message, String extra) {
        this.message = message;
        this.extra = extra;
    }

    public String getMessage() {
        return message;
    }

    public int getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "MessageEvent{message='" + message + "', num=" + num + ", extra='" + extra + "'}";
    }
}
