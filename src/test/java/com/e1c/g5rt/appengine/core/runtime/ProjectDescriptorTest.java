/*
 * Builds a ProjectDescriptor the way the runtime wires it and checks what it reports. The store's
 * current metadata snapshot feeds an update service, and a session for request "r1" exposes that
 * snapshot. A metadata provider then looks up project info for that snapshot in the in-memory
 * resolver, and a hash provider reads the stored "metadataHash" as the project name. The tests
 * check three things: the getters mirror the info of the request's snapshot and not of others, the
 * info is fetched on first use and then kept, and the name is the stored hash or "" when none is
 * stored.
 */
package com.e1c.g5rt.appengine.core.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.e1c.g5rt.appengine.core.datalayer.runtime.InMemoryDataMigrationManager;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.ProjectDescriptionTypes;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.InMemoryRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshotImpl;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.InMemoryApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.component.MetadataSnapshotFactory;
import com.e1c.g5rt.appengine.core.runtime.component.RtMetadataProviderFactory;
import com.e1c.g5rt.appengine.core.runtime.component.RuntimeContextFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.ApplicationUpdateServiceFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.MetadataHashProvider;
import com.e1c.g5rt.appengine.core.runtime.internal.MetadataVersionProvider;
import com.e1c.g5rt.appengine.core.runtime.internal.TestRequestContext;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.DefaultRequestRegistryFactory;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.types.vals.G5Version;

import java.util.List;

import javax.inject.Provider;

import org.junit.jupiter.api.Test;

class ProjectDescriptorTest
{
	/**
	 * Shared by descriptor() and the tests, which write "metadataHash" here before or after
	 * building the descriptor.
	 */
	private final InMemoryApplicationPropertyStore store = new InMemoryApplicationPropertyStore();
	/**
	 * Filled by the tests either before or after descriptor() is called, since the lookup happens
	 * only on first use.
	 */
	private final InMemoryRtMetadataResolver resolver = new InMemoryRtMetadataResolver();

	/**
	 * Writes the snapshot id as the current metadata snapshot and an empty mapping snapshot, so
	 * the session created below reports that id. The fields are reused, so each call sees earlier
	 * writes.
	 */
	private ProjectDescriptor descriptor(String snapshot)
	{
		store.putProperty("applicationMetadataSnapshot", snapshot);
		store.putProperty("applicationMappingSnapshot", "");
		// The session is created for request "r1" as an HTTP request, and its metadata snapshot is
		// read from the store written above.
		AppRuntime session = DefaultRequestRegistryFactory.newInstance(
				ApplicationUpdateServiceFactory.newInstance(G5ApplicationId.of("app"), store,
						new InMemoryDataMigrationManager()),
				(process, app, request) -> null).createSession(new TestRequestContext("r1"), null, G5RequestType.HTTP);
		// Each layer is a Provider, so the snapshot is taken from the session and the resolver is
		// consulted only when get() runs down the chain.
		Provider<IRtMetadataProvider> metadata = RtMetadataProviderFactory.create(() -> resolver,
				MetadataSnapshotFactory.create(() -> session));
		return ProjectDescriptorFactory.create(
				RuntimeContextFactory.create(
						() -> new com.e1c.g5rt.appengine.core.runtime.internal.ProjectInfoProvider(metadata.get())),
				() -> new MetadataHashProvider(store)).get();
	}

	/**
	 * Version is fixed at "2.1.0" and developer at "Dev", and the first language passed becomes
	 * the default. At least one language must be given, or defaultLanguage() throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static IProjectInfoRtMetadata info(String title, LanguageCodeG5Enum... languages)
	{
		return new IProjectInfoRtMetadata()
		{
			public String title() { return title; }
			public G5Version version() { return G5Version.of("2.1.0"); }
			public String developer() { return "Dev"; }
			public List<LanguageCodeG5Enum> localizationLanguages() { return List.of(languages); }
			public LanguageCodeG5Enum defaultLanguage() { return languages[0]; }
		};
	}

	@Test
	void describesTheProjectOfTheRequestSnapshot()
	{
		IProjectInfoRtMetadata info = info("Shop", LanguageCodeG5Enum.EN, LanguageCodeG5Enum.DE);
		// Two snapshots carry different info. The descriptor must pick "md-1" because that is the
		// id written to the store, not "md-2".
		resolver.put(new RtMetadataSnapshotImpl("md-1"), IProjectInfoRtMetadata.typedPath(), info);
		resolver.put(new RtMetadataSnapshotImpl("md-2"), IProjectInfoRtMetadata.typedPath(), info("Other", LanguageCodeG5Enum.FR));
		// getName() is expected to return this stored value as it is.
		store.putProperty("metadataHash", "hash==");
		ProjectDescriptor descriptor = descriptor("md-1");

		assertEquals(ProjectDescriptionTypes.PROJECT_DESCRIPTOR, descriptor.getG5Type());
		assertEquals("Shop", descriptor.getTitle());
		assertEquals(G5Version.of("2.1.0"), descriptor.getVersion());
		assertEquals("Dev", descriptor.getDeveloper());
		assertEquals(List.of(LanguageCodeG5Enum.EN, LanguageCodeG5Enum.DE), descriptor.getLocalizationLanguages());
		assertEquals(LanguageCodeG5Enum.EN, descriptor.getDefaultLanguage());
		assertSame(info, descriptor.getProjectInfo());
		assertEquals("hash==", descriptor.getName());
	}

	@Test
	void fetchesTheProjectInfoOnFirstUseOnlyAndNamesByStoredHash()
	{
		// The store has no "metadataHash" here, and the name comes back as "".
		ProjectDescriptor descriptor = descriptor("md-1");
		assertEquals("", descriptor.getName());

		// Metadata that arrives after construction is seen; later changes are not.
		IProjectInfoRtMetadata first = info("First", LanguageCodeG5Enum.RU);
		// Stored after the descriptor was built: the first getTitle() still finds it, so the
		// lookup has not happened yet.
		resolver.put(new RtMetadataSnapshotImpl("md-1"), IProjectInfoRtMetadata.typedPath(), first);
		assertEquals("First", descriptor.getTitle());
		// Replacing the entry after the first read changes nothing, because the descriptor keeps
		// the info it fetched first.
		resolver.put(new RtMetadataSnapshotImpl("md-1"), IProjectInfoRtMetadata.typedPath(), info("Second", LanguageCodeG5Enum.IT));
		assertEquals("First", descriptor.getTitle());
		assertSame(first, descriptor.getProjectInfo());
		assertEquals(LanguageCodeG5Enum.RU, descriptor.getDefaultLanguage());
	}

	@Test
	void versionProviderGivesTheStoredMetadataHash()
	{
		// Only "metadataHash" counts: setting "applicationSourceVersionId" alone leaves the name
		// as "".
		ProjectNameProvider names = new MetadataVersionProvider(store);
		store.putProperty("applicationSourceVersionId", "src-9");
		assertEquals("", names.getName());
		store.putProperty("metadataHash", "hash==");
		assertEquals("hash==", names.getName());
	}
}
