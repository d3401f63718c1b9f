/*
 * Fetches the user's card bills from the billparse service and merges them into the copy kept by
 * DBCenter. getBillAll downloads and unzips the payload and reads the stored group. It hands both
 * to unionBill, which appends unseen bank/card groups and months, counts them in newcount and
 * saves the result. Groups match on bank email and card numbers, and months also match on b_date,
 * all compared ignoring case.
 */
package com.calnovex.ca.util;

import android.content.Context;

import com.calnovex.ca.db.BillMonth;
import com.calnovex.ca.db.BillNumber;
import com.calnovex.ca.db.BillNumberGroup;
import com.calnovex.ca.db.DBCenter;

import java.util.ArrayList;
import java.util.List;

public class GetUserBillThread 
{
	private Context context ;
	public GetUserBillThread(Context context)
	{
		this.context = context ;
	}
	
	public static BillNumberGroup getBillAll(String u,String t,Context context)
	{
		
		BillNumberGroup billNumbers = null;
		try 
		{
			String jsonBillString = null;
		    // The a and u parameters are encrypted with Des.pass_key, spaces in t are sent as ATA,
		    // and the call waits up to 20 seconds.
		    jsonBillString = HttpExecutorService.getHttpText(
		    ServerAddress.ROOT + "/billparse/q.do" + 
		    "?a=" + Des.enCrypto("g", Des.pass_key) + 
		    "&u=" + Des.enCrypto(u, Des.pass_key) + "&t=" +t.replaceAll(" ", "ATA"),20);
		    
		    // getHttpText returns an empty string on timeout or failure, so that case falls
		    // through to return null.
		    if (jsonBillString != null && jsonBillString.length()>0) 
		    {
		    	jsonBillString = ZipUtil.unzip(jsonBillString);

		    	BillNumberGroup num = getBillAllByDBCenter(context);
		    	
		    	billNumbers = new BillNumberGroup();
				billNumbers.string2AO(jsonBillString); 
		    	
				//合并账单信息
				BillNumberGroup bill = unionBill(billNumbers,num,context);
				
				return bill;
		    }
		} 
		catch (Exception e) 
		{
		    e.printStackTrace();
		}
		return null ;
	}
	
	/**
	 * 合并账单
	 */
	public static BillNumberGroup unionBill(BillNumberGroup newBill,
			BillNumberGroup oldBill,Context context) {

		BillNumberGroup bill = new BillNumberGroup();

		// With nothing stored, the new group is used as is and newcount is every month it holds;
		// for example, two banks with 3 and 2 months give 5.
		if (oldBill == null || oldBill.getGroups() == null
				|| oldBill.getGroups().size() <= 0) {
			bill = newBill;
			// 新计算账单条数
			int total = 0;
			for (BillNumber bn : newBill.getGroups()) {
				// 每个银行下的账单条数
				total += bn.getBl().size();
			}
			bill.setNewcount(total);
		} else if (oldBill != null && oldBill.getGroups() != null
				&& oldBill.getGroups().size() > 0) {
			List<BillNumber> oldBn = oldBill.getGroups();
			List<BillNumber> newBn = newBill.getGroups();
			// 合并完得数据
			List<BillNumber> addBn = new ArrayList<BillNumber>();
			int total = 0;
			// 先把旧的放进去
			for (int x = 0; x < oldBn.size(); x++) {
				// 取出旧的数据
				BillNumber oBn = oldBn.get(x);
				// 添加旧数据
				addBn.add(oBn);
			}

			// Old groups stay first, and a new group that matches one gets its missing months
			// added into the stored BillNumber object itself. Example: stored card X has Jan and
			// Feb, and the new data has X with Feb and Mar plus card Y with Apr. Mar joins X, Y is
			// appended, and newcount is 2.
			if (Util.isNotNull(newBn)) {
				for (int i = 0; i < newBn.size(); i++) {
					// 取出新的数据
					BillNumber nBn = newBn.get(i);
					// 判断旧数据是否含有这个银行
					if (!isAddBillNumList(addBn, nBn)) {
						// 如果没有，那么肯定这个账单都是新的。直接把条数计算上去
						addBn.add(nBn);
						total += nBn.getBl().size();
					} else {
						// 如果含有，那么判断 这条数据中是否含有那个月份的数据
						//取出当前放在合集（addBn）里的list数据
						BillNumber nBn2 =getAddBillNumList(addBn, nBn);
						// 新数据中的月份账单
						List<BillMonth> lBm = nBn.getBl();
						// 遍历新数据账单
						for (BillMonth nBm : lBm) {
							// 如果旧数据不包含这个月，那么就把这个月加进来
							if (!isAddBillMonthList(nBn2.getBl(), nBm)) {
								nBn2.AddBillMonth(nBm);
								total++;
							}
						}
					}
				}
			}
			bill.setNewcount(total);
			bill.setGroupemails(addBn);
		}
		
		// The group is saved only when at least one group exists, so an empty merge leaves storage
		// untouched.
		if(bill != null && bill.getGroups()!= null && bill.getGroups().size() > 0)
		{
			DBCenter.getInstance(context).saveObject(bill);
		}

		return bill;
	}

	/**
	 * 判断该月账单是否已经add到BillMonthList中
	 */
	public static boolean isAddBillMonthList(List<BillMonth> list, BillMonth bm)
	{

		boolean isAdd = false;
		for (int i = 0; i < list.size(); i++) 
		{
			BillMonth b = list.get(i);
			if (b.getBankemail().equalsIgnoreCase(bm.getBankemail())
					&& b.getCard_Numbers().equalsIgnoreCase(bm.getCard_Numbers())
					&& b.getB_date().equalsIgnoreCase(bm.getB_date())) {
				return isAdd = true;
			}
		}

		return isAdd;
	}

	/**
	 * 判断该账单是否已经add到BillNumList中
	 */
	public static boolean isAddBillNumList(List<BillNumber> list, BillNumber bn) {

		boolean isAdd = false;
		for (int i = 0; i < list.size(); i++) {
			BillNumber b = list.get(i);
			if (b.getBankemail().equalsIgnoreCase(bn.getBankemail())
					&& b.getCard_Numbers().equalsIgnoreCase(bn.getCard_Numbers())) {
				return isAdd = true;
			}
		}

		return isAdd;
	}

	/**
	 * 获取已经是add了的账单，没有则返回null
	 */
	public static BillNumber getAddBillNumList(List<BillNumber> list,
			BillNumber bn) {

		// Uses the same key as isAddBillNumList, so after that method returns true this never
		// returns null.
		BillNumber b = null;
			for (int i = 0; i < list.size(); i++) {
				b = list.get(i);
				if (b.getBankemail().equalsIgnoreCase(
						bn.getBankemail())
						&& b.getCard_Numbers().equalsIgnoreCase(
						bn.getCard_Numbers())) {
					return b;
				}
			}
		return null;
	}
	
	public static BillNumberGroup getBillAllByDBCenter(Context context)
	{
		BillNumberGroup bc = new BillNumberGroup();
		// DBCenter.getObjectForKey is given the empty group, and that same object is returned.
		DBCenter.getInstance(context).getObjectForKey(bc);
		return bc;
	}
	
}
