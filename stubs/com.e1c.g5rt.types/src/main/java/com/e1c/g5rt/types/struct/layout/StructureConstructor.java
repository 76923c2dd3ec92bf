// Stand-in for the outside type system: a constructor of a structure (its arguments and annotations).
package com.e1c.g5rt.types.struct.layout;

import java.util.List;

public final class StructureConstructor
{
	private final List<ConstructorArg> args;
	private final List<String> annotations;

	public StructureConstructor(List<ConstructorArg> args, List<String> annotations)
	{
		this.args = List.copyOf(args);
		this.annotations = List.copyOf(annotations);
	}

	public List<ConstructorArg> getArgs()
	{
		return args;
	}
}
