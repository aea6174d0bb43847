/*
 * A tree dropdown item whose enabled flag may be left out.
 */
package com.zw.pluginmodules.dictionary.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 数据字典下拉项：id、名称、父节点id
 */
@Data
@AllArgsConstructor
public class DictionaryIdNameDto {
    private Long id;
    private String name;
    private Long pid;
    /**
     * 是否启用
     */
    private Boolean enabled;

    /**
     * Leaves enabled null when the caller does not supply it.
     */
    public DictionaryIdNameDto(Long id, String name, Long pid) {
        this(id, name, pid, null);
    }
}
