package com.zw.common.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the platform's com.zw.common id generator: rising ids, unique in this process and
 * across restarts (the current time in microseconds, or one more than the last id).
 */
public final class IdUtil {

    private static final AtomicLong LAST = new AtomicLong();

    private IdUtil() {
    }

    public static Long next() {
        return LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() * 1000));
    }
}
