// Stand-in for the host side of the server: the data and host services it hands to the runtime module.
package application.runtime.server;

import com.e1c.g5.runtime.core.context.rapi.Interruptible;
import com.e1c.g5.runtime.core.context.rapi.RequestContext;
import com.e1c.g5.runtime.core.prjsource.common.espi.ProjectSource;
import com.e1c.g5.runtime.core.prjsource.common.espi.SourceId;
import com.e1c.g5.treesql.execution.InMemoryTreeSqlConnection;
import com.e1c.g5rt.appengine.core.datalayer.runtime.InMemoryDataMigrationManager;
import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;
import com.e1c.g5rt.appengine.core.mdd.common.facets.*;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.struct.md.*;
import com.e1c.g5rt.appengine.core.mdd.common.value.*;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.rtmetadata.api.*;
import com.e1c.g5rt.appengine.core.runtime.MetadataHashes;
import com.e1c.g5rt.appengine.core.runtime.api.*;
import com.e1c.g5rt.appengine.core.variant.shared.application.*;
import com.e1c.g5rt.appengine.core.variant.shared.identity.*;
import com.e1c.g5rt.eventlog.clientapi.InMemoryEventLog;
import com.e1c.g5rt.eventlog.clientapi.OperationContextId;
import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.struct.*;
import com.e1c.g5rt.types.vals.G5Version;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

/**
 * What the server hands in: the in-memory stand-ins of stubs/ filled with this example's data, and
 * small implementations of the host interfaces that the graph needs.
 */
final class ExampleHost
{
	static final G5ApplicationId APPLICATION = G5ApplicationId.of("orders");
	static final RtMetadataSnapshot METADATA = new RtMetadataSnapshotImpl("orders-v1");
	static final G5StructuralType ORDER = G5StructuralType.named("Order");
	static final G5Type NUMBER = G5Type.named("Number");
	static final G5Type STRING = G5Type.named("String");
	static final SourceId SOURCE = SourceId.of("orders");
	/** The deployed project's source: the hashes of its files. */
	static final ProjectSource PROJECT_SOURCE =
			sourceId -> SOURCE.equals(sourceId) ? List.of("Order.yaml:3f2a9c", "OrderForm.yaml:91c4e0") : List.of();

	/** The debugger is never attached here; a session it starts would detach doing nothing. */
	static final DebugInfo DEBUG_INFO = (process, applicationId, requestId) -> () -> {};

	final InMemoryApplicationPropertyStore store = new InMemoryApplicationPropertyStore();
	final InMemoryEventLog eventLog = new InMemoryEventLog();
	final InMemoryRtMetadataResolver metadata = new InMemoryRtMetadataResolver();
	final InMemoryDataMigrationManager migrations = new InMemoryDataMigrationManager();
	final InMemoryTreeSqlConnection connection = new InMemoryTreeSqlConnection();

	ExampleHost()
	{
		// The application as stored: running metadata orders-v1, no update in progress.
		store.putProperty("applicationMetadataSnapshot", METADATA.serializeToString());
		store.putProperty("applicationMappingSnapshot", "");
		store.putProperty("applicationSourceVersionId", "orders-1.0");
		store.putProperty("applicationUpdateState", UpdateState.COMPLETED.name());
		store.putProperty("applicationDataMigration", "enabled");
		store.putProperty("appFormat", Long.toString(ApplicationFormat.CURRENT.toLong()));
		store.putProperty("infobaseName", "orders-db");
		// Stored once when the project was deployed: the hash of its metadata source.
		MetadataHashes.storeMetadataHash(PROJECT_SOURCE, SOURCE, store);
		// What the data layer reports when it migrates the data to the next metadata.
		migrations.addMigrationRecord(new UpdateLogRecord(UpdateLogRecord.Level.INFO, "Order: field status added"));

		metadata.put(METADATA, IProjectInfoRtMetadata.typedPath(), new ProjectInfo("Orders",
				G5Version.of("1.0.3"), "Example Ltd", List.of(LanguageCodeG5Enum.EN), LanguageCodeG5Enum.EN));
		metadata.put(METADATA, IStructureLayoutExRtMetadata.typedPath(ORDER), new Layout(ORDER, MdList.of(),
				MdList.of(new Field(MdList.of("number"), MdList.of(NUMBER), MdList.of(), null),
						new Field(MdList.of("customer"), MdList.of(STRING), MdList.of(new StringFacet(40, true)), null),
						new Field(MdList.of("status"), MdList.of(STRING), MdList.of(),
								new ScalarValueRtMetadata(STRING, "NEW"))),
				MdList.of()));
	}

	/** What the server knows about one incoming request. */
	static RequestContext request(String requestId)
	{
		IPrincipal alice = new UserPrincipal(new UserId(7, 3), "Alice");
		Instant started = Instant.now();
		return new RequestContext()
		{
			@Override public String getRequestId() { return requestId; }
			@Override public Interruptible getClientInfo() { return () -> {}; }
			@Override public Instant getSessionInfo() { return started; }
			@Override public Application getApplication() { return () -> APPLICATION; }
			@Override public IPrincipal getPrincipal() { return alice; }
			@Override public ZoneId getZoneId() { return ZoneId.of("UTC"); }
			@Override public String getUserName() { return "alice"; }
			@Override public List<String> getLanguages() { return List.of("en-US"); }
			@Override public boolean isTrusted() { return false; }
			@Override public OperationContextId getOperationContextId() { return null; }
			@Override public LangAlias getCurrentContext() { return LangAlias.DEFAULT; }
			@Override public String getRuntimeVersion() { return "runtime-1.0"; }
			@Override public boolean isSupportMode() { return false; }
		};
	}

	record ProjectInfo(String title, G5Version version, String developer,
			List<LanguageCodeG5Enum> localizationLanguages, LanguageCodeG5Enum defaultLanguage)
			implements IProjectInfoRtMetadata
	{
	}

	record Layout(IG5StructuralType type, MdList<String> annotations, MdList<Field> fieldsMd,
			MdList<IConstructorRtMetadata> ctorsMd) implements IStructureLayoutExRtMetadata
	{
	}

	/** A writable field with no annotations; initValue may be null. */
	record Field(MdList<String> names, MdList<IG5Type> types, MdList<IValueFacetRtMetadata> primaryFacets,
			ValueRtMetadata initValue) implements IFieldExRtMetadata
	{
		@Override public boolean isReadOnly() { return false; }
		@Override public boolean isOverride() { return false; }
		@Override public MdList<String> annotations() { return MdList.of(); }
		@Override public MdList<IValueFacetRtMetadata> secondaryFacets() { return MdList.of(); }
	}

	record StringFacet(int maxLength, boolean lengthControl) implements IStringValueFacetRtMetadata
	{
	}
}
