// Stand-in for the outside project-source API: the source of a project, giving the hashes of a source.
package com.e1c.g5.runtime.core.prjsource.common.espi;

import java.util.Collection;

public interface ProjectSource
{
	Collection<?> getHashes(SourceId sourceId);
}
