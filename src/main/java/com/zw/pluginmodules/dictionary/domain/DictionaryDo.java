/*
 * A table row for one dictionary entry of a category. It is placed in a tree through pid, tagged
 * with an org, and carries enabled and read-only flags, audit fields and four generic key/value
 * parameter pairs.
 */
package com.zw.pluginmodules.dictionary.domain;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 数据字典表记录
 */
@Data
public class DictionaryDo {
    /**
     * id
     */
    private Long id;
    /**
     * 名称
     */
    private String name;
    /**
     * 目录code
     */
    private String category;
    /**
     * 所属企业id
     */
    private Long orgId;
    /**
     * 父节点id，根节点约定为0
     */
    private Long pid;
    /**
     * 图标ID
     */
    private Long iconId;
    /**
     * 备注
     */
    private String remark;
    /**
     * 是否启用
     */
    private Boolean enabled;
    /**
     * 是否只读（系统默认数据）
     */
    private Boolean readOnly;
    /**
     * The four key/value slots let a category store extra attributes without columns of its own.
     * The vehicle category, for instance, keeps its color in pair 1 under the key color.
     */
    private String param1Key;
    private String param1Value;
    private String param2Key;
    private String param2Value;
    private String param3Key;
    private String param3Value;
    private String param4Key;
    private String param4Value;
    /**
     * 创建时间
     */
    private LocalDateTime createDataTime;
    /**
     * 创建操作员用户名
     */
    private String createDataUsername;
    /**
     * 更新时间
     */
    private LocalDateTime updateDataTime;
    /**
     * 最新操作员用户名
     */
    private String updateDataUsername;
}
