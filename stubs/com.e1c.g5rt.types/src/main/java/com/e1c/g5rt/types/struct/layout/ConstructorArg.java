// Stand-in for the outside type system: one argument of a structure constructor, bound to a field.
package com.e1c.g5rt.types.struct.layout;

public final class ConstructorArg
{
	private final StructureField field;

	public ConstructorArg(int fieldIndex, StructureField field, boolean useFieldInitAsDefaultValue)
	{
		this.field = field;
	}

	public StructureField getField()
	{
		return field;
	}
}
