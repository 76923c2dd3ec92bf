// Stand-in for the outside type system: the runtime support of a structural type (a marker here).
package com.e1c.g5rt.types.struct.layout;

public interface IStructuralTypeRuntimeSupport
{
}
