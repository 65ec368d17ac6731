/*
 * Exercises DAOPlusImpl's condition-based queries through the generated BookDao, using rows that
 * setUp inserts. The expected ID lists show how each fetchList overload combines projection,
 * condition, ordering and LimitArgs paging. They also show how LimitArgs fills in defaults when an
 * argument is negative or null.
 */
package xyz.calmevik.jooq.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xyz.calmevik.jooq.generated.Tables.BOOK;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.jooq.Condition;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.calmevik.jooq.generated.tables.daos.BookDao;
import xyz.calmevik.jooq.generated.tables.pojos.BookPO;

/**
 * 通过生成的 BookDao 在内存 H2 上测试 DAOPlusImpl; 每个测试一个新库, 12 行: ID 1..12, 偶数 AUTHOR 为 a, 奇数为 b
 */
class DAOPlusImplTest {

    /**
     * Matches the even IDs 2, 4, …, 12, six rows in all; most tests use it as their filter.
     */
    private static final Condition A = BOOK.AUTHOR.eq("a");

    private Connection connection;
    private BookDao dao;

    @BeforeEach
    void setUp() throws SQLException {
        // An unnamed in-memory H2 database belongs to this one connection, so each test starts
        // from a fresh schema loaded by the INIT script, and closing the connection in tearDown
        // discards it.
        connection = DriverManager.getConnection("jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
        dao = new BookDao(DSL.using(connection, SQLDialect.H2).configuration());
        // Rows go in through the DAO's own insert, relying on the generated POJO constructor order
        // of ID, title, author.
        IntStream.rangeClosed(1, 12).forEach(i -> dao.insert(new BookPO(i, "t" + i, i % 2 == 0 ? "a" : "b")));
    }

    @AfterEach
    void tearDown() throws SQLException {
        connection.close();
    }

    private static List<Integer> ids(List<BookPO> books) {
        return books.stream().map(BookPO::getId).collect(Collectors.toList());
    }

    @Test
    void count() {
        assertEquals(6, dao.count(A));
        assertEquals(0, dao.count(BOOK.AUTHOR.eq("c")));
    }

    @Test
    void deleteRemovesOnlyMatchingRows() {
        dao.delete(A);
        assertEquals(List.of(1, 3, 5, 7, 9, 11), ids(dao.findAll()));
    }

    @Test
    void fetchOneAndFetchOptional() {
        assertEquals("t4", dao.fetchOne(BOOK.ID.eq(4)).getTitle());
        assertEquals(4, dao.fetchOptional(BOOK.ID.eq(4)).map(BookPO::getId).orElse(null));
        // A missing row gives null from fetchOne and an empty Optional from fetchOptional, not an
        // exception.
        assertNull(dao.fetchOne(BOOK.ID.eq(99)));
        assertEquals(Optional.empty(), dao.fetchOptional(BOOK.ID.eq(99)));
    }

    @Test
    void fetchOneTakesFirstOfSeveral() {
        // Several rows match A, yet fetchOne returns the first row H2 delivers, ID 2, rather than
        // failing on more than one match.
        assertEquals(2, dao.fetchOne(A).getId());
    }

    @Test
    void exists() {
        assertTrue(dao.exists(A));
        assertFalse(dao.exists(BOOK.AUTHOR.eq("c")));
    }

    @Test
    void fetchListOverloads() {
        Fields id = Fields.of(BOOK.ID);
        OrderFields desc = OrderFields.of(BOOK.ID.desc());
        // Acts as offset 1, limit 2: under A sorted by descending ID (12, 10, 8, …), it skips 12
        // and returns 10 and 8.
        LimitArgs page = LimitArgs.build(1, 2);

        List<BookPO> projected = dao.fetchList(id, A, desc, page);
        assertEquals(List.of(10, 8), ids(projected));
        // Only ID was selected, so the other columns stay null in the mapped POJO.
        assertNull(projected.get(0).getTitle());

        assertEquals(List.of(12, 10, 8, 6, 4, 2), ids(dao.fetchList(id, A, desc)));
        assertEquals(List.of(4, 6), ids(dao.fetchList(id, A, page)));
        // With no condition, descending order over all rows starts 12, 11, 10, so offset 1 and
        // limit 2 give 11 and 10.
        assertEquals(List.of(11, 10), ids(dao.fetchList(id, desc, page)));
        assertEquals(List.of(2, 4, 6, 8, 10, 12), ids(dao.fetchList(id, A)));
        assertEquals(12, dao.fetchList(id, desc).get(0).getId());
        assertEquals(List.of(2, 3), ids(dao.fetchList(id, page)));
        assertEquals(12, dao.fetchList(id).size());
        // Overloads without Fields select every column but apply the condition, order and page in
        // the same way.
        assertEquals(List.of(10, 8), ids(dao.fetchList(A, desc, page)));
        assertEquals(List.of(12, 10, 8, 6, 4, 2), ids(dao.fetchList(A, desc)));
        assertEquals(List.of(4, 6), ids(dao.fetchList(A, page)));
        assertEquals("t2", dao.fetchList(A).get(0).getTitle());
        assertEquals(List.of(11, 10), ids(dao.fetchList(desc, page)));
        assertEquals(12, dao.fetchList(desc).get(0).getId());
        assertEquals(List.of(2, 3), ids(dao.fetchList(page)));
    }

    @Test
    void limitArgsDefaults() {
        // A negative offset falls back to 0 and a null limit to 10, so the first ten IDs come
        // back; the next call shows the same defaults with the two arguments swapped.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), ids(dao.fetchList(LimitArgs.build(-1, null))));
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), ids(dao.fetchList(LimitArgs.build(null, -1))));
        // The single argument is the offset, so skipping three rows leaves the nine IDs 4 to 12.
        assertEquals(List.of(4, 5, 6, 7, 8, 9, 10, 11, 12), ids(dao.fetchList(LimitArgs.build(3))));
    }

    @Test
    void emptyFieldsAndNullConditionMeanAll() {
        // An empty Fields selects all columns, so the title is filled; the cast makes the null
        // argument pick the Condition overload.
        BookPO first = dao.fetchList(Fields.of(), (Condition) null).get(0);
        assertNotNull(first.getTitle());
        assertEquals("a", dao.fetchList(Fields.of(), A).get(0).getAuthor());
        // A null condition applies no filter and returns all 12 rows.
        assertEquals(12, dao.fetchList((Condition) null).size());
    }
}
