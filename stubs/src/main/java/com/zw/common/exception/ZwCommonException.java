package com.zw.common.exception;

/**
 * Stand-in for the platform's com.zw.common exception: a runtime exception with a code, built
 * fresh from one of the error kinds below.
 */
public class ZwCommonException extends RuntimeException {

    public static final Kind DEFAULT_ERROR = new Kind(500, "error");

    public static final Kind RESOURCE_NOT_FOUND = new Kind(404, "resource not found");

    public static final Kind TYPE_NAME_EXIST_ERROR = new Kind(409, "name already exists");

    private final int code;

    private ZwCommonException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * One kind of error: its code and message.
     */
    public static final class Kind {

        private final int code;

        private final String message;

        private Kind(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public ZwCommonException build() {
            return new ZwCommonException(code, message);
        }
    }
}
