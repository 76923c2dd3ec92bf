/*
 * Runtime component contract that supplies the project info metadata object. Implementations must
 * return a non-null instance, which ProjectDescriptor caches after its first call.
 */
package com.e1c.g5rt.appengine.core.runtime;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;

@RuntimeComponent
public interface ProjectInfoProvider
{
	/**
	 * @return instance of project info metadata object
	 */
	@Nonnull
	IProjectInfoRtMetadata getProjectInfo();
}
