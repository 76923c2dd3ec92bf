/*
 * Tests how a request's language is resolved against the project. Project info for snapshot "md-1"
 * localizes EN and DE, with EN as the default. A host selector maps each request tag to a language
 * code or null. The tests show the request's tags being tried in order: tags the selector does not
 * know and languages the project does not localize are skipped, and the default is returned when
 * none match.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.e1c.g5rt.appengine.core.datalayer.runtime.InMemoryDataMigrationManager;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.InMemoryRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshotImpl;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.InMemoryApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.api.LanguageResolverApi;
import com.e1c.g5rt.appengine.core.runtime.component.MetadataSnapshotFactory;
import com.e1c.g5rt.appengine.core.runtime.component.RtMetadataProviderFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.DefaultRequestRegistryFactory;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.types.vals.G5Version;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LanguageResolverTest
{
	/**
	 * Tests add tags to its language list before calling resolveLanguage(), and the resolver reads
	 * them through the session.
	 */
	private final TestRequestContext request = new TestRequestContext("r1");
	private LanguageResolverApi resolver;

	@BeforeEach
	void setUp()
	{
		InMemoryApplicationPropertyStore store = new InMemoryApplicationPropertyStore();
		// "md-1" makes the session's snapshot match the resolver entry put below.
		store.putProperty("applicationMetadataSnapshot", "md-1");
		store.putProperty("applicationMappingSnapshot", "");
		AppRuntime session = DefaultRequestRegistryFactory.newInstance(
				ApplicationUpdateServiceFactory.newInstance(G5ApplicationId.of("app"), store,
						new InMemoryDataMigrationManager()),
				(process, app, requestId) -> null).createSession(request, null, G5RequestType.HTTP);
		InMemoryRtMetadataResolver metadata = new InMemoryRtMetadataResolver();
		metadata.put(new RtMetadataSnapshotImpl("md-1"), IProjectInfoRtMetadata.typedPath(), new IProjectInfoRtMetadata()
		{
			public String title() { return "Shop"; }
			public G5Version version() { return G5Version.of("1.0"); }
			public String developer() { return "Dev"; }
			public List<LanguageCodeG5Enum> localizationLanguages() { return List.of(LanguageCodeG5Enum.EN, LanguageCodeG5Enum.DE); }
			public LanguageCodeG5Enum defaultLanguage() { return LanguageCodeG5Enum.EN; }
		});
		// Host selector: known tags map by their primary subtag, "xx" is unknown.
		resolver = LocalizedRuntimeFactory.create(
				() -> tag -> tag.startsWith("xx") ? null : LanguageCodeG5Enum.valueOf(tag.substring(0, 2).toUpperCase()),
				() -> session,
				RtMetadataProviderFactory.create(() -> metadata, MetadataSnapshotFactory.create(() -> session))).get();
	}

	@Test
	void resolvesTheRequestLanguageTheProjectLocalizes()
	{
		// "fr-FR" maps to FR, which the project does not localize, so it is skipped and "de-DE"
		// wins over "en-US".
		request.languages.addAll(List.of("fr-FR", "de-DE", "en-US"));
		assertEquals(LanguageCodeG5Enum.DE, resolver.resolveLanguage());
	}

	@Test
	void skipsTagsTheSelectorDoesNotKnow()
	{
		// The selector returns null for "xx-YY", which is passed over, and "de" maps to DE.
		request.languages.addAll(List.of("xx-YY", "de"));
		assertEquals(LanguageCodeG5Enum.DE, resolver.resolveLanguage());
	}

	@Test
	void fallsBackToTheDefaultLanguage()
	{
		// With no tags the default EN comes back, and RU and IT are not localized, so EN again.
		assertEquals(LanguageCodeG5Enum.EN, resolver.resolveLanguage());
		request.languages.addAll(List.of("ru-RU", "it"));
		assertEquals(LanguageCodeG5Enum.EN, resolver.resolveLanguage());
	}
}
