/*
 * Holds one row of the chat or group list, all values as strings, plus a selected flag for
 * selection state. Image always ends up as text: the int constructor converts its argument, the
 * string constructor stores it as given.
 */
package com.ixvevia.locate.data;

/** A row of the chat list or the group list: name, last message, time, unread count, image. */
public class group {
    public String name, lastmsg, time, unread, image, number, active;
    public boolean selected;

    public group() {
    }

    /**
     * Delegates after String.valueOf, so an image of 7 is stored as "7". Both constructors leave
     * active null and selected false.
     */
    public group(String name, String lastmsg, String time, String unread, int image, String number) {
        this(name, lastmsg, time, unread, String.valueOf(image), number);
    }

    public group(String name, String lastmsg, String time, String unread, String image, String number) {
        this.name = name;
        this.lastmsg = lastmsg;
        this.time = time;
        this.unread = unread;
        this.image = image;
        this.number = number;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLastmsg() { return lastmsg; }
    public void setLastmsg(String lastmsg) { this.lastmsg = lastmsg; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getUnread() { return unread; }
    public void setUnread(String unread) { this.unread = unread; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getActive() { return active; }
    public void setActive(String active) { this.active = active; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
