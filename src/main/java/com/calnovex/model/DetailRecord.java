package com.calnovex.model;

import com.calnovex.ca.History;

/**
 * 一条还款记录，即 History 的另一套名字：code 为金额，productName、brand、color 为信用卡的卡号、
 * 名称、图标，size、material、weight 为借记卡的卡号、名称、图标，remark 为状态描述，unit 为
 * 交易号 eid，quantity 为状态标志（0 成功，1 处理中，2 失败），price 为时间。
 * 序列化（toString）与 History 相同，所以两边存的还款记录可以互读。
 */
public class DetailRecord extends History {

	public String getCode() {
		return get_amt();
	}

	public void setCode(String code) {
		set_amt(code);
	}

	public String getProductName() {
		return get_c_no();
	}

	public void setProductName(String productName) {
		set_c_no(productName);
	}

	public String getBrand() {
		return get_c_name();
	}

	public void setBrand(String brand) {
		set_c_name(brand);
	}

	public String getColor() {
		return get_c_logo();
	}

	public void setColor(String color) {
		set_c_logo(color);
	}

	public String getSize() {
		return get_d_no();
	}

	public void setSize(String size) {
		set_d_no(size);
	}

	public String getMaterial() {
		return get_d_name();
	}

	public void setMaterial(String material) {
		set_d_name(material);
	}

	public void setWeight(String weight) {
		set_d_logo(weight);
	}

	public String getRemark() {
		return get_desc();
	}

	public void setRemark(String remark) {
		set_desc(remark);
	}

	public String getUnit() {
		return get_eid();
	}

	public void setUnit(String unit) {
		set_eid(unit);
	}

	public String getQuantity() {
		return get_flag();
	}

	public void setQuantity(String quantity) {
		set_flag(quantity);
	}

	public String getPrice() {
		return get_time();
	}

	public void setPrice(String price) {
		set_time(price);
	}
}
