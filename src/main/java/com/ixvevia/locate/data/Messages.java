/*
 * Holds one chat message as string fields with a no-argument constructor and getter/setter pairs,
 * so code that fills objects by bean names can build it; time and location are strings too.
 */
package com.ixvevia.locate.data;

/** A chat message as stored under Chats/<chat id>/<phone>/<key>. */
public class Messages {
    public String message, type, from, time, video, location;

    /**
     * The empty constructor lets a bean-style mapper create the object before it calls the
     * setters.
     */
    public Messages() {
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getVideo() { return video; }
    public void setVideo(String video) { this.video = video; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
}
