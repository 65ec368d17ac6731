/*
 * Base holder for the optional collections passed to the DAO queries; a null or empty collection
 * counts as empty, and callers treat that as not given.
 */
package xyz.calmevik.jooq.dao;

import java.util.Collection;
import java.util.Optional;

/**
 * @descrpition 基础字段<br> <br>
 *
 */
public abstract class BasicFields<T> {

	private final Collection<T> value;

	protected BasicFields(Collection<T> value) {
		this.value = value;
	}

	public Collection<T> value() {
		return value;
	}

	public boolean isEmpty() {
		return Optional.ofNullable( this.value ).map( Collection::isEmpty ).orElse( true );
	}

	public boolean isNotEmpty() {
		return !this.isEmpty();
	}


}
