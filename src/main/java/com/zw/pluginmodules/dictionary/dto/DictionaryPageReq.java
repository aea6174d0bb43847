package com.zw.pluginmodules.dictionary.dto;

import com.zw.common.dto.BasePageReq;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据字典分页查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DictionaryPageReq extends BasePageReq {
    /**
     * 目录code
     */
    private String category;
    /**
     * 父节点id集合，不指定则全部
     */
    private Set<Long> pid;
    /**
     * 是否启用，不指定则全部
     */
    private Boolean enabled;
}
