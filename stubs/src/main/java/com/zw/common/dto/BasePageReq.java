package com.zw.common.dto;

/**
 * Stand-in for the platform's com.zw.common page request: the page number (from 1) and size
 * that PageUtils pages by.
 */
public class BasePageReq {

    private int pageNum = 1;

    private int pageSize = 10;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
