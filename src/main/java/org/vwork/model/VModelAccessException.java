package org.vwork.model;

/**
 * Thrown by a model getter when its field holds no value.
 */
public class VModelAccessException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public VModelAccessException(IVModel model, String fieldName) {
		// The message names the class and field, for example "VObjectModel.name has no value".
		super(model.getClass().getSimpleName() + "." + fieldName + " has no value");
	}
}
