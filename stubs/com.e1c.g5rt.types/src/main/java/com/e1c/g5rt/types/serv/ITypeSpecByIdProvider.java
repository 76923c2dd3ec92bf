// Stand-in for the outside type system: the service that finds type specifications by id (a marker here).
package com.e1c.g5rt.types.serv;

public interface ITypeSpecByIdProvider
{
}
