package com.zw.pluginmodules.dictionary.service;

import com.github.pagehelper.Page;
import com.zw.pluginmodules.dictionary.domain.DictionaryDo;
import com.zw.pluginmodules.dictionary.domain.DictionaryQuery;
import com.zw.pluginmodules.dictionary.dto.BaseDictionaryDto;
import com.zw.pluginmodules.dictionary.dto.DictionaryDropdownDto;
import com.zw.pluginmodules.dictionary.dto.DictionaryIdNameDto;
import com.zw.pluginmodules.dictionary.dto.DictionaryPageReq;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * <b>Description:</b>
 * <br>
 * 数据字典接口
 *
 */
public interface DictionaryService {

    /**
     * 保存
     *
     * @param dictionary 数据字典基类
     * @return boolean
     */
    boolean save(BaseDictionaryDto dictionary);

    /**
     * 批量保存
     *
     * @param dictionary 数据字典基类
     * @return 保存条数
     */
    int batchSave(Collection<BaseDictionaryDto> dictionary);

    /**
     * 批量保存(第三方数据字典)
     *
     * @param dictionary 数据字典基类
     * @return 保存条数
     */
    int batchSaveForThird(Collection<BaseDictionaryDto> dictionary);

    /**
     * 更新
     *
     * @param dictionary 数据字典基类
     */
    boolean update(BaseDictionaryDto dictionary);

    /**
     * 根据id禁用
     *
     * @param id id
     */
    boolean disable(Long id);

    /**
     * 根据id启用
     *
     * @param id id
     */
    boolean enable(Long id);

    /**
     * 根据id批量禁用
     *
     * @param ids ids
     * @return int
     */
    int batchDisable(Collection<Long> ids);

    /**
     * 根据id批量启用
     *
     * @param ids ids
     * @return int
     */
    int batchEnable(Collection<Long> ids);

    /**
     * 根据id查询
     *
     * @param id id
     * @return BaseDictionaryDto
     */
    BaseDictionaryDto getById(Long id);

    /**
     * 根据类别和id查询
     *
     * @param category 类别
     * @param id       id
     * @return BaseDictionaryDto
     */
    BaseDictionaryDto getByCategoryAndId(String category, Long id);

    /**
     * 根据id集合查询
     *
     * @param ids id集合
     * @return List<BaseDictionaryDto>
     */
    List<BaseDictionaryDto> listByIdIn(Collection<Long> ids);

    /**
     * 根据类别查询启用的数据字典列表
     *
     * @param category 类别
     * @return List<BaseDictionaryDto>
     */
    List<BaseDictionaryDto> listByCategory(String category);

    /**
     * 根据类别查询启用的数据字典列表(根据orgId过滤)
     *
     * @param category 类别
     * @return List<BaseDictionaryDto>
     */
    List<BaseDictionaryDto> getAllByCategory(String category);

    /**
     * 根据类别查询启用的数据字典列表(不缀上父母级名称)
     *
     * @param category 类别
     * @return List<BaseDictionaryDto>
     */
    List<BaseDictionaryDto> listByCategoryNoAssemble(String category);

    /**
     * 分页查询
     *
     * @param req 分页查询条件(注:会根据当前orgId和租户Id过滤查询出包含权限控制的数据)
     * @return Page<BaseDictionaryDto>
     */
    Page<BaseDictionaryDto> page(DictionaryPageReq req);

    /**
     * 分页查询数据字典id、pId、name、category
     *
     * @param req 分页查询条件(注:会根据当前orgId和租户Id过滤查询出包含权限控制的数据)
     * @return List<DictionaryIdNameDto>
     */
    List<DictionaryIdNameDto> listIdName(DictionaryPageReq req);

    /**
     * (权限控制)根据组织id和数据字典分类获取数据字典
     *
     * @param orgIds 组织ids
     * @param category 数据字典分类
     * @param enabled 启用状态
     * @return List<BaseDictionaryDto>
     */
    List<BaseDictionaryDto> listByOrgIdAndCategory(Collection<Long> orgIds, String category, Boolean enabled);

    /**
     * 根据类别获取默认数据字典
     *
     * @param category 数据字典分类
     * @return List<BaseDictionaryDto>
     */
    List<BaseDictionaryDto> getDefaultDicByCategory(String category);

    /**
     * (权限控制)分页查询数据字典id、pId、name、category【所有禁用启用都返回】
     *
     * @param req 查询参数
     * @return List<DictionaryIdNameDto>
     */
    List<DictionaryIdNameDto> listIdNameAll(DictionaryPageReq req);

    /**
     * 获取多个字典类型启用状态
     *
     * @param types 字典类型
     * @return Map<String, List < DictionaryDropdownDto>>
     */
    Map<String, List<DictionaryDropdownDto>> getDictionaryByCategories(List<String> types);

    /**
     * 获取多个字典类型
     *
     * @param types 字典类型
     * @return Map<String, List < DictionaryDropdownDto>>
     */
    Map<String, List<DictionaryDropdownDto>> getAllStatusDictionaryByCategories(List<String> types);

    /**
     * 获取多个字典类型（Map<String, Map < Long, String>> ）
     *
     * @param types 字典类型
     * @return Map<String, Map < Long, String>>
     */
    Map<String, Map<Long, String>> getDictionaryMapByCategories(List<String> types);

    /**
     * Returns category to (id to name), built from getDictionariesTypes rather than from the query
     * behind getDictionaryMapByCategories. A requested category with no rows is left out of the
     * map, not given an empty one. A null category or name, or a repeated id within a category,
     * makes the call throw instead of skipping the row.
     */
    Map<String, Map<Long, String>> getDictionaryMapByCategoriesData(List<String> types);

    /**
     * 获取多个字典类型
     *
     * @param categories 字典类型
     * @return List<DictionaryDo>
     */
    List<DictionaryDo> getAllDictionaryByCategories(List<String> categories);

    /**
     * 获数据
     *
     * @param categories 字典类型
     * @return List<DictionaryDo>
     */
    List<DictionaryDo> getAllDictionaryByCategoriesData(List<String> categories);

    /**
     * 判断各个分类引用关系
     *
     * @param query 参数
     * @return DictionaryDo
     */
    DictionaryDo judgementRelation(DictionaryQuery query);

    /**
     * 判断分类下是否存在同名字典
     *
     * @param query 参数
     * @return DictionaryDo
     */
    DictionaryDo existByName(DictionaryQuery query);

    /**
     * 根据id删除对应的字典信息
     *
     * @param id 字典id
     * @return 是否删除成功
     */
    Boolean delete(Long id);

    /**
     * 字典管理获取导出数据
     *
     * @param query 参数
     * @return List<BaseDictionaryDto>
     */
    List<BaseDictionaryDto> getExportData(DictionaryPageReq query);

    /**
     * 根据字典类型和字典名称获取字典id(当前机构下查询)
     *
     * @param category 字典类型
     * @param name     字典名称
     * @return 字典id
     */
    Optional<Long> getIdByCategoryAndName(String category, String name);

}
