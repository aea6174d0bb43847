/*
 * Spring configuration that scans the dictionary service package for components and the mapper
 * package for MyBatis mappers, applied only when a DictionaryFactory bean exists.
 */
package com.zw.pluginmodules.dictionary;

import com.zw.pluginmodules.dictionary.service.DictionaryFactory;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.context.annotation.ComponentScan;

@ComponentScan(value =  "com.zw.pluginmodules.dictionary.service")
@MapperScan(value = "com.zw.pluginmodules.dictionary.mapper")
@ConditionalOnBean(DictionaryFactory.class)
public class ZwDictionaryAutoConfiguration {

}
