package com.ixvevia.locate.data;

/** A group member: the member's phone number (name) and the state of the membership (contact). */
public class ContactList {
    public String name, contact;

    public ContactList() {
    }

    public ContactList(String name, String contact) {
        this.name = name;
        this.contact = contact;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
}
