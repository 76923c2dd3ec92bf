// Stand-in for the outside type system: what a layout offers while the arguments of a constructor are made.
package com.e1c.g5rt.types.struct.layout;

public interface ConstructorServices
{
	/** An argument bound to the field at the given index; IndexOutOfBoundsException for a bad index. */
	ConstructorArg createArg(int fieldIndex, boolean useFieldInitAsDefaultValue);
}
