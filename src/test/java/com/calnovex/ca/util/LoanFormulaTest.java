package com.calnovex.ca.util;

import static org.junit.Assert.assertEquals;

import com.calnovex.app.util.FeeBreakdown;
import com.calnovex.app.util.RateCalculator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The loan fee rules of KlLoanCalculator and RateCalculator/FeeBreakdown. */
public class LoanFormulaTest {
	static final String TIERS = "16:0.5%;32:1%;48:1.5%;";
	static final String LATE_TIERS = "16:1%;32:2%";

	@Test
	public void tierIsFirstLimitAtOrAboveTheDaysElseTheLast() {
		assertEquals(10, RateCalculator.calculateRateFee(1000, 7, "7:1%;30:2%"));
		assertEquals(20, RateCalculator.calculateRateFee(1000, 10, "7:1%;30:2%"));
		assertEquals(20, RateCalculator.calculateRateFee(1000, 31, "7:1%;30:2%"));
		assertEquals(1000, KlLoanCalculator.calculateComplicateRole(100000, 20, "16:0.5%;32:1%"));
		assertEquals(1000, KlLoanCalculator.calculateComplicateRole(100000, 99, "16:0.5%;32:1%"));
	}

	@Test
	public void onTimeLoanSumsPrincipalInterestAndFees() {
		// 100000 + 3000 interest + 5000 (5%) + 500 flat + 1000 (30 days: 1%)
		KlLoanDetail d = KlLoanCalculator.calculateAll(100000, 30, 30, 500, TIERS, 0.05, 0.001, 0.005, LATE_TIERS);
		assertEquals(3000, d.getInterest());
		assertEquals(0, d.getLateFee() + d.getLateFeeMgt());
		assertEquals(109500, d.getSummary());
		FeeBreakdown fb = RateCalculator.buildFeeBreakdown(100000, 30, 30, 500, TIERS, 0.05, 0.001, 0.005, LATE_TIERS);
		assertEquals(109500, fb.getTotal());
	}

	@Test
	public void daysPastTheTermAddChargesOnPrincipalPlusInterest() {
		// late 10 days: account fee 1.5% (40 days), 103000*0.005*10 = 5150, 1% of 103000 = 1030
		KlLoanDetail d = KlLoanCalculator.calculateAll(100000, 30, 40, 500, TIERS, 0.05, 0.001, 0.005, LATE_TIERS);
		assertEquals(1500, d.getAmountAccMgt());
		assertEquals(5150, d.getLateFee());
		assertEquals(1030, d.getLateFeeMgt());
		assertEquals(116180, d.getSummary());
		// the same rule: 20 of 30 days, interest 2000, 102000*0.005*10 = 5100, 1% of 102000
		FeeBreakdown fb = RateCalculator.buildFeeBreakdown(100000, 20, 30, 500, TIERS, 0.05, 0.001, 0.005, LATE_TIERS);
		assertEquals(102000, fb.getPrincipal() + fb.getInterest());
		assertEquals(100000 + 2000 + 5000 + 500 + 1000 + 5100 + 1020, fb.getTotal());
		// principal plus interest, and the late rate on it per late day, truncated
		assertEquals(1030, KlLoanCalculator.calculateInterest(1000, 30, 30, 0.001, 0.005));
		assertEquals(1055, KlLoanCalculator.calculateInterest(1000, 30, 35, 0.001, 0.005));
	}

	@Test
	public void noAmountGivesNothing() {
		assertEquals(0, KlLoanCalculator.calculateAll(0, 30, 30, 500, TIERS, 0.05, 0.001, 0.005, LATE_TIERS).getSummary());
		assertEquals(0, RateCalculator.buildFeeBreakdown(-1, 30, 30, 500, TIERS, 0.05, 0.001, 0.005, LATE_TIERS).getTotal());
		assertEquals(0, KlLoanCalculator.calculateInterest(0, 30, 35, 0.001, 0.005));
	}

	@Test
	public void financingPlanSplitsAcrossLenders() {
		List<Integer> amounts = new ArrayList<Integer>();
		KlLoanCalculator.calculateFinancingPlan(amounts, 0, 900);
		assertEquals(Arrays.asList(900), amounts);
		KlLoanCalculator.calculateFinancingPlan(amounts, 3, 2500);
		assertEquals(Arrays.asList(1250, 1250), amounts);
		KlLoanCalculator.calculateFinancingPlan(amounts, 2, 3001);
		assertEquals(Arrays.asList(1500, 1501), amounts);
		KlLoanCalculator.calculateFinancingPlan(amounts, 2, 700000);
		assertEquals(Arrays.asList(300000, 300000), amounts);
	}
}
