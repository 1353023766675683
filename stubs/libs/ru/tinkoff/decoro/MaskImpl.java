/*
 * Stand-in for Decoro (ru.tinkoff.decoro): a small working input mask with only the members this
 * project calls. "_" in a mask is a digit slot and any other character is fixed text; a fixed
 * character is shown only when a digit follows it, and input beyond the last slot is dropped.
 */
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl {
    private final Slot[] slots;

    private MaskImpl(Slot[] slots) {
        this.slots = slots.clone();
    }

    /** A mask that takes no input beyond its last slot. */
    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots);
    }

    /** Puts the digits of the input into the slots; characters that fit no slot are dropped. */
    public String format(CharSequence input) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            if (Character.isDigit(input.charAt(i))) {
                digits.append(input.charAt(i));
            }
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (Slot slot : slots) {
            if (next >= digits.length()) {
                break;
            }
            if (slot.hardcoded()) {
                out.append(slot.getValue().charValue());
            } else {
                out.append(digits.charAt(next++));
            }
        }
        return out.toString();
    }
}
