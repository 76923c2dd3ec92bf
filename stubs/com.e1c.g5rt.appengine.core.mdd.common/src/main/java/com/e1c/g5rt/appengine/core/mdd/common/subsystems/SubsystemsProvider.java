// Stand-in for the outside metadata library: the subsystems of one metadata snapshot.
package com.e1c.g5rt.appengine.core.mdd.common.subsystems;

public interface SubsystemsProvider {
}
