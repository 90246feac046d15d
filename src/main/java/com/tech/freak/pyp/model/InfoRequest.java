package com.tech.freak.pyp.model;

/**
 * A change request sent to the backend: its type ("change" or "new_city"), the city it is about,
 * the user's comments and an optional reply address.
 */
public class InfoRequest {

    private String type;
    private String subject;
    private String message;
    private String reply_email;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReply_email() {
        return reply_email;
    }

    public void setReply_email(String reply_email) {
        this.reply_email = reply_email;
    }
}
