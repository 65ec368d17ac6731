/*
 * Wraps the sort terms for the DAO list queries; of() turns a null array into an empty list, which
 * the DAO treats as no ordering.
 */
package xyz.calmevik.jooq.dao;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jooq.OrderField;

/**
 * @descrpition 排序字段<br> <br>
 *
 */

public final class OrderFields extends BasicFields<OrderField<?>> {

	private OrderFields(Collection<OrderField<?>> value) {
		super( value );
	}

	public static OrderFields of( OrderField<?>...  value) {
		return new OrderFields( value == null ? Collections.emptyList() : List.of( value ) );
	}


}
