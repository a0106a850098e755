package org.vwork.model;

/**
 * A data model that can be written to and read from the wire format, field by field.
 */
public interface IVModel {
	/**
	 * Copies this model's values into a target of the same type and returns the target.
	 */
	<T extends IVModel> T convert(T target);
}
