/*
 * Wraps the query columns for the DAO; of() turns a null array into an empty list, and List.of
 * rejects null elements.
 */
package xyz.calmevik.jooq.dao;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jooq.Field;

/**
 * @descrpition 查询字段<br> <br>
 *
 */

public final class Fields extends BasicFields<Field<?>> {

	private Fields(Collection<Field<?>> value) {
		super( value );
	}

	public static Fields of( Field<?>... value) {
		return new Fields( value == null ? Collections.emptyList() : List.of( value ) );
	}
}
