package com.calnovex.ca.util;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.calnovex.ca.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The address pickers of the loan check: province i of R.array.province_item owns city list
 * UtilFinal.province[i], and KlVerifyLocation's case i owns one county list per city.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionTablesTest {

	@Test
	public void everyProvinceHasItsCitiesAndEveryCityItsCounties() {
		int[][] countiesBySwitchCase = { UtilFinal.countyOfBeiJing, UtilFinal.countyOfTianJing, UtilFinal.countyOfHeBei,
				UtilFinal.countyOfShanXi1, UtilFinal.countyOfNeiMengGu, UtilFinal.countyOfLiaoNing, UtilFinal.countyOfJiLin,
				UtilFinal.countyOfHeiLongJiang, UtilFinal.countyOfShangHai, UtilFinal.countyOfJiangSu, UtilFinal.countyOfZheJiang,
				UtilFinal.countyOfAnHui, UtilFinal.countyOfFuJian, UtilFinal.countyOfJiangXi, UtilFinal.countyOfShanDong,
				UtilFinal.countyOfHeNan, UtilFinal.countyOfHuBei, UtilFinal.countyOfHuNan, UtilFinal.countyOfGuangDong,
				UtilFinal.countyOfGuangXi, UtilFinal.countyOfHaiNan, UtilFinal.countyOfChongQing, UtilFinal.countyOfSiChuan,
				UtilFinal.countyOfGuiZhou, UtilFinal.countyOfYunNan, UtilFinal.countyOfXiZang, UtilFinal.countyOfShanXi2,
				UtilFinal.countyOfGanSu, UtilFinal.countyOfQingHai, UtilFinal.countyOfNingXia, UtilFinal.countyOfXinJiang,
				UtilFinal.countyOfHongKong, UtilFinal.countyOfAoMen, UtilFinal.countyOfTaiWan };
		Resources res = RuntimeEnvironment.getApplication().getResources();
		String[] provinces = res.getStringArray(R.array.province_item);
		assertEquals(34, provinces.length);
		assertEquals(provinces.length, UtilFinal.province.length);
		for (int i = 0; i < provinces.length; i++) {
			String[] cities = res.getStringArray(UtilFinal.province[i]);
			assertEquals(provinces[i], cities.length, countiesBySwitchCase[i].length);
			for (int county : countiesBySwitchCase[i]) {
				res.getStringArray(county);
			}
		}
		assertEquals("香港", res.getStringArray(UtilFinal.province[31])[0]);
		assertEquals("台湾", provinces[33]);
		assertEquals("广州", res.getStringArray(UtilFinal.province[18])[0]);
	}
}
