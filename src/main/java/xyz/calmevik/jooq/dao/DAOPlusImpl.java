/*
 * Runs the extended DAO operations as jOOQ queries on the DAO's own table. Each fetchList overload
 * passes null for its missing arguments and delegates to the four-argument version. That version
 * applies the defaults: all table columns, no ordering and no limit. fetchOne and fetchOptional
 * build on the list query, while count, exists and delete run their own statements.
 */
package xyz.calmevik.jooq.dao;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.jooq.Condition;
import org.jooq.Configuration;
import org.jooq.Field;
import org.jooq.OrderField;
import org.jooq.SelectSeekStepN;
import org.jooq.Table;
import org.jooq.UpdatableRecord;
import org.jooq.impl.DAOImpl;

public abstract class DAOPlusImpl<R extends UpdatableRecord<R>, P, T> extends DAOImpl<R, P, T> implements DAOPlus<R, P, T> {

    protected DAOPlusImpl(Table<R> table, Class<P> type) {
        super(table, type);
    }

    protected DAOPlusImpl(Table<R> table, Class<P> type, Configuration configuration) {
        super(table, type, configuration);
    }


    @Override
    public int count(Condition condition) {
        // Counts matching rows; a null result from fetchOneInto becomes 0, so callers always get a
        // number.
        return Optional.ofNullable(
                this.ctx()
                        .selectCount()
                        .from(this.getTable())
                        .where(condition)
                        .fetchOneInto(Integer.class)
        ).orElse(0);
    }


    @Override
    public void delete(Condition condition) {
        // Deletes every matching row in one statement and does not report how many rows were
        // removed.
        this.ctx()
                .deleteFrom(this.getTable())
                .where(condition)
                .execute();
    }

    @Override
    public P fetchOne(Condition condition) {
        // Loads every matching row with all columns and no ordering or limit, then keeps the
        // first; without ordering, which row comes first is up to the database.
        List<P> list = this.fetchList(condition);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public Optional<P> fetchOptional(Condition condition) {
        return Optional.ofNullable(this.fetchOne(condition));
    }

    @Override
    public boolean exists(Condition condition) {
        // Uses the same count query as count(), reading column 0 of the single row; a null read
        // counts as 0, so the result is true only for a count of 1 or more.
        return Optional.ofNullable(
                this.ctx()
                        .selectCount()
                        .from(this.getTable())
                        .where(condition)
                        .fetchOne(0, Integer.class)).orElse(0) > 0;
    }


    /**
     * Builds SELECT fields FROM table WHERE condition ORDER BY order fields and maps each row into
     * the POJO type. For example, Fields.of() with LimitArgs.build(20, 10) selects all columns,
     * adds no ordering and returns at most 10 rows after skipping the first 20.
     */
    @Override
    public List<P> fetchList(Fields fields, Condition condition
            , OrderFields orderFields
            , LimitArgs limitArgs) {
        // 表
        Table<R> table = this.getTable();
        // fields
        Collection<Field<?>> finalFields = Optional.ofNullable(fields)
                .filter(BasicFields::isNotEmpty)
                .map(BasicFields::value)
                .orElseGet(() -> List.of(table.fields()));
        // order fields
        Collection<OrderField<?>> finalOrderFields = Optional.ofNullable(orderFields)
                .filter(BasicFields::isNotEmpty)
                .map(BasicFields::value)
                .orElseGet(Collections::emptyList);

        // Both branches below share this query; the limit is added on top of it only when paging
        // is given.
        SelectSeekStepN<org.jooq.Record> records = ctx()
                .select(finalFields)
                .from(table)
                .where(condition)
                .orderBy(finalOrderFields);
        // 分页
        if (limitArgs != null) {
            // LimitArgs has already replaced null or negative inputs with 0 and 10.
            return records
                    .limit(limitArgs.getOffset(), limitArgs.getRows())
                    .fetchInto(getType());
        }
        //结果集
        return records.fetchInto(getType());
    }

    @Override
    public List<P> fetchList(Fields fields, Condition condition, OrderFields orderFields) {
        return this.fetchList(fields, condition, orderFields, null);
    }

    @Override
    public List<P> fetchList(Fields fields, Condition condition, LimitArgs limitArgs) {
        return this.fetchList(fields, condition, null, limitArgs);
    }

    @Override
    public List<P> fetchList(Fields fields, OrderFields orderFields, LimitArgs limitArgs) {
        return this.fetchList(fields, null, orderFields, limitArgs);
    }

    @Override
    public List<P> fetchList(Fields fields, Condition condition) {
        return this.fetchList(fields, condition, null, null);
    }

    @Override
    public List<P> fetchList(Fields fields, OrderFields orderFields) {
        return this.fetchList(fields, null, orderFields, null);
    }

    @Override
    public List<P> fetchList(Fields fields, LimitArgs limitArgs) {
        return this.fetchList(fields, null, null, limitArgs);
    }

    @Override
    public List<P> fetchList(Fields fields) {
        return this.fetchList(fields, null, null, null);
    }

    @Override
    public List<P> fetchList(Condition condition, OrderFields orderFields, LimitArgs limitArgs) {
        return this.fetchList(null, condition, orderFields, limitArgs);
    }

    @Override
    public List<P> fetchList(Condition condition, OrderFields orderFields) {
        return this.fetchList(null, condition, orderFields, null);
    }

    @Override
    public List<P> fetchList(Condition condition, LimitArgs limitArgs) {
        return this.fetchList(null, condition, null, limitArgs);
    }

    @Override
    public List<P> fetchList(Condition condition) {
        return this.fetchList(null, condition, null, null);
    }

    @Override
    public List<P> fetchList(OrderFields orderFields, LimitArgs limitArgs) {
        return this.fetchList(null, null, orderFields, limitArgs);
    }

    @Override
    public List<P> fetchList(OrderFields orderFields) {
        return this.fetchList(null, null, orderFields, null);
    }


    @Override
    public List<P> fetchList(LimitArgs limitArgs) {
        return this.fetchList(null, null, null, limitArgs);
    }
}
