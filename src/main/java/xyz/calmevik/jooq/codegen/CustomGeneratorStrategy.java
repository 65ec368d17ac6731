/*
 * Renames generated classes: in POJO mode the base strategy's name gets a PO suffix, so User
 * becomes UserPO, while every other mode keeps the base name.
 */
package xyz.calmevik.jooq.codegen;

import org.jooq.codegen.DefaultGeneratorStrategy;
import org.jooq.meta.Definition;

/**
 * @descrpition 自定义类名称生成策略<br> <br>
 *
 */
public class CustomGeneratorStrategy extends DefaultGeneratorStrategy {

    @Override
    public String getJavaClassName( Definition definition, Mode mode ) {
        String javaClassName = super.getJavaClassName( definition, mode );
        if ( mode.equals( Mode.POJO ) ) {
            javaClassName = javaClassName + "PO";
        }
        return javaClassName;

    }


}
