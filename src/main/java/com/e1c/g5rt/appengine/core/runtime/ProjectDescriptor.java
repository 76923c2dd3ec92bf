/*
 * Exposes a project's title, version, developer and localization languages as a typed value whose
 * G5 type is the project descriptor type. Most getters read one project info object, fetched from
 * the injected ProjectInfoProvider on first use and then kept in a field. getName differs: it asks
 * the ProjectTitleProvider on every call and never touches the cached info. Instances come from
 * injection through ProjectDescriptorFactory.
 */
package com.e1c.g5rt.appengine.core.runtime;

import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.ProjectDescriptionTypes;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.G5Version;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import java.util.List;

import javax.inject.Inject;

@RuntimeComponent
@SuppressWarnings("deprecation")
public final class ProjectDescriptor implements IG5TypeHolder
{
	private final ProjectTitleProvider titleProvider;
	private final ProjectInfoProvider projectInfoProvider;

	/**
	 * Stays null until a getter that needs project info runs; loadProjectInfo then fills it.
	 */
	private IProjectInfoRtMetadata projectInfo;

	@Inject
	ProjectDescriptor(ProjectInfoProvider projectInfoProvider,
									ProjectTitleProvider titleProvider)
	{
		this.projectInfoProvider = projectInfoProvider;
		this.titleProvider = titleProvider;
	}

	@Override
	public IG5Type getG5Type()
	{
		return ProjectDescriptionTypes.PROJECT_DESCRIPTOR;
	}

	/**
	 * @return {@link IProjectInfoRtMetadata#title()}
	 */
	public String getTitle()
	{
		return loadProjectInfo().title();
	}

	/**
	 * @return {@link IProjectInfoRtMetadata#version()}
	 */
	public G5Version getVersion()
	{
		return loadProjectInfo().version();
	}

	/**
	 * @return {@link IProjectInfoRtMetadata#developer()}
	 */
	public String getDeveloper()
	{
		return loadProjectInfo().developer();
	}

	/**
	 * @return {@link ProjectTitleProvider#getTitle()}
	 */
	public String getName()
	{
		return titleProvider.getTitle();
	}

	/**
	 * @return {@link IProjectInfoRtMetadata#localizationLanguages()}
	 */
	public List<LanguageCodeG5Enum> getLocalizationLanguages()
	{
		return loadProjectInfo().localizationLanguages();
	}

	/**
	 * @return {@link IProjectInfoRtMetadata#defaultLanguage()}
	 */
	public LanguageCodeG5Enum getDefaultLanguage()
	{
		return loadProjectInfo().defaultLanguage();
	}

	/**
	 * @return instance from {@link ProjectInfoProvider#getProjectInfo()}
	 */
	public IProjectInfoRtMetadata getProjectInfo()
	{
		return loadProjectInfo();
	}

	/**
	 * Calls the provider only while the field is null. ProjectInfoProvider declares its result
	 * non-null, so after the first call every later getter reuses the same object without another
	 * provider call.
	 */
	private IProjectInfoRtMetadata loadProjectInfo()
	{
		if (this.projectInfo == null)
			this.projectInfo = this.projectInfoProvider.getProjectInfo();
		return this.projectInfo;
	}
}
