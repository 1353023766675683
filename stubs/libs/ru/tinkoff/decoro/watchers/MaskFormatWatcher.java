/*
 * Stand-in for Decoro (ru.tinkoff.decoro): a small working input mask with only the members this
 * project calls. "_" in a mask is a digit slot and any other character is fixed text; a fixed
 * character is shown only when a digit follows it, and input beyond the last slot is dropped.
 */
package ru.tinkoff.decoro.watchers;

import ru.tinkoff.decoro.MaskImpl;

public class MaskFormatWatcher extends FormatWatcher {
    private final MaskImpl mask;

    public MaskFormatWatcher(MaskImpl mask) {
        this.mask = mask;
    }

    @Override
    protected String format(CharSequence text) {
        return mask.format(text);
    }
}
