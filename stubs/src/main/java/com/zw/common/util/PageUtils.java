package com.zw.common.util;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.common.dto.BasePageReq;

import java.util.List;
import java.util.function.Supplier;

/**
 * Stand-in for the platform's com.zw.common paging helper, on PageHelper.
 */
public final class PageUtils {

    private PageUtils() {
    }

    /**
     * Runs the select as the request's page and returns that page with the total of all rows.
     */
    public static <T> Page<T> page(BasePageReq req, Supplier<List<T>> select) {
        return PageHelper.startPage(req.getPageNum(), req.getPageSize()).doSelectPage(select::get);
    }
}
