/*
 * Parcelable.Creator for ig$c, read and written as tagged fields. createFromParcel walks headers
 * up to the end position from a_2.a, keeps field 1 in number and field 2 in text, and records in
 * ids the fields it met; other ids go to a_2.b with their header. a() writes fields 1 and 2 only
 * when user.e() contains their id.
 */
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

	static void a(ig$c user, Parcel parcel)
	{
		int start = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
		Set<Integer> ids = user.e();
		if(ids.contains(1))
			com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, user.f());
		if(ids.contains(2))
			com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, user.g(), true);
		com.google.android.gms.common.internal.safeparcel.c.a(parcel, start);
	}

	@Override
	public Object createFromParcel(Parcel parcel)
	{
		int end = com.google.android.gms.common.internal.safeparcel.a_2.a(parcel);
		HashSet<Integer> ids = new HashSet<Integer>();
		int number = 0;
		String text = null;
		while(parcel.dataPosition() < end) 
		{
			int header = parcel.readInt();
			// The low 16 bits pick the field: a header of 0x00080002 selects case 2.
			switch(0xffff & header)
			{
			default:
				com.google.android.gms.common.internal.safeparcel.a_2.b(parcel, header);
				break;

			case 1:
				number = com.google.android.gms.common.internal.safeparcel.a_2.f(parcel, header);
				// A repeated field overwrites the earlier value, and the set keeps one entry.
				ids.add(1);
				break;

			case 2:
				text = com.google.android.gms.common.internal.safeparcel.a_2.l(parcel, header);
				ids.add(2);
				break;
			}
		}
		// Reading must stop exactly at the end position, and ending past it throws.
		if(parcel.dataPosition() != end)
		{
			throw new com.google.android.gms.common.internal.safeparcel.b_2("Overread allowed size end=" + end, parcel);
		} else
		{
			return new ig$c(ids, number, text);
		}
	}

	@Override
	public Object[] newArray(int size)
	{
		return new ig$c[size];
	}
}
