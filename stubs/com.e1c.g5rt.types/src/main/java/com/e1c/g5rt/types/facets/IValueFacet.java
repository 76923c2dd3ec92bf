// Stand-in for the outside type system: a facet (restriction) over values of T.
package com.e1c.g5rt.types.facets;

public interface IValueFacet<T>
{
}
