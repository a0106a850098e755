package org.vwork.model;

/**
 * Hands a model the value of one field while it is read.
 */
public interface IVFieldGetter {
	/**
	 * VModelJSON's reader also parses text: "12" gives 12, and "x" throws NumberFormatException.
	 */
	int getIntValue();

	long getLongValue();

	double getDoubleValue();

	boolean getBooleanValue();

	String getStringValue();

	/**
	 * The nested model, built by the owner's createModel for this field and filled.
	 */
	IVModel getModelValue();
}
