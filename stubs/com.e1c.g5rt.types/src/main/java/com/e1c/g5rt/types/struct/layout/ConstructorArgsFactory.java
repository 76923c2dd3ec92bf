// Stand-in for the outside type system: makes the argument list of a structure constructor.
package com.e1c.g5rt.types.struct.layout;

import java.util.List;

@FunctionalInterface
public interface ConstructorArgsFactory
{
	List<ConstructorArg> createArgs(ConstructorServices services);
}
