package com.zw.pluginmodules.dictionary.service;

import com.zw.pluginmodules.dictionary.dto.BaseDictionaryDto;

import org.springframework.lang.NonNull;

/**
 * <b>Description:</b>
 * <br>
 * 数据字典工厂类
 *
 */
public interface DictionaryFactory {

    /**
     * 根据数据字典类别，创建数据字典对象
     *
     * @param category not null
     * @return BaseDictionaryDto
     */
    BaseDictionaryDto create(@NonNull String category);

}
