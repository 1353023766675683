/*
 * Stand-in for Decoro (ru.tinkoff.decoro): a small working input mask with only the members this
 * project calls. "_" in a mask is a digit slot and any other character is fixed text; a fixed
 * character is shown only when a digit follows it, and input beyond the last slot is dropped.
 */
package ru.tinkoff.decoro.parser;

import ru.tinkoff.decoro.slots.Slot;

public class UnderscoreDigitSlotsParser {

    public Slot[] parseSlots(CharSequence rawMask) {
        Slot[] slots = new Slot[rawMask.length()];
        for (int i = 0; i < rawMask.length(); i++) {
            char c = rawMask.charAt(i);
            slots[i] = c == '_' ? Slot.digit() : Slot.hardcoded(c);
        }
        return slots;
    }
}
