// Stand-in for the outside runtime metadata API: the host's opaque store of application types.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

public interface ITypesStorage {
}
