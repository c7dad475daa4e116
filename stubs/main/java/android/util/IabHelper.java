// Stand-in for the in-app billing helper and the store behind it (a billing service, not rebuilt).
// It answers unpaid: only code among the tests sets PAID.
package android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/** Set only by code among the tests: the purchase screen then ends paid. */
	public static boolean PAID = false;

	static final String TAG = "IabHelper";
	/** The store's catalogue: sku, price, title. */
	private static final String[][] CATALOGUE = {
		{ "coins_100", "$0.99", "100 coins" },
		{ "coins_500", "$3.99", "500 coins" },
		{ "remove_ads", "$1.99", "No ads" },
	};

	private final Context mContext;
	private final String mKey;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Set<String> mOwned = new HashSet<String>();
	private boolean mDisposed;
	private int mRequestCode;
	private String mPurchaseSku;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx;
		mKey = base64PublicKey;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		Log.d(TAG, "setup with key " + mKey);
		// This stub reports setup at once, on the calling thread, and only checks that the key is
		// not empty. The billing helper instead binds to the billing service and calls back once
		// the connection is made.
		listener.onIabSetupFinished(new IabResult(!mKey.isEmpty(), mKey.isEmpty() ? "No public key" : "Setup successful."));
	}

	public void dispose() {
		mDisposed = true;
		Log.d(TAG, "disposed");
	}

	public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
			final QueryInventoryFinishedListener listener) {
		mHandler.post(new Runnable() {
			public void run() {
				NetworkInfo net = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (mDisposed || net == null || !net.isConnected()) {
					Log.d(TAG, "query failed");
					listener.onQueryInventoryFinished(new IabResult(false, "Store unreachable"), null);
					return;
				}
				Inventory inv = new Inventory();
				for (String sku : moreSkus) {
					for (String[] product : CATALOGUE)
						if (querySkuDetails && product[0].equals(sku))
							inv.details.put(sku, new SkuDetails(product[0], product[1], product[2]));
					if (mOwned.contains(sku))
						inv.purchases.put(sku, new Purchase(sku));
				}
				Log.d(TAG, "query " + moreSkus + ": " + inv.details.keySet() + ", owned " + inv.purchases.keySet());
				listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), inv);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		mHandler.post(new Runnable() {
			public void run() {
				boolean consumed = !mDisposed && mOwned.remove(purchase.getSku());
				Log.d(TAG, (consumed ? "consumed " : "not consumed ") + purchase.getSku());
				listener.onConsumeFinished(purchase, new IabResult(consumed,
						consumed ? "Successful consume" : mDisposed ? "IabHelper was disposed of" : "Item not owned"));
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		mRequestCode = requestCode;
		mPurchaseSku = sku;
		mPurchaseListener = listener;
		Log.d(TAG, "purchase screen for " + sku);
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (mPurchaseListener == null || requestCode != mRequestCode)
			return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		// This stub ignores the result data and lets the static PAID flag decide. The billing
		// helper instead reads the purchase data from the intent and verifies its signature with
		// the public key.
		if (!PAID || resultCode != Activity.RESULT_OK) {
			Log.d(TAG, "not paid: " + mPurchaseSku);
			listener.onIabPurchaseFinished(new IabResult(false, "Purchase not paid"), null);
		} else {
			mOwned.add(mPurchaseSku);
			Log.d(TAG, "paid: " + mPurchaseSku);
			listener.onIabPurchaseFinished(new IabResult(true, "Purchase successful."), new Purchase(mPurchaseSku));
		}
		return true;
	}
}
