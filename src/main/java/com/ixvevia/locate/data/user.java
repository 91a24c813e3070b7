package com.ixvevia.locate.data;

/**
 * A person in the app's lists (contacts, emergency contacts, people who share location).
 * Read from users/<phone>/profile by its getter and setter names.
 */
public class user {
    public String name, number, img, sts, status, active;
    public boolean selected;

    public user() {
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getSts() { return sts; }
    public void setSts(String sts) { this.sts = sts; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getActive() { return active; }
    public void setActive(String active) { this.active = active; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
