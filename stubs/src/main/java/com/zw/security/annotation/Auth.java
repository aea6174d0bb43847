package com.zw.security.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the platform's com.zw.security permission annotation. Enforcing it is the
 * platform's sign-in service, which is not rebuilt: here it is only a marker.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface Auth {

    String value();

    Level level();

    enum Level {
        USER_AUTH
    }
}
