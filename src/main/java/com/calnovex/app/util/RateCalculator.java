/*
 * Computes loan charges from tiered rate tables written as text. parseRateTable turns a string
 * into day limits and fractional rates, calculateRateFee picks a tier for a day count, and
 * buildFeeBreakdown combines these with flat and linear rates into a FeeBreakdown.
 */
package com.calnovex.app.util;

public class RateCalculator {
	/**
	 * Uses the first tier whose limit is at least days, so tiers must be in ascending order; past
	 * the last limit, the last rate applies. With tiers 7→0.01 and 30→0.02 and an amount of 1000,
	 * both 10 days and 40 days give 20.
	 */
	public static int calculateRateFee(int amount, int days, String rateStr) {
		int total_rate_fee = 0;
		Object[][] rates = parseRateTable(rateStr);
		for (int i=0; i<rates[0].length; i++) {
			if (days <= ((Integer)rates[0][i]).intValue()) {
				// The int cast truncates toward zero.
				total_rate_fee = (int) (amount * (((Double)rates[1][i]).doubleValue()));
				break;
			}
			if (i == rates[0].length - 1) {
				total_rate_fee = (int) (amount * (((Double)rates[1][i]).doubleValue()));
			}
		}
		return total_rate_fee;
	}
	
	public static FeeBreakdown buildFeeBreakdown(int amount, int days, int maxDay,
        										 int flat_charge, String rate_ins, 
        										 double rate_fee, double rate_interest, 
        										 double rate_discount, String rate_penalty)
	{
		FeeBreakdown fb = new FeeBreakdown();
    	// For an amount of 0 or less, every part and the total stay 0.
    	if (amount > 0) {
			// Insurance is tiered on maxDay, not on the days actually used.
			fb.setInsurance(calculateRateFee(amount, maxDay, rate_ins));
			fb.setServiceCharge(flat_charge);
			fb.setFee((int) (amount * rate_fee));
    		fb.setInterest((int) (amount * rate_interest * days));
    		fb.setDiscount(0);
    		fb.setPenalty(0);
    		fb.setPrincipal((int) amount);
    		// For example, amount 1000, days 10, maxDay 14 and rate_interest 0.001 give interest
    		// 10 and base_total 1010, and rate_discount 0.0005 then gives a discount of
    		// (int)(1010*0.0005*4) = 2.
    		if (days < maxDay) {
    			int base_total = fb.getPrincipal()+ fb.getInterest();
    			fb.setDiscount((int) (base_total * rate_discount * (maxDay - days)));
    			fb.setPenalty(calculateRateFee(base_total, maxDay - days, rate_penalty));
    		}
    		fb.calculateTotal();
    	}
    	
    	return fb;
	}

    /**
     * Each ';'-separated item is limit:rate followed by one trailing character that is dropped,
     * and the rate is divided by 100, so "7:12.0" plus that character yields 7 and 0.12. Row 0
     * holds the Integer limits and row 1 the Double rates.
     */
    public static Object[][] parseRateTable(String rateStr){
		int DOUBLE_POINT_DIV = 100;
		String[] rateItems = rateStr.split(";");
		Object[][] rates = new Object[2][rateItems.length];
		int pos = 0;
		for(String rateItem : rateItems){
			rateItem = rateItem.trim();
			Integer dayLimit = Integer.parseInt(rateItem.substring(0, rateItem.indexOf(":")));
			Double rateValue = Double.parseDouble(rateItem.substring(rateItem.indexOf(":") + 1, rateItem.length()-1));
			rates[0][pos] = dayLimit;
			rates[1][pos] = rateValue/DOUBLE_POINT_DIV;
			pos++;
		}
		return rates;
	}
}
