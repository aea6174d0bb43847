/*
 * A dropdown item made of id, name and category, built through the all-fields constructor.
 */
package com.zw.pluginmodules.dictionary.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 按目录分组的数据字典下拉项
 */
@Data
@AllArgsConstructor
public class DictionaryDropdownDto {
    private Long id;
    private String name;
    /**
     * 目录code
     */
    private String category;
}
