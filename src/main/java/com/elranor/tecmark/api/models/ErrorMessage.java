package com.elranor.tecmark.api.models;

/**
 * Error types: 1 the server's own message, 2 no connection, 3 any other server failure.
 */
public class ErrorMessage {
    public static final int SERVER_MESSAGE = 1;
    public static final int NO_CONNECTION = 2;
    public static final int SERVER_FAILURE = 3;

    private final int errorType;
    private final String message;

    public ErrorMessage(int errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
