// Stand-in for the outside type system: one argument of a structure constructor, bound to a field.
package com.e1c.g5rt.types.struct.layout;

public final class ConstructorArg
{
	private final int fieldIndex;
	private final StructureField field;
	private final boolean useFieldInitAsDefaultValue;

	public ConstructorArg(int fieldIndex, StructureField field, boolean useFieldInitAsDefaultValue)
	{
		this.fieldIndex = fieldIndex;
		this.field = field;
		this.useFieldInitAsDefaultValue = useFieldInitAsDefaultValue;
	}

	public int getFieldIndex()
	{
		return fieldIndex;
	}

	public StructureField getField()
	{
		return field;
	}

	public boolean isUseFieldInitAsDefaultValue()
	{
		return useFieldInitAsDefaultValue;
	}
}
