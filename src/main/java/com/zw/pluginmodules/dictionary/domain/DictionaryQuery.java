package com.zw.pluginmodules.dictionary.domain;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 数据字典查询条件
 */
@Data
@AllArgsConstructor
public class DictionaryQuery {
    /**
     * 名称
     */
    private String name;
    /**
     * 目录code
     */
    private String category;
    /**
     * 当前记录id
     */
    private Long id;
}
