// Stand-in for the outside type system: a structure value holding one value per field of its layout.
package com.e1c.g5rt.types.struct;

import java.util.Arrays;
import java.util.List;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.struct.layout.IStructuralTypeRuntimeSupport;
import com.e1c.g5rt.types.struct.layout.IStructureLayout;
import com.e1c.g5rt.types.struct.layout.StructureField;
import com.e1c.g5rt.utils.common.G5Preconditions;

public final class G5Structure
{
	private final IStructureLayout layout;
	private final Object[] values;

	private G5Structure(IStructureLayout layout, Object[] values)
	{
		this.layout = layout;
		this.values = values;
	}

	public static Builder builder(IStructureLayout layout)
	{
		G5Preconditions.checkArgumentNotNull(layout, "layout");
		return new Builder(layout);
	}

	public IStructureLayout getLayout()
	{
		return layout;
	}

	private static int indexOf(IStructureLayout layout, String name)
	{
		int index = layout.indexOf(name);
		if (index < 0)
			throw new IllegalArgumentException("No field " + name + " in " + layout.getType());
		return index;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof G5Structure && layout.getType().equals(((G5Structure)obj).layout.getType())
			&& Arrays.equals(values, ((G5Structure)obj).values);
	}

	@Override
	public int hashCode()
	{
		return 31 * layout.getType().hashCode() + Arrays.hashCode(values);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder().append(layout.getType()).append('{');
		List<? extends StructureField> fields = layout.getFields();
		for (int i = 0; i < values.length; i++)
			sb.append(i == 0 ? "" : ", ").append(fields.get(i).getNames().get(0)).append('=').append(values[i]);
		return sb.append('}').toString();
	}

	public static final class Builder
	{
		private final IStructureLayout layout;
		private final Object[] values;
		private final boolean[] set;

		private Builder(IStructureLayout layout)
		{
			this.layout = layout;
			int size = layout.getFields().size();
			this.values = new Object[size];
			this.set = new boolean[size];
		}

		public Builder setField(String name, @Nullable Object value)
		{
			int index = indexOf(layout, name);
			values[index] = value;
			set[index] = true;
			return this;
		}

		public G5Structure build()
		{
			List<? extends StructureField> fields = layout.getFields();
			Object[] result = values.clone();
			for (int i = 0; i < result.length; i++)
				if (!set[i])
					result[i] = fields.get(i).initValue();
			return new G5Structure(layout, result);
		}
	}

	/** The runtime support used for structural types that have no support of their own. */
	public static final class DefaultStructuralTypeRuntimeSupport
		implements IStructuralTypeRuntimeSupport
	{
		public static final DefaultStructuralTypeRuntimeSupport INSTANCE = new DefaultStructuralTypeRuntimeSupport();

		private DefaultStructuralTypeRuntimeSupport()
		{
		}

		@Override
		public String toString()
		{
			return "DefaultStructuralTypeRuntimeSupport";
		}
	}
}
