package org.vwork.model;

/**
 * Base of the generated object models. Fields are written by ordinal 0 to getMemberCount()-1 and
 * read by the String.hashCode of their wire name; each subclass handles its own and leaves the
 * rest to its superclass.
 */
public abstract class VBaseObjectModel implements IVModel {

	/**
	 * The empty model that a nested field is read into. Subclasses name the type of their nested
	 * fields; anything else is read schemaless.
	 */
	public IVModel createModel(boolean forWriting, int property, boolean isArrayItem) {
		// A nested field with no typed override becomes a VArrayModel for an array and a
		// VObjectModel otherwise.
		if (isArrayItem) {
			return new VArrayModel();
		}
		return new VObjectModel();
	}

	protected void onObtainField(int property, IVFieldSetter setter) {
	}

	protected boolean onAssignField(int property, IVFieldGetter getter) {
		// False means the property is not one this class knows.
		return false;
	}

	@Override
	public <T extends IVModel> T convert(T target) {
		return target;
	}

	public int getMemberCount() {
		return 0;
	}

	void obtainFields(IVFieldSetter setter) {
		// Ordinals run from 0 to count-1: a count of 3 asks for fields 0, 1 and 2.
		int count = getMemberCount();
		for (int i = 0; i < count; i++) {
			onObtainField(i, setter);
		}
	}

	boolean assignField(int property, IVFieldGetter getter) {
		return onAssignField(property, getter);
	}
}
