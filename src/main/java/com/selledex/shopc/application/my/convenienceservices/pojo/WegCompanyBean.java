/*
 * Carries one item's id and name, and derives a shorter display name from that name without
 * changing the stored text. getShowName rebuilds the label on every call, so a later setItemName
 * shows up the next time the label is read.
 */
package com.selledex.shopc.application.my.convenienceservices.pojo;

import java.io.Serializable;

public class WegCompanyBean  implements Serializable {

	private String itemId;
	private String itemName;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	/**
	 * Strips fixed words, province-city prefixes and all spaces from a copy; itemName keeps the
	 * server's text. Throws NullPointerException if itemName is null.
	 */
	public String getShowName(){
		String itemName = this.itemName.replace("电费","");
		itemName = itemName.replace("水费","");
		// Only the doubled form is removed; a name that holds the word once keeps it.
		itemName = itemName.replace("燃气费燃气费","");
		itemName = itemName.replace("户号","");
		// Both word orders are listed because replace matches only the exact character sequence.
		itemName = itemName.replace("直充任意充","");
		itemName = itemName.replace("任意充直充","");
		itemName= itemName.replace("山东潍坊","");
		itemName= itemName.replace("山东济南","");
		itemName= itemName.replace("山东烟台","");
		itemName= itemName.replace("山东青岛","");
		itemName= itemName.replace("山东威海","");
		itemName= itemName.replace("山东日照","");
		itemName= itemName.replace("山东滨州","");
		itemName= itemName.replace("山东东营","");
		itemName= itemName.replace("山东河泽","");
		itemName= itemName.replace("山东枣庄","");
		itemName= itemName.replace("山东泰安","");
		itemName= itemName.replace("山东济宁","");
		itemName= itemName.replace("山东莱芜","");
		itemName= itemName.replace("山东德州","");
		itemName= itemName.replace("山东聊城","");
		itemName= itemName.replace("山东淄博","");
		itemName= itemName.replace("山东临沂","");
		// This prefix and its trailing space must go before the step below strips all spaces; in
		// the other order the prefix would lose its space, no longer match, and stay in the label.
		itemName= itemName.replace("山东 ","");

		itemName=itemName.replace(" ","");
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}
