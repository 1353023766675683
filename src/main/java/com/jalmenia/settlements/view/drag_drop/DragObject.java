package com.jalmenia.settlements.view.drag_drop;

/**
 * Objects of this type are used to interconnect views within a {@link DragLayout} view group.
 */
public final class DragObject {
    private Object mData;

    /**
     * Private, so instances come only from obtain; the data may be null and is kept as given.
     */
    private DragObject(Object data) {
        mData = data;
    }

    /**
     * @return associated data
     */
    public Object getData() {
        return mData;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(100)
                .append("DragObject:[")
                .append(mData)
                .append("]");
        return sb.toString();
    }

    /**
     * Obtains a drag object.
     */
    public static DragObject obtain(Object data) {
        return new DragObject(data);
    }

    /**
     * Obtains a drag object.
     */
    public static DragObject obtain() {
        // Each call returns a new instance; nothing is pooled.
        return new DragObject(null);
    }
}
