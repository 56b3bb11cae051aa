package com.quavavio.threedsv2.core;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * All customization objects extend this object.
 */
public class Customization {

    /**
     * Package-visible so subclasses' copy methods can read the fields directly. Font name null and
     * size 0 mean not set.
     */
    String textFontName = null;
    int textFontSize = 0;
    String textColor = "#000000";

    //--------------------------------------------------------------------------
    /**
     * Returns the text color in hexadecimal color format.
     *
     * @return the text color in hexadecimal color format.
     */
    public String getTextColor() {
        return textColor;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the text font name.
     *
     * @return the text font name.
     */
    public String getTextFontName() {
        return textFontName;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the text font size.
     *
     * @return the text font size.
     */
    public int getTextFontSize() {
        return textFontSize;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns whether the input string is not a hexadecimal-formatted color or empty.
     *
     * @param color
     *            color input value to check.
     * @return whether the input string is not a hexadecimal-formatted color.
     */
    protected boolean isInvalidColor(String color) {
        try {
            // Needs exactly six hex digits after '#'; three-digit and alpha forms are rejected.
            final String hexColorPatStr = "#[0-9a-fA-F]{6}";
            if (!Pattern.compile(hexColorPatStr).matcher(color).matches()) {
                return true;
            }
        } catch (Exception ex) {
            // A null color makes the matcher throw, which is caught here so null counts as
            // invalid.
            return true;
        }
        return false;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns whether the input string is null or empty.
     *
     * @param fontName
     *            text font name to check.
     * @return whether the input string is null or empty.
     */
    protected boolean isInvalidFontName(String fontName) {
        return TextUtils.isEmpty(fontName);
    }

    //--------------------------------------------------------------------------
    /**
     * Returns whether the input value is 0 or less.
     *
     * @param fontSize
     *            text font size to check.
     * @return whether the input value is 0 or less.
     */
    protected boolean isInvalidFontSize(int fontSize) {
        return fontSize <= 0;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the text color in hexadecimal color format.
     *
     * @param textColor
     *            text color in hexadecimal color format.
     * @throws InvalidInputException
     *             if input is invalid.
     */
    public void setTextColor(String textColor) throws InvalidInputException {
        if (isInvalidColor(textColor)) {
            throw new InvalidInputException("Invalid Customization text color: " + textColor, null);
        }
        this.textColor = textColor;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the text font name.
     *
     * @param textFontName
     *            text font name.
     * @throws InvalidInputException
     *             if input is invalid.
     */
    public void setTextFontName(String textFontName) throws InvalidInputException {
        if (isInvalidFontName(textFontName)) {
            throw new InvalidInputException("Invalid Customization text font name: " + textFontName, null);
        }
        this.textFontName = textFontName;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the text font size.
     *
     * @param textFontSize
     *            text font size.
     * @throws InvalidInputException
     *             if input is invalid.
     */
    public void setTextFontSize(int textFontSize) throws InvalidInputException {
        if (isInvalidFontSize(textFontSize)) {
            throw new InvalidInputException("Invalid Customization text font size: " + textFontSize, null);
        }
        this.textFontSize = textFontSize;
    }

}
