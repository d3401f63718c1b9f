/*
 * Keeps the locally stored bill group in step with the server. fetchBills requests a compressed
 * payload, parses it into a BillNumberGroup and merges it into the group loaded from DataManager,
 * and the merge saves the result back. Numbers match when address and city are equal ignoring
 * case, and months match when month code, remark and clean month key are equal ignoring case. The
 * sequence on the merged group counts the source months that were new to the local data.
 */
package com.calnovex.app.util;

import com.calnovex.ca.util.ServerAddress;
import android.content.Context;

import com.calnovex.ca.billing.BillMonth;
import com.calnovex.ca.billing.BillNumber;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;

import java.util.ArrayList;
import java.util.List;

public class BillUtil
{

	public static BillNumberGroup loadBills(Context context)
	{
		BillNumberGroup group = new BillNumberGroup();

		DataManager bmd = DataManager.getInstance(context);
		bmd.load(group);

		return group;
	}

	public static BillNumberGroup mergeBills(BillNumberGroup source, BillNumberGroup bills, Context context)
	{
		BillNumberGroup retBillNumberGroup = new BillNumberGroup();
		// With nothing stored locally, the parsed source becomes the result as it is, and its
		// sequence counts all its months; e.g. two numbers with 3 and 4 months give 7.
		if (bills == null || bills.getNumbers() == null || bills.getNumbers().size() <= 0)
		{

			List<BillNumber> sourcebn = source.getNumbers();
			int total = 0;
			for (BillNumber targetBn : sourcebn)
			{
				total = total + targetBn.getBills().size();
			}
			source.setSequence(total);
			retBillNumberGroup = source;

		}
		else
		{
			if (bills != null && bills.getNumbers() != null && bills.getNumbers().size() > 0)
			{

				List<BillNumber> targetbn = bills.getNumbers();
				List<BillNumber> sourcebn = source.getNumbers();
				List<BillMonth> sourcebm = new ArrayList<BillMonth>();

				List<BillNumber> mergebn = new ArrayList<BillNumber>();

				// Local numbers are copied into a new list, so source numbers are appended after
				// them. The BillNumber objects themselves are shared, so addMonth below changes
				// the local objects too.
				for (int i = 0; i < targetbn.size(); i++)
				{
					mergebn.add(targetbn.get(i));
				}
				BillNumber sb = null;
				BillMonth sm = null;
				BillMonth tm = null;
				BillNumber targetBn = null;
				boolean existNumber = false;

				boolean existMonth = false;
				int total = 0;
				if (DateStringUtils.isNotEmpty(sourcebn)) {

					for (int j = 0; j < sourcebn.size(); j++)
					{
						sb = (BillNumber) sourcebn.get(j);
						// A source number that matches a local one adds only its missing months,
						// counting each. An unmatched number is appended whole and all its months
						// count.
						existNumber = containsNumber(mergebn, sb);
						if (existNumber)
						{
							targetBn = findNumber(mergebn, sb);

							sourcebm = sb.getBills();
							for (BillMonth b : sourcebm)
							{
								existMonth = containsMonth(targetBn.getBills(), b);
								if (!existMonth)
								{
									targetBn.addMonth(b);
									total++;
								}

							}

						}
						else
						{
							mergebn.add(sb);
							total = total + sb.getBills().size();
						}
					}
				}
				retBillNumberGroup.setSequence(total);
				retBillNumberGroup.setNumbers(mergebn);
			}
		}

		// Saving happens only when the result has at least one number, so an empty merge leaves
		// stored data as it was.
		if (retBillNumberGroup != null && retBillNumberGroup.getNumbers() != null && retBillNumberGroup.getNumbers().size() > 0)
		{
			DataManager.getInstance(context).save(retBillNumberGroup);
		}
		return retBillNumberGroup;
	}

	public static BillNumberGroup fetchBills(String name, String group, Context context)
	{
		BillNumberGroup billNumberGroup = null;
		try
		{
			StringBuilder sb = new StringBuilder(64);
			sb.append(ServerAddress.ROOT + "/billparse/q.do?a=");
			sb.append(DesEncryptor.encrypt("g", DesEncryptor.KEY));
			sb.append("&u=");
			sb.append(DesEncryptor.encrypt(name, DesEncryptor.KEY));
			sb.append("&t=");
			// Spaces in the group are replaced before it goes into the query, while the action and
			// the name are sent as encrypted hex.
			sb.append(group.replaceAll(" ", "ATA"));

			// When the reply is null or empty the merge is skipped and null is returned, as it is
			// for any exception.
			String result = TimedFetcher.fetchWithTimeout(sb.toString(), 20);

			if (result != null && result.length() > 0)
			{
				result = ZipStringUtils.decompress(result);
				BillNumberGroup localGroup = BillUtil.loadBills(context);
				BillNumberGroup billNumbers = new BillNumberGroup();
				billNumbers.parse(result);
				billNumberGroup = mergeBills(billNumbers, localGroup, context);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return billNumberGroup;
	}

	public static boolean containsMonth(List list, BillMonth bm)
	{
		boolean flag = false;
		BillMonth b1 = null;
		for (int i = 0; i < list.size(); i++)
		{
			b1 = (BillMonth) list.get(i);
			if (b1.getMonthCode().equalsIgnoreCase(bm.getMonthCode()) && b1.getRemark().equalsIgnoreCase(bm.getRemark()) && b1.getCleanMonthKey().equalsIgnoreCase(bm.getCleanMonthKey()))
			{
				flag = true;
				break;
			}
		}

		return flag;
	}

	public static boolean containsNumber(List list, BillNumber bn)
	{
		boolean flag = false;
		BillNumber bn1 = null;
		for (int i = 0; i < list.size(); i++)
		{
			bn1 = (BillNumber) list.get(i);
			if (bn1.getAddress().equalsIgnoreCase(bn.getAddress()) && bn1.getCity().equalsIgnoreCase(bn.getCity()))
			{
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Uses the same address-and-city test as containsNumber, so after containsNumber returns true
	 * this returns the first match, never null.
	 */
	public static BillNumber findNumber(List list, BillNumber bn)
	{
		BillNumber bn1 = null;
		for (int i = 0; i < list.size(); i++)
		{
			bn1 = (BillNumber) list.get(i);
			if (bn1.getAddress().equalsIgnoreCase(bn.getAddress()) && bn1.getCity().equalsIgnoreCase(bn.getCity()))
			{
				return bn1;
			}
		}
		return null;
	}
}
