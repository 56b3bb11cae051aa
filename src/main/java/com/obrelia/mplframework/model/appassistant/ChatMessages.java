package com.obrelia.mplframework.model.appassistant;

/**
 * One message of the app assistant chat. The type tells who wrote it: "bot" for the assistant,
 * anything else (the app uses "user") for the user; id is the id of the assistant card it answers.
 */
public class ChatMessages {

    private String message;
    private String type;
    private int id;

    /**
     * All three values are fixed here; there are no setters, so a changed message needs a new
     * object.
     */
    public ChatMessages(String message, String type, int id) {
        this.message = message;
        this.type = type;
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
