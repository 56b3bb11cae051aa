package com.quavavio.threedsv2.core;

import java.util.HashMap;

/**
 * Class UiCustomization holds the customizations of the UI elements (e.g., a label, a toolbar button) of the challenge screens.
 * It joins together information from the classes LabelCustomization, ToolbarCustomization, TextBoxCustomization and ButtonCustomization.
 *
 * @see ToolbarCustomization
 * @see Customization
 * @see TextBoxCustomization
 */
public class UiCustomization {

    /**
     * ButtonType is a class enclosing the types of the buttons that can be customized.
     */
    public enum ButtonType {
        SUBMIT, CONTINUE, NEXT, CANCEL, RESEND
    }

    /**
     * Created lazily on the first set, so a null map means no button customizations have been set.
     */
    private HashMap<ButtonType, ButtonCustomization> buttonCustomizations;
    /**
     * Keys are always stored in lower case, so lookups must lower-case the name too.
     */
    private HashMap<String, ButtonCustomization> buttonCustomizationsByName;
    private LabelCustomization labelCustomization;
    private TextBoxCustomization textBoxCustomization;
    private ToolbarCustomization toolbarCustomization;

    /**
     * Get ButtonCustomization.
     *
     * @param buttonType One of the predefined button types available in {@link ButtonType}.
     * @return ButtonCustomization, or null when none is set for the button type
     */
    public ButtonCustomization getButtonCustomization(ButtonType buttonType) throws InvalidInputException {
        // A null buttonType never matches a stored key, so it returns null rather than throwing.
        if (buttonCustomizations != null && buttonCustomizations.containsKey(buttonType))
            return buttonCustomizations.get(buttonType);

        return null;
    }

    /**
     * Set ButtonCustomization.
     *
     * @param buttonCustomization {@link Customization}
     * @param buttonType          {@link ButtonType}
     * @throws InvalidInputException when buttonCustomization is null.
     */
    public void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType)
            throws InvalidInputException {
        if (buttonCustomization == null)
            throw new InvalidInputException("ButtonCustomization cannot be null", null);

        if (buttonCustomizations == null)
            buttonCustomizations = new HashMap<>();

        buttonCustomizations.put(buttonType, buttonCustomization);
    }

    /**
     * Get ButtonCustomization by the button type name. Names that are not one of the {@link ButtonType} values
     * are looked up case-insensitively among the customizations set by name.
     *
     * @param buttonType The button type name. For example: Resend.
     * @return ButtonCustomization, or null when none is set for the name
     * @throws InvalidInputException when the buttonType is null.
     */
    public ButtonCustomization getButtonCustomization(String buttonType) throws InvalidInputException {
        if (buttonType == null)
            throw new InvalidInputException("Invalid ButtonCustomization buttonType: " + buttonType, null);

        // Names such as "Submit" that match a ButtonType are stored in the enum map, so they are looked up there.
        for (ButtonType type : ButtonType.values())
            if (type.toString().equalsIgnoreCase(buttonType))
                return getButtonCustomization(type);
        if (buttonCustomizationsByName != null && buttonCustomizationsByName.containsKey(buttonType.toLowerCase()))
            return buttonCustomizationsByName.get(buttonType.toLowerCase());

        return null;
    }

    /**
     * Set ButtonCustomization by the button type name. A name matching one of the {@link ButtonType} values
     * (case-insensitively) sets the customization of that type; any other name is stored in lower case.
     *
     * @param buttonCustomization {@link Customization}
     * @param buttonType          The button type name. For example: Resend.
     * @throws InvalidInputException when buttonCustomization or buttonType is null.
     */
    public void setButtonCustomization(ButtonCustomization buttonCustomization, String buttonType)
            throws InvalidInputException {
        if (buttonCustomization == null)
            throw new InvalidInputException("ButtonCustomization cannot be null", null);

        if (buttonType == null)
            throw new InvalidInputException("Invalid ButtonCustomization buttonType: " + buttonType, null);

        ButtonType buttonTypeObject = null;
        // Matches ignoring case. For example, "resend" and "RESEND" both select ButtonType.RESEND.
        for (ButtonType type : ButtonType.values())
            if (type.toString().equalsIgnoreCase(buttonType)) {
                buttonTypeObject = type;
                break;
            }

        if (buttonTypeObject != null)
            setButtonCustomization(buttonCustomization, buttonTypeObject);
        else {
            if (buttonCustomizationsByName == null)
                buttonCustomizationsByName = new HashMap<>();

            // Stored lower-cased so that "Help" and "HELP" replace each other.
            buttonCustomizationsByName.put(buttonType.toLowerCase(), buttonCustomization);
        }
    }

    /**
     * Make a copy of a given UiCustomization, copying each of its customizations.
     *
     * @param original UiCustomization
     * @return a copy of UiCustomization
     */
    public static UiCustomization copy(UiCustomization original) {
        // A null original yields an empty UiCustomization.
        UiCustomization customization = new UiCustomization();
        if (original != null) {
            if (original.buttonCustomizations != null) {
                // Setting on the copy stores each entry again. Names were stored lower-cased and
                // match no ButtonType, so they return to the by-name map.
                for (ButtonType buttonType : original.buttonCustomizations.keySet()) {
                    customization.setButtonCustomization(ButtonCustomization.copy(original.getButtonCustomization(buttonType)), buttonType);
                }
            }
            if (original.buttonCustomizationsByName != null) {
                for (String name : original.buttonCustomizationsByName.keySet()) {
                    customization.setButtonCustomization(ButtonCustomization.copy(original.getButtonCustomization(name)), name);
                }
            }
            // Each copy method returns a non-null object even for a null part, so these setters
            // never throw here. The copy therefore always has toolbar, label and text box
            // customizations.
            customization.setToolbarCustomization(ToolbarCustomization.copy(original.getToolbarCustomization()));
            customization.setLabelCustomization(LabelCustomization.copy(original.getLabelCustomization()));
            customization.setTextBoxCustomization(TextBoxCustomization.copy(original.getTextBoxCustomization()));
        }
        return customization;
    }

    /**
     * Get LabelCustomization.
     *
     * @return LabelCustomization
     */
    public LabelCustomization getLabelCustomization() { return labelCustomization; }

    /**
     * Get TextBoxCustomization.
     *
     * @return TextBoxCustomization
     */
    public TextBoxCustomization getTextBoxCustomization() { return textBoxCustomization; }

    /**
     * Get ToolbarCustomization.
     *
     * @return ToolbarCustomization
     */
    public ToolbarCustomization getToolbarCustomization() { return toolbarCustomization; }

    /**
     * Set LabelCustomization.
     *
     * @param labelCustomization {@link Customization}
     * @throws InvalidInputException when labelCustomization is null.
     */
    public void setLabelCustomization(LabelCustomization labelCustomization) throws InvalidInputException {
        if (labelCustomization == null)
            throw new InvalidInputException("LabelCustomization cannot be null", null);

        this.labelCustomization = labelCustomization;
    }

    /**
     * Set TextBoxCustomization.
     *
     * @param textBoxCustomization {@link Customization}
     * @throws InvalidInputException when textBoxCustomization is null.
     */
    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) throws InvalidInputException {
        if (textBoxCustomization == null)
            throw new InvalidInputException("TextBoxCustomization cannot be null", null);

        this.textBoxCustomization = textBoxCustomization;
    }

    /**
     * Set ToolbarCustomization.
     *
     * @param toolbarCustomization {@link Customization}
     * @throws InvalidInputException when toolbarCustomization is null.
     */
    public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) throws InvalidInputException {
        if (toolbarCustomization == null)
            throw new InvalidInputException("ToolbarCustomization cannot be null", null);

        this.toolbarCustomization = toolbarCustomization;
    }
}
