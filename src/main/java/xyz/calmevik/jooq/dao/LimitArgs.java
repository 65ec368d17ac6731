/*
 * Holds the paging values for the DAO list queries, so a built instance always has offset and rows
 * of at least 0.
 */
package xyz.calmevik.jooq.dao;

/**
 * @descrpition 分页参数<br> <br>
 *
 */

public final class LimitArgs {
    private final int offset;
    private final int rows;

    private LimitArgs(Integer offset, Integer rows) {
        // Null or negative values become defaults and zero is kept: build(-5, null) gives offset 0
        // and rows 10.
        if (offset == null || offset < 0) {
            offset = 0;
        }
        if (rows == null || rows < 0) {
            rows = 10;
        }
        this.offset = offset;
        this.rows = rows;
    }

    public static LimitArgs build(Integer offset) {
        return build(offset, null);
    }

    public static LimitArgs build(Integer offset, Integer rows) {
        return new LimitArgs(offset, rows);
    }


    public int getOffset() {
        return offset;
    }

    public int getRows() {
        return rows;
    }
}
