/*
 * Base DTO for one dictionary entry, carrying the tree link (pid plus parent and grandparent
 * names), the icon, the enabled flag and audit fields; Lombok @Data generates accessors, and
 * fields left null are left out of JSON. It also defines four extra parameter slots, each a
 * key/value pair. In this class each key and value getter returns null and each value setter does
 * nothing, so a subclass gives a slot meaning by overriding these. setParamN(key, value) first
 * checks that the given key equals the subclass's expected key, and only then stores the value.
 */
package com.zw.pluginmodules.dictionary.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.zw.common.exception.ZwCommonException;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

import org.apache.commons.lang.ObjectUtils;

/**
 * 字典信息基类
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class BaseDictionaryDto implements Serializable {
    /**
     * Fixed serial version, so serialized forms stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1462694167163658656L;
    /**
     * id
     */
    @ApiModelProperty(name = "id" , value = "id")
    protected Long id;
    /**
     * 名称
     */
    @ApiModelProperty(name = "name" , value = "名称")
    protected String name;
    /**
     * 目录code
     */
    @ApiModelProperty(name = "category" , value = "目录code")
    protected String category;

    /**
     * 所属企业id
     */
    @ApiModelProperty(name = "orgId" , value = "所属企业id")
    protected Long orgId;

    /**
     * 节点id，根节点约定为0
     */
    @ApiModelProperty(name = "pid" , value = "节点id，根节点约定为0")
    protected Long pid;
    /**
     * 父节点名称
     */
    @ApiModelProperty(name = "parentName" , value = "父节点名称")
    protected String parentName;

    /**
     * 祖父节点名称
     */
    @ApiModelProperty(name = "grandparentName" , value = "祖父节点名称")
    protected String grandparentName;

    /**
     * 图标ID
     */
    @ApiModelProperty(name = "iconId" , value = "图标ID")
    protected Long iconId;

    /**
     * 图标路径
     */
    @ApiModelProperty(name = "iconUrl" , value = "图标路径")
    protected String iconUrl;

    /**
     * 备注
     */
    @ApiModelProperty(name = "remark" , value = "备注")
    protected String remark;
    /**
     * 是否启用
     */
    @ApiModelProperty(name = "enabled" , value = "是否启用 1：启用，0：停用")
    protected Boolean enabled;
    /**
     * 创建时间
     */
    protected LocalDateTime createDataTime;
    /**
     * 创建操作员用户名
     */
    protected String createDataUsername;
    /**
     * 更新时间
     */
    protected LocalDateTime updateDataTime;
    /**
     * 最新操作员用户名
     */
    protected String updateDataUsername;

    /**
     * 是否可编辑
     */
    private Boolean enableEdit;
    /**
     * 获取特殊字符
     */
    @JsonIgnore
    public String getParam1Key(){
        // Null here means the slot expects no key; the @JsonIgnore on these getters keeps them out
        // of JSON output.
        return null;
    }

    /**
     * 获取具体值
     */
    @JsonIgnore
    public String getParam1Value(){
        return null;
    }


    /**
     * 设置具体值字符
     */
    public void setParam1Value(String param1Value) {
    }

    /**
     * 设置具体值前校验
     */
    public void setParam1(String param1Key, String param1Value){
       // Example: in a subclass whose getParam1Key returns "A", setParam1("A", "x") passes "x" on
       // to setParam1Value, while setParam1("B", "x") throws DEFAULT_ERROR. In this class only a
       // null key passes, and the value is then dropped by the empty setter.
       validateParamKey(getParam1Key(),param1Key);
       setParam1Value(param1Value);
    }


    /**
     * 获取特殊字符
     */
    @JsonIgnore
    public String getParam2Key(){
        return null;
    }

    /**
     * 获取具体值
     */
    @JsonIgnore
    public String getParam2Value(){
        return null;
    }


    /**
     * 设置具体值字符
     */
    public void setParam2Value(String param2Value) {
    }

    /**
     * 设置具体值前校验
     */
    public void setParam2(String param2Key, String param2Value){
        validateParamKey(getParam2Key(),param2Key);
        setParam2Value(param2Value);
    }

    /**
     * 获取特殊字符
     */
    @JsonIgnore
    public String getParam3Key(){
        return null;
    }

    /**
     * 获取具体值
     */
    @JsonIgnore
    public String getParam3Value(){
        return null;
    }


    /**
     * 设置具体值字符
     */
    public void setParam3Value(String param3Value) {
    }

    /**
     * 设置具体值前校验
     */
    public void setParam3(String param3Key, String param3Value){
        validateParamKey(getParam3Key(),param3Key);
        setParam3Value(param3Value);
    }


    /**
     * 获取特殊字符
     */
    @JsonIgnore
    public String getParam4Key(){
        return null;
    }

    /**
     * 获取具体值
     */
    @JsonIgnore
    public String getParam4Value(){
        return null;
    }


    /**
     * 设置具体值字符
     */
    public void setParam4Value(String param4Value) {
    }

    /**
     * 设置具体值前校验
     */
    public void setParam4(String param4Key, String param4Value){
        validateParamKey(getParam4Key(),param4Key);
        setParam4Value(param4Value);
    }

    /**
     * ObjectUtils.notEqual is null-safe, so two nulls count as equal and one null against a
     * non-null key fails.
     */
    private void validateParamKey(String expectedKey,String key){
        if (ObjectUtils.notEqual(expectedKey,key)) throw ZwCommonException.DEFAULT_ERROR.build();
    }
 
}
