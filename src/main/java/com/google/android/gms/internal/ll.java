package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public final class ll
implements Parcelable.Creator
{

	public ll()
	{
	}

	/**
	 * Only fields whose ids are in user.e() are written, so unset fields are left out of the
	 * parcel.
	 */
	static void a(ig$c user, Parcel parcel)
	{
		int i = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
		Set set = user.e();
		if(set.contains(Integer.valueOf(1)))
			com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, user.f());
		if(set.contains(Integer.valueOf(2)))
			com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, user.g(), true);
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, i);
	}

	@Override
	public Object createFromParcel(Parcel parcel)
	{
		int i = com.google.android.gms.common.internal.safeparcel.a_2.a(parcel);
		// Collects the ids actually read, matching the set the writer checks.
		HashSet hashset = new HashSet();
		int j = 0;
		String s = null;
		while(parcel.dataPosition() < i) 
		{
			int k = parcel.readInt();
			// The low 16 bits of the header are the field id. Unknown ids are skipped instead of
			// failing.
			switch(0xffff & k)
			{
			default:
				com.google.android.gms.common.internal.safeparcel.a_2.b(parcel, k);
				break;

			case 1:
				j = com.google.android.gms.common.internal.safeparcel.a_2.f(parcel, k);
				hashset.add(Integer.valueOf(1));
				break;

			case 2:
				s = com.google.android.gms.common.internal.safeparcel.a_2.l(parcel, k);
				hashset.add(Integer.valueOf(2));
				break;
			}
		}
		// Reading must stop exactly at end position i, and ending past it throws.
		if(parcel.dataPosition() != i)
		{
			throw new com.google.android.gms.common.internal.safeparcel.b_2((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), parcel);
		} else
		{
			return new ig$c(hashset, j, s);
		}
	}

	@Override
	public Object[] newArray(int i)
	{
		// Required by Parcelable.Creator; the elements start as null.
		return new ig$c[i];
	}
}
