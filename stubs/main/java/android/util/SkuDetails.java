// Stand-in for the in-app billing helper's product details (billing service, not rebuilt).
package android.util;

public class SkuDetails {
	private final String mSku;
	private final String mPrice;
	private final String mTitle;

	SkuDetails(String sku, String price, String title) {
		mSku = sku;
		mPrice = price;
		mTitle = title;
	}

	public String getSku() {
		return mSku;
	}

	public String getPrice() {
		return mPrice;
	}

	public String getTitle() {
		return mTitle;
	}
}
