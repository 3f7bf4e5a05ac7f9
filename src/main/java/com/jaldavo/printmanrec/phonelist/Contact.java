/*
 * Holds a contact's name and phone number, set only through the constructor and read through the
 * two getters.
 */
package com.jaldavo.printmanrec.phonelist;

/**
 * A phone contact: name and number.
 */
public class Contact {
    private String name;
    private String phone;

    public Contact(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
