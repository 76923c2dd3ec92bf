/*
 * Picks the request's language by walking the runtime's language tags in order. Each tag is mapped
 * through LanguageSelector and checked against the project's localization languages from the
 * request's metadata.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageSelector;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.LanguageResolverApi;

import javax.inject.Inject;

/**
 * Chooses the request's language: the first of the request's languages that the project is
 * localized to, else the project's default language.
 */
public final class LanguageResolver implements LanguageResolverApi
{
	private final LanguageSelector languageSelector;
	private final AppRuntime runtime;
	private final IRtMetadataProvider metadataProvider;

	@Inject
	public LanguageResolver(LanguageSelector languageSelector, AppRuntime runtime,
			IRtMetadataProvider metadataProvider)
	{
		this.languageSelector = languageSelector;
		this.runtime = runtime;
		this.metadataProvider = metadataProvider;
	}

	@Override
	public LanguageCodeG5Enum resolveLanguage()
	{
		// Project info is looked up afresh on each call, from the metadata the request runs on.
		IProjectInfoRtMetadata projectInfo = metadataProvider.findRtMetadata(IProjectInfoRtMetadata.typedPath());
		// The first match wins. For example, with tags [de-DE, en-US], a project localized only to
		// EN, and a selector that maps en-US to EN, de-DE is skipped and EN is returned.
		for (String languageTag : runtime.getLanguages())
		{
			LanguageCodeG5Enum language = languageSelector.select(languageTag);
			// A tag that the selector maps to null is skipped.
			if (language != null && projectInfo.localizationLanguages().contains(language))
			{
				return language;
			}
		}
		// Reached when the runtime has no languages or none of them maps to a localized language.
		return projectInfo.defaultLanguage();
	}
}
