package com.calnovex.ca.view;

/**
 * 省市列表的一项 (PmCommon.genProvinceList、genCityList 生成，PmAdapter 显示): 名称与代码。
 */
public class PmListItem {
	private String name;
	private String pcode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPcode() {
		return pcode;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
}
