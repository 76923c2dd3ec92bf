// Stand-in for the outside metadata library: the application types of one metadata snapshot.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

public interface TypesProvider {
}
