/*
 * Checks the code generated from the test schema. One test compares the simple names of the
 * generated classes. The other reads the generated BookDao source from disk and also inspects the
 * compiled class, so both tests need code generation to have run before the tests compile.
 */
package xyz.calmevik.jooq.codegen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xyz.calmevik.jooq.generated.Tables.BOOK;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import xyz.calmevik.jooq.dao.DAOPlusImpl;
import xyz.calmevik.jooq.generated.tables.daos.BookDao;

/**
 * 检查 jooq-codegen-maven 用本库的生成器与命名策略在测试 schema 上生成的代码
 */
class CustomCodegenTest {

    @Test
    void strategyNamesPojosWithPoSuffixOnly() {
        // Only the POJO carries the PO suffix; the table, record and DAO classes keep the plain
        // names checked on the next lines.
        assertEquals( "BookPO", new BookDao().getType().getSimpleName() );
        assertEquals( "Book", BOOK.getClass().getSimpleName() );
        assertEquals( "BookRecord", BOOK.getRecordType().getSimpleName() );
        assertEquals( "BookDao", BookDao.class.getSimpleName() );
    }

    @Test
    void daoExtendsDaoPlusImplWithTableAccessors() throws IOException {
        // The path is relative to the working directory, so this test expects to run from the
        // project root with the generated sources already under target.
        String source = Files.readString( Path.of( "target/generated-test-sources/jooq/xyz/calmevik/jooq/generated/tables/daos/BookDao.java" ) );
        assertTrue( source.contains( "import xyz.calmevik.jooq.dao.DAOPlusImpl;" ) );
        assertFalse( source.contains( "import org.jooq.impl.DAOImpl;" ) );
        assertEquals( DAOPlusImpl.class, BookDao.class.getSuperclass() );
        BookDao dao = new BookDao();
        // Both accessors must return the very same BOOK instance, not an equal copy.
        assertSame( BOOK, dao.getTableObject() );
        assertSame( BOOK, dao.t() );
    }
}
