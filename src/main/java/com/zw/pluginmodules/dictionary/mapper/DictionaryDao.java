package com.zw.pluginmodules.dictionary.mapper;

import com.zw.pluginmodules.dictionary.domain.DictionaryDo;
import com.zw.pluginmodules.dictionary.domain.DictionaryQuery;
import com.zw.pluginmodules.dictionary.dto.DictionaryPageReq;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.apache.ibatis.annotations.Param;

/**
 * 数据字典数据库操作
 *
 **/
public interface DictionaryDao {

    /**
     * 保存数据字典
     *
     * @param dictionaryDo 数据字典实体
     */
    boolean save(DictionaryDo dictionaryDo);

    /**
     * 保存多个
     *
     * @param dictionaryDos 数据字典实体列表
     * @return 保存条数
     */
    int saveAll(Collection<DictionaryDo> dictionaryDos);

    /**
     * 更新数据字典
     *
     * @param dictionaryDo 数据字典实体
     */
    boolean update(DictionaryDo dictionaryDo);

    /**
     * 根据id禁用数据字典
     *
     * @param id 数据字典id
     */
    boolean disable(Long id);

    /**
     * 根据id启用数据字典
     *
     * @param id 数据字典id
     */
    boolean enable(Long id);

    /**
     * 批量禁用数据字典
     *
     * @param ids 数据字典ids
     * @return int
     */
    int disableAll(Collection<Long> ids);

    /**
     * 批量启用数据字典
     *
     * @param ids 数据字典ids
     * @return int
     */
    int enableAll(Collection<Long> ids);

    /**
     * 根据id获取数据字典
     *
     * @param id 数据字典id
     */
    DictionaryDo getById(Long id);

    /**
     * 根据多个id获取数据字典
     *
     * @param ids 数据字典id
     */
    List<DictionaryDo> listByIdIn(Collection<Long> ids);

    /**
     * 根据类别获取启用的数据字典
     *
     * @param category 数据字典类别
     */
    List<DictionaryDo> listByCategory(String category);

    /**
     * 根据类别获取启用的数据字典（根据orgId过滤）
     *
     * @param category 数据字典类别
     */
    List<DictionaryDo> getAllByCategory(String category);

    /**
     * 分页查询
     *
     * @param req 分页查询参数
     */
    List<DictionaryDo> page(DictionaryPageReq req);

    /**
     * 获取导出列表
     *
     * @param req 导出参数
     */
    List<DictionaryDo> getExportList(DictionaryPageReq req);

    /**
     * (权限控制)分页查询数据字典id、pId、name、category
     *
     * @param req 分页查询参数
     */
    List<DictionaryDo> listIdAndName(DictionaryPageReq req);

    /**
     * (权限控制)根据组织id和类型获取数据字典
     *
     * @param orgIds   组织id
     * @param category 数据字典类别
     * @param enabled  启用状态
     */
    List<DictionaryDo> listByOrgIdAndCategory(@Param("orgIds") Collection<Long> orgIds,
                                              @Param("category") String category,
                                              @Param("enabled") Boolean enabled);

    /**
     * 根据数据字典获取id
     *
     * @param orgId    组织id
     * @param category 数据字典分类
     * @param name     数据字典名称
     */
    Long getIdByOrgIdAndCategoryAndName(@Param("orgId") Long orgId,
                                        @Param("category") String category,
                                        @Param("name") String name);

    /**
     * 根据类别获取默认数据字典
     *
     * @param category 数据字典类别
     * @return List<DictionaryDo>
     */
    List<DictionaryDo> getDefaultDicByCategory(String category);

    /**
     * (权限控制)根据传入条件所属机构或者租户下的字典（启用和禁用的都返回）
     *
     * @param req 分页查询参数
     */
    List<DictionaryDo> listIdAndNameAll(DictionaryPageReq req);

    /**
     * 获取多个字典类型
     *
     * @param types 字典类型
     * @return List<DictionaryDo>
     */
    List<DictionaryDo> getDictionarysTypes(Collection<String> types);
    /**
     * Returns rows for the given categories and is a separate query from getDictionarysTypes. The
     * service builds its "Data" variants only from this method. Those callers group rows by
     * category and then collect id to name with Collectors.toMap. For that to work, each row needs
     * a non-null category and a non-null name, and an id must not repeat within one category.
     * Otherwise the grouping or toMap throws and the whole call fails.
     */
    List<DictionaryDo> getDictionariesTypes(Collection<String> types);


    /**
     * 获取所有状态多个字典类型
     *
     * @param types 字典类型
     * @return List<DictionaryDo>
     */
    List<DictionaryDo> getAllDictionarysTypes(Collection<String> types);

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
    Boolean delete(@Param("id") Long id);

    /**
     * 根据字典类型和字典名称获取字典id
     *
     * @param category 字典类型
     * @param name     字典名称
     * @param orgId    机构id(机构下查询)
     * @return 字典id
     */
    Optional<Long> getIdByCategoryAndName(@Param("category") String category, @Param("name") String name, @Param("orgId") Long orgId);

}
