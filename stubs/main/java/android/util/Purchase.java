// Stand-in for the in-app billing helper's purchase (billing service, not rebuilt).
package android.util;

public class Purchase {
	private final String mSku;

	Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
