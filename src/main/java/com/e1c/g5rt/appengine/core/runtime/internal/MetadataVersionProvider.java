package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.ProjectNameProvider;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationUpdateSource;

import javax.inject.Inject;

/**
 * Gives the source version id of the running metadata.
 */
public final class MetadataVersionProvider implements ProjectNameProvider
{
	private final ApplicationUpdateSource updateSource;

	@Inject
	public MetadataVersionProvider(ApplicationUpdateSource updateSource)
	{
		this.updateSource = updateSource;
	}

	@Override
	public String getName()
	{
		return updateSource.getSourceVersionId();
	}
}
