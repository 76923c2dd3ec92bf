// Stand-in for the outside metadata library: the metadata types of one snapshot, found by id.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;

public interface MddTypesProvider extends ITypeSpecByIdProvider {
}
