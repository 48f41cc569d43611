package com.c4197.syvitec.widget;

/**
 * Interface for input validation
 */
public interface ValidatableInput {
    /**
     * Check if the input content is valid
     * @return true if the input is valid, false otherwise
     */
    boolean isValid();
}
