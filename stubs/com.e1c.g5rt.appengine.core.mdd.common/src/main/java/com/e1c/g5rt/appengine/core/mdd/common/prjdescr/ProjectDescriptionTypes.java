// Stand-in for the outside metadata library: the types of the project description values.
package com.e1c.g5rt.appengine.core.mdd.common.prjdescr;

import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.IG5Type;

public final class ProjectDescriptionTypes {

	public static final IG5Type PROJECT_DESCRIPTOR = G5Type.named("ProjectDescriptor");

	private ProjectDescriptionTypes() {
	}
}
