package com.obrelia.mplframework.appassistant.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Cached form of an app assistant response: its message and its card tree, which Room keeps as
 * JSON in one column.
 */
@Entity(tableName = AppAssistantResponseEntity.TABLE_NAME)
@TypeConverters(AppAssistantResponseEntity.CardsConverter.class)
public class AppAssistantResponseEntity {

    public static final String TABLE_NAME = "app_assistant_response";

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String message;
    /**
     * CardsConverter stores this as one JSON column, nested buttons and response card ids
     * included.
     */
    private List<CardEntity> cards;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CardEntity> getCards() {
        return cards;
    }

    public void setCards(List<CardEntity> cards) {
        this.cards = cards;
    }

    /**
     * Turns the card list into JSON text and back; a null list stays null.
     */
    public static class CardsConverter {

        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String fromCards(List<CardEntity> cards) {
            return cards == null ? null : GSON.toJson(cards);
        }

        @TypeConverter
        public static List<CardEntity> toCards(String json) {
            // The TypeToken keeps the element type, so the list holds CardEntity objects rather
            // than Gson's generic maps.
            return json == null ? null : GSON.fromJson(json, new TypeToken<List<CardEntity>>() { }.getType());
        }
    }
}
