/*
 * Makes each generated DAO extend DAOPlusImpl and adds two accessors that return the typed table
 * object. The writer overload registers the DAOPlusImpl type before the base generator writes the
 * class. The file overload then edits the written file on disk as text.
 */
package xyz.calmevik.jooq.codegen;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.jooq.codegen.GeneratorStrategy;
import org.jooq.codegen.JavaGenerator;
import org.jooq.codegen.JavaWriter;
import org.jooq.meta.TableDefinition;
import org.jooq.tools.JooqLogger;

/**
 * @descrpition 自定义 dao 实现类,增加 getTableObject()<br> <br>
 *
 */
public class CustomJavaGenerator extends JavaGenerator {

    private static final JooqLogger LOGGER = JooqLogger.getLogger( CustomJavaGenerator.class );

    @Override
    protected void generateDao(TableDefinition table) {
        super.generateDao( table );
        File file = getFile( table, GeneratorStrategy.Mode.DAO );
        if ( file.exists() ) {
            try {
                // Drops the DAOImpl import line, which is matched only with a \n ending, and swaps
                // the superclass name; if the file does not exist it is left untouched.
                String fileContent = Files.readString( Path.of( file.getPath() ) );
                String oldExtends = " extends DAOImpl";
                String newExtends = " extends DAOPlusImpl";
                String replaceFileContent = fileContent
                        .replace( "import org.jooq.impl.DAOImpl;\n", "" )
                        .replace( oldExtends, newExtends );
                // The default-mode name is the generated table class, and getTable() is cast to
                // it.
                String tableClassName = this.getStrategy().getJavaClassName( table );
                // Without MULTILINE, }$ matches only the final closing brace, before any last line
                // break, so each pass inserts a method just before the class end; running this
                // pass first puts getTableObject() ahead of t().
                replaceFileContent = replaceFileContent.
                        replaceAll( "}$", String.format( "%n\tpublic %s getTableObject(){%n\t\treturn %s.class.cast(getTable());%n\t}%n}", tableClassName, tableClassName ) );
                replaceFileContent = replaceFileContent.replaceAll( "}$", String.format( "%n\tpublic %s t(){%n\t\treturn getTableObject();%n\t}%n}", tableClassName ) );
                Files.writeString( Path.of( file.getPath() ), replaceFileContent );
            } catch ( IOException e ) {
                LOGGER.error( "generateDao error: {}", file.getAbsolutePath(), e );
            }
        }
    }

    @Override
    protected void generateDao( TableDefinition table, JavaWriter out ) {
        out.ref( "xyz.calmevik.jooq.dao.DAOPlusImpl" );
        super.generateDao( table, out );
    }
}
