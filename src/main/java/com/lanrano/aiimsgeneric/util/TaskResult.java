/*
 * Immutable holder that a background task hands back: successful says whether value or error
 * carries the outcome. Nothing here checks that they agree.
 */
package com.lanrano.aiimsgeneric.util;

/** The outcome of a background task: whether it succeeded, and its value or error. */
public final class TaskResult {
    public final boolean successful;
    public final Object value;
    public final Exception error;

    public TaskResult(boolean successful, Object value, Exception error) {
        this.successful = successful;
        this.value = value;
        this.error = error;
    }
}
