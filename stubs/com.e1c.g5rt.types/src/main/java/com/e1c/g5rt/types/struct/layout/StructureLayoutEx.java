// Stand-in for the outside type system: the extended layout of a structural type and its builder.
package com.e1c.g5rt.types.struct.layout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.facets.IValueFacet;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java8.util.function.Supplier;

public class StructureLayoutEx
	implements IStructureLayoutEx
{
	private final IG5StructuralType type;
	private final IStructuralTypeRuntimeSupport runtimeSupport;
	private final List<String> annotations;
	private final List<? extends StructureField> fields;
	private final List<StructureConstructor> constructors;

	/** Fails with IllegalArgumentException when two fields share a name. */
	protected StructureLayoutEx(IG5StructuralType type, IStructuralTypeRuntimeSupport runtimeSupport,
		List<String> annotations, List<? extends StructureField> fields, List<StructureConstructor> constructors)
	{
		G5Preconditions.checkArgumentNotNull(type, "type");
		G5Preconditions.checkArgumentNotNull(runtimeSupport, "runtimeSupport");
		Set<String> names = new HashSet<>();
		for (StructureField field : fields)
			for (String name : field.getNames())
				if (!names.add(name))
					throw new IllegalArgumentException("Duplicate field " + name + " in " + type);
		this.type = type;
		this.runtimeSupport = runtimeSupport;
		this.annotations = List.copyOf(annotations);
		this.fields = List.copyOf(fields);
		this.constructors = List.copyOf(constructors);
	}

	public static Builder builder(IG5StructuralType type, IStructuralTypeRuntimeSupport support)
	{
		return new Builder(type, support);
	}

	@Override
	public IG5StructuralType getType()
	{
		return type;
	}

	@Override
	public List<? extends StructureField> getFields()
	{
		return fields;
	}

	@Override
	public int indexOf(String name)
	{
		for (int i = 0; i < fields.size(); i++)
			if (fields.get(i).getNames().contains(name))
				return i;
		return -1;
	}

	@Override
	public IStructuralTypeRuntimeSupport getRuntimeSupport()
	{
		return runtimeSupport;
	}

	@Override
	public List<String> getAnnotations()
	{
		return annotations;
	}

	@Override
	public List<StructureConstructor> getConstructors()
	{
		return constructors;
	}

	@Override
	public String toString()
	{
		return "StructureLayoutEx[" + type + ", " + fields.size() + " fields]";
	}

	public static class Field
		implements StructureField
	{
		private final List<String> names;
		private final List<IG5Type> types;
		private final List<String> annotations;
		private final List<IValueFacet<?>> primaryFacets;
		private final List<IValueFacet<?>> secondaryFacets;
		@Nullable
		private final Object initValue;
		@Nullable
		private final Supplier<Object> initSupplier;

		/** At most one of initValue and initSupplier may be given. */
		protected Field(List<String> names, List<? extends IG5Type> types, boolean readOnly, boolean override,
			List<String> annotations, List<IValueFacet<?>> primaryFacets, List<IValueFacet<?>> secondaryFacets,
			@Nullable Object initValue, @Nullable Supplier<Object> initSupplier)
		{
			if (names.isEmpty())
				throw new IllegalArgumentException("A field needs a name");
			if (initValue != null && initSupplier != null)
				throw new IllegalArgumentException("Both an init value and an init supplier for " + names.get(0));
			this.names = List.copyOf(names);
			this.types = List.copyOf(types);
			this.annotations = List.copyOf(annotations);
			this.primaryFacets = List.copyOf(primaryFacets);
			this.secondaryFacets = List.copyOf(secondaryFacets);
			this.initValue = initValue;
			this.initSupplier = initSupplier;
		}

		@Override
		public List<String> getNames()
		{
			return names;
		}

		@Override
		public List<String> getAnnotations()
		{
			return annotations;
		}

		@Override
		public List<IValueFacet<?>> getPrimaryFacets()
		{
			return primaryFacets;
		}

		@Override
		@Nullable
		public Object initValue()
		{
			return initSupplier != null ? initSupplier.get() : initValue;
		}

		@Override
		public String toString()
		{
			return names + ": " + types;
		}
	}

	public static class Builder
	{
		protected final IG5StructuralType type;
		protected final IStructuralTypeRuntimeSupport support;
		protected List<String> annotations = List.of();
		protected final List<Field> fields = new ArrayList<>();
		private final List<ConstructorArgsFactory> ctorFactories = new ArrayList<>();
		private final List<List<String>> ctorAnnotations = new ArrayList<>();

		protected Builder(IG5StructuralType type, IStructuralTypeRuntimeSupport support)
		{
			this.type = type;
			this.support = support;
		}

		public Builder setAnnotations(List<String> annotations)
		{
			this.annotations = List.copyOf(annotations);
			return this;
		}

		public Builder addField(List<String> names, List<? extends IG5Type> types, boolean readOnly,
			boolean override, List<IValueFacet<?>> primaryFacets, List<IValueFacet<?>> secondaryFacets)
		{
			return addField(new Field(names, types, readOnly, override, List.of(), primaryFacets, secondaryFacets,
				null, null));
		}

		public Builder addFieldWithInitValue(List<String> names, List<? extends IG5Type> types, boolean readOnly,
			boolean override, List<String> annotations, List<IValueFacet<?>> primaryFacets,
			List<IValueFacet<?>> secondaryFacets, @Nullable Object initValue)
		{
			return addField(new Field(names, types, readOnly, override, annotations, primaryFacets, secondaryFacets,
				initValue, null));
		}

		public Builder addField(List<String> names, List<? extends IG5Type> types, boolean readOnly,
			boolean override, List<String> annotations, List<IValueFacet<?>> primaryFacets,
			List<IValueFacet<?>> secondaryFacets, @Nullable Supplier<Object> initSupplier)
		{
			return addField(new Field(names, types, readOnly, override, annotations, primaryFacets, secondaryFacets,
				null, initSupplier));
		}

		/** Adds a field made by a subclass (e.g. one carrying more data). */
		protected Builder addField(Field field)
		{
			fields.add(Objects.requireNonNull(field));
			return this;
		}

		/** The factory is invoked by build() with services bound to the built fields. */
		public Builder addConstructor(ConstructorArgsFactory argsFactory, List<String> annotations)
		{
			ctorFactories.add(Objects.requireNonNull(argsFactory));
			ctorAnnotations.add(List.copyOf(annotations));
			return this;
		}

		/** Runs the constructor factories against the given (built) fields. */
		protected List<StructureConstructor> buildConstructors(List<? extends StructureField> builtFields)
		{
			ConstructorServices services = (index, useInit) ->
				new ConstructorArg(index, builtFields.get(Objects.checkIndex(index, builtFields.size())), useInit);
			List<StructureConstructor> result = new ArrayList<>();
			for (int i = 0; i < ctorFactories.size(); i++)
				result.add(new StructureConstructor(ctorFactories.get(i).createArgs(services), ctorAnnotations.get(i)));
			return result;
		}

		public StructureLayoutEx build()
		{
			List<Field> built = List.copyOf(fields);
			return new StructureLayoutEx(type, support, annotations, built, buildConstructors(built));
		}
	}
}
