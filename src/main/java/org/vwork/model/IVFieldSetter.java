package org.vwork.model;

/**
 * Receives a model's fields while it is written. A primitive comes with its presence flag; a
 * string or nested model is absent when null.
 */
public interface IVFieldSetter {
	/**
	 * When has is false, the value means nothing. VModelJSON then writes no key at all, not even
	 * null.
	 */
	void setIntValue(boolean has, String name, int value);

	void setLongValue(boolean has, String name, long value);

	void setDoubleValue(boolean has, String name, double value);

	void setBooleanValue(boolean has, String name, boolean value);

	void setStringValue(String name, String value);

	void setModelValue(String name, IVModel value);
}
