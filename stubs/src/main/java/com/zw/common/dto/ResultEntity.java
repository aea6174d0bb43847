package com.zw.common.dto;

/**
 * Stand-in for the platform's com.zw.common result wrapper: carries the data of a response.
 */
public class ResultEntity<T> {

    private final T data;

    public ResultEntity(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
