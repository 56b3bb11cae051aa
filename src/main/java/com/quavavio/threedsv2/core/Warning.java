package com.quavavio.threedsv2.core;

import java.util.Objects;

/**
 * Warning class contains getID, getMessage, getSeverity methods and the definition of a warning. <br>
 *
 * @see ThreeDS2Service#getWarnings()
 */
public class Warning {
    /**
     * The Severity are about the types of warning severity.
     */
    public enum Severity {
        LOW, MEDIUM, HIGH
    }

    /**
     * Warning IDs. Equality and hashing depend only on these IDs.
     */
    public static final String SW01_JAILBROKEN = "SW01";
    public static final String SW02_INTEGRITY_ERROR = "SW02";
    public static final String SW03_EMULATOR = "SW03";
    public static final String SW04_DEBUGGER = "SW04";
    public static final String SW05_OS_UNSUPPORTED = "SW05";

    /**
     * Messages paired with the IDs above.
     */
    public static final String SW01_JAILBROKEN_MSG = "The device is jailbroken.";
    public static final String SW02_INTEGRITY_ERROR_MSG = "The integrity of the SDK has been tampered.";
    public static final String SW03_EMULATOR_MSG = "An emulator is being used to run the App.";
    public static final String SW04_DEBUGGER_MSG = "A debugger is attached to the App.";
    public static final String SW05_OS_UNSUPPORTED_MSG = "The OS or the OS version is not supported.";

    private final String id;
    private final String message;
    private final Severity severity;

    /**
     * Warning constructor.
     *
     * @param id       The unique ID of warning.
     * @param message  Information about a warning.
     * @param severity Severity distinguishing between three types: low, medium, and high.
     */
    public Warning(String id, String message, Severity severity) {
        this.id = id;
        this.message = message;
        this.severity = severity;
    }

    /**
     * Two warnings are equal when they are of the same class and have equal IDs.
     *
     * @return true if the IDs are equal,
     * false else
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a plain Warning.
        if (o == null || getClass() != o.getClass()) return false;
        Warning warning = (Warning) o;
        // Message and severity are ignored. Two warnings with the same ID and different severities
        // are equal.
        return Objects.equals(id, warning.id);
    }

    /**
     * A unique ID for the warning.
     *
     * @return the unique ID of warning.
     */
    public String getID() {
        return id;
    }

    /**
     * The information about the warning.
     *
     * @return the information about the warning.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Severity distinguishing warnings into the following three types: low, medium or high.
     *
     * @return severity distinguishing warnings into the following three types: low, medium or high.
     */
    public Severity getSeverity() {
        return severity;
    }

    @Override
    public int hashCode() {
        // Hashes only the ID, consistent with equals. A null ID is allowed.
        return Objects.hash(id);
    }

    /**
     * Return the warning as a string
     *
     * @return [severity]: id: message
     */
    @Override
    public String toString() {
        // Example: a HIGH warning with ID SW04 prints as "[HIGH]: SW04: A debugger is attached to
        // the App."
        return "[" + severity + "]: " + id + ": " + message;
    }
}
