package xyz.calmevik.jooq.dao;

import java.util.List;
import java.util.Optional;

import org.jooq.Condition;
import org.jooq.DAO;
import org.jooq.UpdatableRecord;

/**
 * Extends the jOOQ DAO with counts, deletes and lookups driven by any Condition, not only the
 * primary key. R is the record type, P the POJO type and T the primary key type. The fetchList
 * overloads cover every combination of four optional parts, always in the order fields, condition,
 * order, paging. In DAOPlusImpl each shorter overload passes null for its omitted parts to the
 * four-argument form. Null or empty Fields selects every column of the table. Null or empty
 * OrderFields adds no ordering. Null LimitArgs returns all matching rows without paging. fetchOne
 * and fetchOptional apply no ordering, so when several rows match, the one returned depends on the
 * order the database gives. fetchOptional is empty exactly when fetchOne would return null. count
 * and exists both run a SELECT COUNT over the table, and exists only reports whether that count is
 * above zero. Paging values come from LimitArgs, so offset and row count are never negative.
 */
public interface DAOPlus<R extends UpdatableRecord<R>, P, T> extends DAO<R, P, T> {


    /**
     * 计数
     *
     * @param condition 查询条件
     * @return 返回计数
     */
    int count(Condition condition);

    /**
     * 删除
     *
     * @param condition 删除条件
     */
    void delete(Condition condition);

    /**
     * 基于查询条件获取一个数据, 如果结果集不唯一只返回第一个
     *
     * @param condition 查询条件
     * @return 返回一个 P, 无数据时返回 null
     */
    P fetchOne(Condition condition);

    /**
     * 基于查询条件获取一个数据, 如果结果集不唯一只返回第一个
     *
     * @param condition 查询条件
     * @return 返回 Optional&lt;P&gt;
     */
    Optional<P> fetchOptional(Condition condition);

    /**
     * 基于查询条件判断是否存在数据
     *
     * @param condition 查询条件
     * @return 数据是否存在
     */
    boolean exists(Condition condition);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Projection: 查询字段<br>
     * 2. Condition: 查询条件<br>
     * 3. OrderFields: 排序规则<br>
     * 4. LimitArgs: 分页<br>
     * <p>
     * eg:<code>
     * .fetchList( Fields.of( PO.ID, PO.NAME ), PO.DELETE_FLAG.isFalse(), OrderFields.of(PO.ID.desc()), LimitArgs.build( 0, 10 ))
     * </code>
     *
     * @param fields      查询字段
     * @param condition   查询条件
     * @param orderFields 排序规则
     * @param limitArgs   分页
     * @return 返回列表数据
     */
    List<P> fetchList(Fields fields, Condition condition, OrderFields orderFields, LimitArgs limitArgs);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Projection: 查询字段<br>
     * 2. Condition: 查询条件<br>
     * 3. OrderFields: 排序规则<br>
     * <p>
     * eg:<code>
     * .fetchList( Fields.of( PO.ID, PO.NAME ), PO.DELETE_FLAG.isFalse(), OrderFields.of(PO.ID.desc()))
     * </code>
     *
     * @param fields      查询字段
     * @param condition   查询条件
     * @param orderFields 排序规则
     * @return 返回列表数据
     */
    List<P> fetchList(Fields fields, Condition condition, OrderFields orderFields);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Projection: 查询字段<br>
     * 2. Condition: 查询条件<br>
     * 3. LimitArgs: 分页<br>
     * <p>
     * eg:<code>
     * .fetchList(  Fields.of( PO.ID, PO.NAME ), PO.DELETE_FLAG.isFalse(), LimitArgs.build( 0, 10 ))
     * </code>
     *
     * @param fields    查询字段
     * @param condition 查询条件
     * @param limitArgs 分页
     * @return 返回列表数据
     */
    List<P> fetchList(Fields fields, Condition condition, LimitArgs limitArgs);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Projection: 查询字段<br>
     * 2. OrderField: 排序规则<br>
     * 3. LimitArgs: 分页<br>
     * <p>
     * eg:<code>
     * .fetchList(  Fields.of( PO.ID, PO.NAME ), OrderFields.of(PO.ID.desc()), LimitArgs.build( 0, 10 ))
     * </code>
     *
     * @param fields      查询字段
     * @param orderFields 排序规则
     * @param limitArgs   分页
     * @return 返回列表数据
     */
    List<P> fetchList(Fields fields, OrderFields orderFields, LimitArgs limitArgs);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Projection: 查询字段<br>
     * 2. Condition: 查询条件<br>
     * <p>
     * eg:<code>
     * .fetchList( Fields.of( PO.ID, PO.NAME ), PO.DELETE_FLAG.isFalse())
     * </code>
     *
     * @param fields    查询字段
     * @param condition 查询条件
     * @return 返回列表数据
     */
    List<P> fetchList(Fields fields, Condition condition);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Projection: 查询字段<br>
     * 2. OrderField: 排序规则<br>
     * <p>
     * eg:<code>
     * .fetchList( Fields.of( PO.ID, PO.NAME ), OrderFields.of(PO.ID.desc()))
     * </code>
     *
     * @param fields      查询字段
     * @param orderFields 排序规则
     * @return 返回列表数据
     */
    List<P> fetchList(Fields fields, OrderFields orderFields);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Projection: 查询字段<br>
     * 2. LimitArgs: 分页<br>
     * <p>
     * eg:<code>
     * .fetchList( Fields.of( PO.ID, PO.NAME ),LimitArgs.build( 0, 10 ))
     * </code>
     *
     * @param fields    查询字段
     * @param limitArgs 分页
     * @return 返回列表数据
     */
    List<P> fetchList(Fields fields, LimitArgs limitArgs);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Projection: 查询字段<br>
     * <p>
     * eg:<code>
     * .fetchList( Fields.of( PO.ID, PO.NAME ))
     * </code>
     *
     * @param fields 查询字段
     * @return 返回列表数据
     */
    List<P> fetchList(Fields fields);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Condition: 查询条件<br>
     * 2. OrderField: 排序规则<br>
     * 3. LimitArgs: 分页<br>
     * <p>
     * eg:<code>
     * .fetchList( PO.DELETE_FLAG.isFalse(), OrderFields.of(PO.ID.desc()), LimitArgs.build( 0, 10 ))
     * </code>
     *
     * @param condition   查询条件
     * @param orderFields 排序规则
     * @param limitArgs   分页
     * @return 返回列表数据
     */
    List<P> fetchList(Condition condition, OrderFields orderFields, LimitArgs limitArgs);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Condition: 查询条件<br>
     * 2. OrderField: 排序规则<br>
     * <p>
     * eg:<code>
     * .fetchList( PO.DELETE_FLAG.isFalse(), OrderFields.of(PO.ID.desc()))
     * </code>
     *
     * @param condition   查询条件
     * @param orderFields 排序规则
     * @return 返回列表数据
     */
    List<P> fetchList(Condition condition, OrderFields orderFields);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Condition: 查询条件<br>
     * 2. LimitArgs: 分页<br>
     * <p>
     * eg:<code>
     * .fetchList(   PO.DELETE_FLAG.isFalse(), LimitArgs.build( 0, 10 ))
     * </code>
     *
     * @param condition 查询条件
     * @param limitArgs 分页
     * @return 返回列表数据
     */
    List<P> fetchList(Condition condition, LimitArgs limitArgs);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. Condition: 查询条件<br>
     * <p>
     * eg:<code>
     * .fetchList(  PO.DELETE_FLAG.isFalse())
     * </code>
     *
     * @param condition 查询条件
     * @return 返回列表数据
     */
    List<P> fetchList(Condition condition);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. OrderField: 排序规则<br>
     * 2. LimitArgs: 分页<br>
     * <p>
     * eg:<code>
     * .fetchList(  OrderFields.of(PO.ID.desc()), LimitArgs.build( 0, 10 ))
     * </code>
     *
     * @param orderFields 排序规则
     * @param limitArgs   分页
     * @return 返回列表数据
     */
    List<P> fetchList(OrderFields orderFields, LimitArgs limitArgs);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. OrderField: 排序规则<br>
     * <p>
     * eg:<code>
     * .fetchList(    OrderFields.of(PO.ID.desc()))
     * </code>
     *
     * @param orderFields 排序规则
     * @return 返回列表数据
     */
    List<P> fetchList(OrderFields orderFields);

    /**
     * 查询列表
     * <br><br>
     * <p>
     * 1. LimitArgs: 分页<br>
     * <p>
     * eg:<code>
     * .fetchList( LimitArgs.build( 0, 10 ))
     * </code>
     *
     * @param limitArgs 分页
     * @return 返回列表数据
     */
    List<P> fetchList(LimitArgs limitArgs);

}
