/*
 * Works out loan amounts in whole int units: interest with an overdue charge, a fee breakdown,
 * tiered rates read from "day:rate%" rule strings, a split of a total across lenders, and
 * two-decimal text. calculateAll fills a KlLoanDetail field by field. It uses
 * calculateComplicateRole, which in turn uses parseComplicateRole, and it calls calSummary last.
 * Each int cast cuts the fraction off.
 */
package com.calnovex.ca.util;

import java.text.NumberFormat;
import java.util.List;

public class KlLoanCalculator {
	public static final int MIN_FUND_AMOUNT_PER_LENDER = 1000;
	public static final int MAX_FUND_AMOUNT_PER_LENDER = 300000;

	/**
	 * 计算利息
	 * @param principal - 本金
	 * @param loanTermIndays - 借款期限
	 * @param termActually - 实际使用时间
	 * @param interestRateIndays - 每天利率
	 * @param lateFeeRateInDs - 每天逾期费率
	 * @return
	 */
	public static int calculateInterest(int principal, int loanTermIndays, int termActually, double interestRateIndays, double lateFeeRateInDs) {
		int returnValue=0;
		if(principal <= 0){
			returnValue = 0;
		}else{
			// Returns principal plus interest, not the interest alone; for example 10000 over 30
			// days at 0.001 gives 10300. principal*loanTermIndays is worked out in int, so it must
			// fit in an int.
			returnValue = (int)(principal + principal*loanTermIndays *interestRateIndays);
			if(loanTermIndays < termActually){
				// Each overdue day charges the late rate on that total: 5 extra days at 0.0005
				// adds 25, giving 10325.
				returnValue += (int)(returnValue * lateFeeRateInDs *(termActually-loanTermIndays));
			}
		}
		return returnValue;
	}

	/**
	 * 计算详细费用
	 * @param principal - 本金
	 * @param loanTermIndays - 借款期限
	 * @param termActually - 实际使用/预估时间
	 * @param amountFtf - 融资服务费
	 * @param accMgtRate - 账户管理费
	 * @param porRate - 置业担保费
	 * @param interestRateIndays - 每天利率
	 * @param lateFeeRateInDs - 每天逾期费（当loanTermIndays < termActually 时）
	 * @param lateFeeMgtRate - 逾期管理费（当loanTermIndays < termActually 时）
	 * @return
	 */
	public static KlLoanDetail calculateAll(int principal, int loanTermIndays, int termActually, int amountFtf, 
			String accMgtRate, double porRate, 
			double interestRateIndays, double lateFeeRateInDs , String lateFeeMgtRate) {
		KlLoanDetail loanDetail = new KlLoanDetail();
		// A principal of zero or less returns a detail with every field, summary included, left at
		// 0.
		if(principal<=0){
			return loanDetail;
		}
		
		loanDetail.setAmountAccMgt(calculateComplicateRole(principal, termActually, accMgtRate));;
		loanDetail.setAmountFtf(amountFtf);
		loanDetail.setAmountPor((int)(principal * porRate));
		loanDetail.setInterest((int)(principal * interestRateIndays *loanTermIndays));
		loanDetail.setLateFee(0);
		loanDetail.setLateFeeMgt(0);
		loanDetail.setPrincipal(principal);
		
		// Both late fees stay 0 unless the loan runs past its term. They are based on principal
		// plus the already-cut interest.
		if(loanTermIndays < termActually){
			int loanPlusInterest = loanDetail.getPrincipal() + loanDetail.getInterest();
			loanDetail.setLateFee((int)(loanPlusInterest * lateFeeRateInDs *(termActually-loanTermIndays)));
			loanDetail.setLateFeeMgt(calculateComplicateRole(loanPlusInterest, termActually - loanTermIndays, lateFeeMgtRate));
		}
		
		loanDetail.calSummary();
		return loanDetail;
	}
	
	/**
	 * 计算复杂收费方式
	 * @param principal
	 * @param termInDs
	 * @param complicateRole
	 * @return
	 */
	public static int calculateComplicateRole (int principal, int termInDs, String complicateRole) {

		Object[][] lateFeeRateInDsArray = KlLoanCalculator.parseComplicateRole(complicateRole);

		// The first bound at or above termInDs picks the rate, so bounds must go up in order. With
		// "16:1%;32:2%", a 20-day term uses 2%.
		for (int idx = 0; idx < lateFeeRateInDsArray[0].length; ++idx) {
			if (termInDs <= (Integer) lateFeeRateInDsArray[0][idx]) {
				return (int) (principal *(Double) lateFeeRateInDsArray[1][idx]);
			}
		}

		// A term past every bound uses the last rate, so 40 days above also uses 2%.
		return (int) (principal *	(Double) lateFeeRateInDsArray[1][lateFeeRateInDsArray[1].length -1]);
	}
	/**
	 * 计算融资金额
	 * @param amounts - 计算出的各笔融资金额
	 * @param preferedLenderContractCount - 融资数量（可能有限制）
	 * @param totalAmount - 融资总金额
	 */
	public static void calculateFinancingPlan(List<Integer> amounts, int preferedLenderContractCount, int totalAmount){
		amounts.clear();
		
		if(preferedLenderContractCount<=0){
			preferedLenderContractCount=1;
		}
		// A total of 1000 or less, zero and negatives included, goes to one lender unchanged.
		if(totalAmount <= MIN_FUND_AMOUNT_PER_LENDER){
			amounts.add(totalAmount);
		}else if(totalAmount < preferedLenderContractCount * MAX_FUND_AMOUNT_PER_LENDER){
			int lenderCount= preferedLenderContractCount;
			int amountLeft = totalAmount;
			// Drops lenders until each share is at least 1000: 2500 over 3 gives 833, so it falls
			// to 2 shares of 1250.
			while(totalAmount / lenderCount < MIN_FUND_AMOUNT_PER_LENDER && lenderCount >1){
				lenderCount--;
			}
			for(int i=0;i<lenderCount;i++){
				amounts.add(totalAmount / lenderCount);
				amountLeft -= totalAmount / lenderCount;
			}
			// The division remainder goes to the last share, so 10001 over 3 gives 3333, 3333,
			// 3335.
			amounts.set(amounts.size()-1, amounts.get(amounts.size()-1)+amountLeft);
		} else {
			// Here every entry is 300000, so the list adds up to count*300000 whatever the total
			// is.
			for(int i=0; i< preferedLenderContractCount;i++){
				amounts.add(MAX_FUND_AMOUNT_PER_LENDER);
			}
		}
	}
	
	public static String format(long n) {
		return getNumberFormat().format(n);
	}
	
	public static String format(double n) {
		return getNumberFormat().format(n);
	}
	
	private static NumberFormat getNumberFormat() {
		// Uses the default locale, with no grouping and exactly two decimals: 7 gives "7.00".
		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setGroupingUsed(false); // 不使用分组
		numberFormat.setMaximumFractionDigits(2); // 最大小数位数
		numberFormat.setMinimumFractionDigits(2); // 最小小数位数
		return numberFormat;
	}
	
	/**
	* 解析复杂计费方式，1:0.1%;2:0.2%;3:0.3%;......
	* @param lateFeeRate
	* @return
	*/
	public static Object[][] parseComplicateRole(String lateFeeRate){
		// split drops trailing empty pieces, so a trailing ';' is harmless.
		String[] tempArray = lateFeeRate.split(";");
		Object[][] returnValue = new Object[2][tempArray.length];
		int cursour = 0;
		
		for (String aTemp : tempArray) {
			aTemp = aTemp.trim();
			int day = Integer.parseInt(aTemp.substring(0, aTemp.indexOf(":")));
			// The last character is dropped as the '%' and the rest is divided by 100, so "0.5%"
			// gives 0.005.
			double rate = Double.parseDouble(aTemp.substring(aTemp.indexOf(":") + 1, aTemp.length()-1))/100;
			returnValue[0][cursour] = day;
			returnValue[1][cursour++] = rate;
		}
		
		return returnValue;
	}
	
	public static void main (String[] args) {
		// A sample with no overdue days whose result is thrown away. The 30-day term picks the 1%
		// tier, giving 1000.
		KlLoanCalculator.calculateAll(100000, 30, 30, 500, "16:0.5%;32:1%;48:1.5%;64:2%;80:2.5%;96:3%;", 0.05, 0.0033, 0.005, "16:1%;32:2%;48:3%;64:4%;80:5%;96:6%;");
	}
}
