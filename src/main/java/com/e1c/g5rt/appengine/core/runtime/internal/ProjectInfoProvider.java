/*
 * Looks up the project info metadata through the request's metadata provider on each call, with no
 * caching.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;

import javax.inject.Inject;

/**
 * Gives the project info metadata of the request's metadata snapshot.
 */
@RuntimeComponent
public final class ProjectInfoProvider implements com.e1c.g5rt.appengine.core.runtime.ProjectInfoProvider
{
	/**
	 * The request's provider, tied to the metadata snapshot the request runs on.
	 */
	private final IRtMetadataProvider metadataProvider;

	@Inject
	public ProjectInfoProvider(IRtMetadataProvider metadataProvider)
	{
		this.metadataProvider = metadataProvider;
	}

	/**
	 * The lookup uses IProjectInfoRtMetadata's typed path, the same path LanguageResolver uses.
	 */
	@Override
	public IProjectInfoRtMetadata getProjectInfo()
	{
		return metadataProvider.findRtMetadata(IProjectInfoRtMetadata.typedPath());
	}
}
