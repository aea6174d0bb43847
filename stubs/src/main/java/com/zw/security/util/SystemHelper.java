package com.zw.security.util;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Stand-in for the platform's com.zw.security sign-in helper. Sign-in is not rebuilt: the user's
 * name and org id are read from the current HTTP request's headers X-Username and X-Org-Id, and
 * are null outside a request.
 */
public final class SystemHelper {

    private SystemHelper() {
    }

    public static String getUsername() {
        return header("X-Username");
    }

    public static Long getOrgId() {
        String orgId = header("X-Org-Id");
        return orgId == null ? null : Long.valueOf(orgId);
    }

    private static String header(String name) {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (attributes == null) {
            return null;
        }
        HttpServletRequest request = attributes.getRequest();
        return request.getHeader(name);
    }
}
