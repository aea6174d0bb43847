/*
 * A vehicle category entry that keeps its colour in the first generic parameter pair. The key is
 * always COLOR_KEY, and the value reads and writes the color field.
 */
package com.zw.example;

import com.zw.pluginmodules.dictionary.dto.BaseDictionaryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 车辆类别：param1 存放颜色
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class VehicleCategoryDto extends BaseDictionaryDto {

    public static final String COLOR_KEY = "color";

    /**
     * 颜色
     */
    private String color;

    @Override
    public String getParam1Key() {
        return COLOR_KEY;
    }

    @Override
    public String getParam1Value() {
        return color;
    }

    @Override
    public void setParam1Value(String param1Value) {
        this.color = param1Value;
    }
}
