// Stand-in for the outside metadata library: the layout of a storable structure, each field with its id.
package com.e1c.g5rt.appengine.core.mdd.common.struct.storable;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.facets.IValueFacet;
import com.e1c.g5rt.types.struct.layout.ConstructorArgsFactory;
import com.e1c.g5rt.types.struct.layout.IStructuralTypeRuntimeSupport;
import com.e1c.g5rt.types.struct.layout.StructureConstructor;
import com.e1c.g5rt.types.struct.layout.StructureLayoutEx;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import java8.util.function.Supplier;

public final class StorableStructureLayout extends StructureLayoutEx {

	private StorableStructureLayout(StorableStructuralType type, IStructuralTypeRuntimeSupport support,
		List<String> annotations, List<StorableField> fields, List<StructureConstructor> constructors) {
		super(type, support, annotations, fields, constructors);
		Set<String> ids = new HashSet<>();
		for (StorableField field : fields) {
			if (!ids.add(field.getId())) {
				throw new IllegalArgumentException("Duplicate field id " + field.getId() + " in " + type);
			}
		}
	}

	public static Builder builder(StorableStructuralType type, IStructuralTypeRuntimeSupport support) {
		return new Builder(type, support);
	}

	@Override
	public StorableStructuralType getType() {
		return (StorableStructuralType) super.getType();
	}

	/** The id of the field at the given index. */
	public String getFieldId(int index) {
		return ((StorableField) getFields().get(index)).getId();
	}

	public static final class StorableField extends StructureLayoutEx.Field {

		private final String id;

		StorableField(String id, List<String> names, List<? extends IG5Type> types, boolean readOnly,
			boolean override, List<String> annotations, List<IValueFacet<?>> primaryFacets,
			List<IValueFacet<?>> secondaryFacets, @Nullable Object initValue, @Nullable Supplier<Object> initSupplier) {
			super(names, types, readOnly, override, annotations, primaryFacets, secondaryFacets, initValue,
				initSupplier);
			this.id = Objects.requireNonNull(id, "id");
		}

		public String getId() {
			return id;
		}
	}

	public static final class Builder extends StructureLayoutEx.Builder {

		Builder(StorableStructuralType type, IStructuralTypeRuntimeSupport support) {
			super(type, support);
		}

		@Override
		public Builder setAnnotations(List<String> annotations) {
			super.setAnnotations(annotations);
			return this;
		}

		public Builder addField(String id, List<String> names, List<? extends IG5Type> types, boolean readOnly,
			boolean override, List<String> annotations, List<IValueFacet<?>> primaryFacets,
			List<IValueFacet<?>> secondaryFacets, @Nullable Object initValue) {
			return addField(new StorableField(id, names, types, readOnly, override, annotations, primaryFacets,
				secondaryFacets, initValue, null));
		}

		public Builder addField(String id, List<String> names, List<? extends IG5Type> types, boolean readOnly,
			boolean override, List<String> annotations, List<IValueFacet<?>> primaryFacets,
			List<IValueFacet<?>> secondaryFacets, @Nullable Supplier<Object> initSupplier) {
			return addField(new StorableField(id, names, types, readOnly, override, annotations, primaryFacets,
				secondaryFacets, null, initSupplier));
		}

		/** Only fields with an id may join a storable layout. */
		@Override
		protected Builder addField(StructureLayoutEx.Field field) {
			if (!(field instanceof StorableField)) {
				throw new IllegalArgumentException("A storable field needs an id: " + field);
			}
			super.addField(field);
			return this;
		}

		@Override
		public Builder addConstructor(ConstructorArgsFactory argsFactory, List<String> annotations) {
			super.addConstructor(argsFactory, annotations);
			return this;
		}

		@Override
		public StorableStructureLayout build() {
			List<StorableField> built = new ArrayList<>();
			for (StructureLayoutEx.Field field : fields) {
				built.add((StorableField) field);
			}
			return new StorableStructureLayout((StorableStructuralType) type, support, annotations, built,
				buildConstructors(built));
		}
	}
}
