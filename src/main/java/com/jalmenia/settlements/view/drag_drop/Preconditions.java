/*
 * Static argument checks that throw on failure: requireTrue and requireFalse throw
 * IllegalArgumentException with the given message, while requireNotNull throws
 * NullPointerException or returns the value, so a check and an assignment fit in one expression.
 */
package com.jalmenia.settlements.view.drag_drop;

final class Preconditions {

    private Preconditions() {
    }

    static void requireTrue(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    static void requireFalse(boolean expression, String message) {
        requireTrue(!expression, message);
    }

    static <T> T requireNotNull(T value) {
        return requireNotNull(value, "");
    }

    static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        } else {
            return value;
        }
    }
}
