/*
 * Pairs a ReceiveEmail header with an untyped list of items; setItems replaces the list reference
 * rather than copying its entries.
 */
package com.calnovex.app.util;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
	ReceiveEmail header;
	List items = new ArrayList();

	public ItemList() {
		super();
	}

	public List getItems() {
		return items;
	}

	public void setHeader(ReceiveEmail header) {
		this.header = header;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public ReceiveEmail getHeader() {
		return header;
	}
}
