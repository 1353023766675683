/*
 * Stand-in for Decoro (ru.tinkoff.decoro): a small working input mask with only the members this
 * project calls. "_" in a mask is a digit slot and any other character is fixed text; a fixed
 * character is shown only when a digit follows it, and input beyond the last slot is dropped.
 */
package ru.tinkoff.decoro.slots;

/** One mask position: either a fixed character or a place for one digit. */
public class Slot {
    private final Character hardcodedValue;

    private Slot(Character hardcodedValue) {
        this.hardcodedValue = hardcodedValue;
    }

    public static Slot digit() {
        return new Slot(null);
    }

    public static Slot hardcoded(char value) {
        return new Slot(value);
    }

    public boolean hardcoded() {
        return hardcodedValue != null;
    }

    public Character getValue() {
        return hardcodedValue;
    }
}
