/*
 * Static helpers used across the app's screens; most methods read only their arguments, and
 * lasting state lives in SharedPreferences files. The preference helpers read and write named
 * files with commit, and setBadge calls getLauncherClassName and saveSharedPre before it
 * broadcasts the count. The price helpers parse numeric strings and format discounts and converted
 * prices. Other helpers load images with Universal Image Loader or Glide, open external apps or
 * URLs, and close a sliding menu. The rest parse comma lists, fixed-layout date strings and
 * <mark>-tagged text into highlighted spans.
 */
package com.valmefen.mcbt.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valmefen.global.mcbt.R;
import com.valmefen.library.debugtool.log.TimberUtil;
import com.valmefen.library.widget.util.ExternalIntentUtil;
import com.valmefen.mcbt.McbtApp;
import com.valmefen.mcbt.fcm.FcmHelper;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;
import com.valmefen.mcbt.slidingmenu.lib.app.SlidingActivityBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Utils
{
	public static final String RESPONSE_METHOD = "method";
	public static final String RESPONSE_CONTENT = "content";
	public static final String RESPONSE_ERRCODE = "errcode";

	public static final String ACTION_MESSAGE = "com.baiud.pushdemo.action.MESSAGE";
	public static final String ACTION_RESPONSE = "bccsclient.action.RESPONSE";
	public static final String ACTION_SHOW_MESSAGE = "bccsclient.action.SHOW_MESSAGE";
	public static final String ACTION_LOGIN = "com.baidu.pushdemo.action.LOGIN";
	public static final String EXTRA_ACCESS_TOKEN = "access_token";
	public static final String EXTRA_MESSAGE = "message";

	public static final String TAG = "PushDemoActivity";
	public static final String DATA_STORE = "DATA_STORE";
	public static final String INIT_POPUP = "init_popup";
	public static String logStringCache = "";

	/**
	 * Multiplies by the screen density and truncates toward zero, e.g. 10 dp at density 2.625
	 * gives 26.25, which is returned as 26.
	 */
	public static int convertDpToPx(Context context, float dipValue)
	{
		return (int) (context.getResources().getDisplayMetrics().density * dipValue);
	}

	/**
	 * Reads the flag from the DATA_STORE file that setInitPopup writes; it is false until it has
	 * been set.
	 */
	public static boolean getInitPopup(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(DATA_STORE, Context.MODE_PRIVATE);
		return prefs.getBoolean(INIT_POPUP, false);
	}

	public static void setInitPopup(Context context, boolean bool)
	{
		SharedPreferences prefs = context.getSharedPreferences(DATA_STORE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(INIT_POPUP, bool);
		// commit writes synchronously on the calling thread, so the value is stored by the time
		// this method returns.
		editor.commit();
	}

	/**
	 * Builds a pipe-separated line of g_shop_en, app version, Android, device id, OS release and
	 * model, with spaces removed from all but the device id, e.g. a model "AB 12" appears as
	 * "AB12".
	 */
	public static String appInfo(Context context)
	{
		StringBuilder sb = new StringBuilder();
		//Application Version
		final String appVersion = McbtApp.getAppVersion(context);
		sb.append("g_shop_en|");
		sb.append(appVersion.replaceAll(" ", ""));
		sb.append("|Android");
		//UniqueID
		sb.append("|" + McbtApp.getDeviceId(context));
		//OS VERSION
		String osVersion = Build.VERSION.RELEASE;
		sb.append("|" + osVersion.replaceAll(" ", ""));
		//MODEL
		String model = Build.MODEL;
		sb.append("|" + model.replaceAll(" ", ""));
		return sb.toString();
	}

	public static void closeSliding(SlidingMenu slidingMenu)
	{
		// toggle is called only while a primary or secondary menu is showing, so this method never
		// opens a menu.
		if (slidingMenu.isMenuShowing() || slidingMenu.isSecondaryMenuShowing())
		{
			slidingMenu.toggle();
		}
	}

	// 웨이보 설치 안내 팝업
	public static void alertWeibo(final Context context)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The confirm button opens the store page through sendOtherApp without forcing a web view;
		// the other button only dismisses the dialog.
		builder.setTitle(context.getResources().getString(R.string.install_weibo))
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						Utils.sendOtherApp(context, "market://details?id=com.sina.weibo", false);
					}
				})
				.setNegativeButton(R.string.next, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
		builder.show();
	}

	public static void sendOtherApp(Context context, String url, boolean isForceWebView)
	{
		// Failures are only logged at info level, so the caller gets no signal that the app or URL
		// could not be opened.
		ExternalIntentUtil.startExternalApp(context, url, null, false, false, isForceWebView, error -> {
			TimberUtil.i("error = " + error);
			return null;
		});
	}

	public static void sendOtherAppForPaid(final Context context, String url, ActivityNotFoundListener listener)
	{
		// A URL with no handling activity is passed to the listener so the caller can react; other
		// errors are only logged.
		ExternalIntentUtil.startExternalAppForPaid(context, url, false, false,
				activityNotFoundUrl -> {
					listener.notFound(activityNotFoundUrl);
					return null;
				},
				error -> {
					TimberUtil.i("error = " + error);
					return null;
				}
		);
	}

	public static Typeface getSemiBoldFont(Context context)
	{
		return Typeface.createFromAsset(context.getAssets(), "Montserrat-SemiBold.otf");
	}

	public static Typeface getBoldFont(Context context)
	{
		return Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.otf");
	}

	public static Typeface getLightFont(Context context)
	{
		return Typeface.createFromAsset(context.getAssets(), "MONTSERRAT-LIGHT.OTF");
	}

	public static void imageloading(String imageUrl, ImageView imageView)
	{
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The empty_list drawable is shown for an empty URL, while loading and on failure; the
		// image fades in over 300 ms and is cached in memory and on disk.
		imageLoader.displayImage(imageUrl, imageView,
				new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.empty_list)
						.showImageOnLoading(R.drawable.empty_list).showImageOnFail(R.drawable.empty_list)
						.displayer(new FadeInBitmapDisplayer(300)).cacheInMemory(true).cacheOnDisc(true).build());
	}

	public static void imageloadingBackground(String imageUrl, final ImageView imageView)
	{
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(imageUrl, imageView,
				new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.empty_list)
						.showImageOnLoading(R.drawable.empty_list).showImageOnFail(R.drawable.empty_list)
						.displayer(new FadeInBitmapDisplayer(300)).cacheInMemory(true).cacheOnDisc(true).build());

		// A second request for the same URL sets the finished bitmap as the view's background, on
		// top of the content shown by displayImage above.
		imageLoader.loadImage(imageUrl, new SimpleImageLoadingListener()
		{
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap _bm)
			{
				imageView.setBackgroundDrawable(new BitmapDrawable(_bm));
				super.onLoadingComplete(imageUri, view, _bm);
			}
		});
	}

	public static void glideImageLoaderBackground(Context context, String imageUrl, final ImageView imageView)
	{
		// submit loads without a view target. The listener posts setBackground to the view's UI
		// thread, and returning false keeps Glide's default handling. A failed load is ignored.
		Glide.with(context).load(imageUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
				.listener(new RequestListener<Drawable>()
				{
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
					{
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
							dataSource, boolean isFirstResource)
					{
						imageView.post(() -> imageView.setBackground(resource));
						return false;
					}
				})
				.submit();
	}

	public static void glideLoading(Context context, String imageUrl, final ImageView imageView)
	{
		Glide.with(context).load(imageUrl).into(imageView);
	}

	public static String getChineseDiscount(String cnyPrice, String cnySale)
	{
		// Expresses the price paid in tenths: 100 and 75 give a 25 percent discount, so (100 - 25)
		// / 10 = 7.5 and the result is "7.5"; 100 and 70 give 7.0, which is returned as "7".
		Double discountTen = (100 - getDiscount(cnyPrice, cnySale)) / 10;
		Double extraZero = discountTen - discountTen.intValue();
		return extraZero == 0 ? Integer.toString(discountTen.intValue()) : Double.toString(discountTen);
	}

	public static String getUsdDiscount(String usdPrice, String usdSale)
	{
		Double discount = getDiscount(usdPrice, usdSale);
		// getDiscount already rounds to a whole number, so ordinary prices return the integer
		// form, e.g. 100 and 75 give "25".
		Double extraZero = discount - discount.intValue();
		return extraZero == 0 ? Integer.toString(discount.intValue()) : Double.toString(discount);
	}

	public static Double getDiscount(String price, String sale)
	{
		double priceValue = Double.parseDouble(price);
		double saleValue = Double.parseDouble(sale);
		// Percent off the original price, rounded half up: 19.99 and 14.99 give 25.0125, which is
		// returned as 25.0. Non-numeric text throws NumberFormatException, and null throws
		// NullPointerException.
		double discountPercent = ((priceValue - saleValue) * 100 / priceValue);
		return (double) Math.round(discountPercent);
	}

	//원화 환율적용해서 계산
	public static String getExchangeRate(String oldPrice, String exRate)
	{
		//환율정보가 없을시 환율을1로 준다
		String tempRate = "1";
		if (exRate == null || "".equals(exRate))
		{
			exRate = tempRate;
		}

		//계산시 에러가 나는걸 방지하기 위해서 상품금액 정보가 없을시 0으로함
		String tempOldPrice = "0";
		if (oldPrice == null || "".equals(oldPrice))
		{
			oldPrice = tempOldPrice;
		}

		double A = Double.parseDouble(oldPrice);
		double B = Double.parseDouble(exRate);
		// Divides the price by the rate and rounds to cents through the *100 and /100.0 steps,
		// e.g. "1200" at "1100.5" gives 109.041, which rounds to 109 and becomes 1.09.
		double C = (A / B) * 100;
		Double newPrice = Math.round(C) / 100.0;

		// Formats finite values with two decimals, so an empty price gives "0.00"; the decimal
		// separator follows the default locale.
		DecimalFormat df = new DecimalFormat("#0.00");
		return df.format(newPrice);
	}

	public static String getCurrencyMark(String currencyUnit)
	{
		String retCurrencyMark = "$";
		// cny and jpy, in any letter case, map to the fullwidth yen sign U+FFE5; every other code,
		// null included, gives "$".
		if ("cny".equalsIgnoreCase(currencyUnit) ||
				"jpy".equalsIgnoreCase(currencyUnit))
		{
			// 위엔
			retCurrencyMark = "\uFFE5";
		}
		else
		{
			// 달라
			retCurrencyMark = "$";
		}
		return retCurrencyMark;
	}

	/**
	 * 해당 텍스트가 숫자인지 확인한다
	 *
	 * @param text 숫자 체크할 내용
	 * @return 숫자인경우만 true
	 */
	public static boolean isNumber(String text)
	{
		boolean res = false;

		try
		{
			// Accepts anything Double.parseDouble accepts, such as " 12 ", "1e3", "NaN" or
			// "Infinity"; a null argument throws inside the try and gives false.
			Double.parseDouble(text);
			//해당 문자열이 숫자니까 true
			res = true;
		}
		catch (Exception e)
		{
			//숫자가 아니면 여기 실행됨
			res = false;
		}

		return res;
	}

	public static void strTitleSplit(String title, String splitStr, String replaceStr,
	                                 TextView mallNameText, TextView productNameText)
	{
		// split treats splitStr as a regular expression. With "]" as splitStr and "[" as
		// replaceStr, "[Shop]Bag" gives "Shop" and "Bag". A third part is rejoined with "]", parts
		// after the third are dropped, and a title that does not split throws
		// ArrayIndexOutOfBoundsException.
		String[] strArray = title.split(splitStr);
		String mallName = strArray[0].replace(replaceStr, "");
		String productName = strArray.length > 2 ? strArray[1] + "]" + strArray[2] : strArray[1];

		mallNameText.setText(mallName);
		productNameText.setText(productName);
	}

	/**
	 * Badge 설정을 한다.
	 *
	 * @param context 컨텍스트
	 * @param count   설정할 카운트
	 */
	private static String SFN_BADGE_COUNT = "badgeCount";
	/**
	 * Preferences file in which setBadge stores the badge and push counts.
	 */
	private static String SHARED_PREFERENCE_NAME = "mcbt";
	public static void setBadge(Context context, int count)
	{
		String launcherClassName = getLauncherClassName(context);
		// Without a launcher activity, nothing is stored or broadcast.
		if (launcherClassName == null)
		{
			return;
		}

		// The same count is saved as text under both FcmHelper keys before the broadcast is sent.
		Utils.saveSharedPre(context, FcmHelper.SFN_BADGE_COUNT, Integer.toString(count), SHARED_PREFERENCE_NAME);
		Utils.saveSharedPre(context, FcmHelper.SFN_PUSH_COUNT, Integer.toString(count), SHARED_PREFERENCE_NAME);
		// This badge-update action carries the package and the launcher class; only launchers that
		// listen for it react.
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", count);
		intent.putExtra("badge_count_package_name", context.getPackageName());
		intent.putExtra("badge_count_class_name", launcherClassName);
		context.sendBroadcast(intent);
	}

	public static String getLauncherClassName(Context context)
	{
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Lists every launcher activity on the device and returns the first whose package matches
		// this app's, ignoring case, or null if none does.
		List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo resolveInfo : resolveInfoList)
		{
			if (resolveInfo.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName()))
			{
				return resolveInfo.activityInfo.name;
			}
		}
		return null;
	}

	public static void closeSlideMenu(Context mContext)
	{
		if (mContext instanceof SlidingActivityBase) closeSliding(((SlidingActivityBase) mContext).getSlidingMenu());
	}

	/**
	 * Returns the named meta-data string from the app's manifest entry. It returns null when an
	 * argument is null, the package is not found, there is no metadata or the key is absent.
	 * Bundle.getString also gives null when the value is stored as another type, such as an
	 * integer.
	 */
	public static String getMetaValue(Context context, String metaKey)
	{
		if (context == null || metaKey == null)
		{
			return null;
		}
		Bundle bundle = null;
		try
		{
			ApplicationInfo appInfo;
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (null != appInfo)
			{
				bundle = appInfo.metaData;
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}

		String metaValue = null;
		if (bundle != null)
		{
			metaValue = bundle.getString(metaKey);
		}
		return metaValue;
	}

	public static void setLogText(Context context, String logText)
	{
		// Uses the default preferences file rather than the named files used by saveSharedPre;
		// getLogText returns an empty string when nothing is stored.
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		edit.putString("log_text", logText);
		edit.commit();
	}

	public static String getLogText(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getString("log_text", "");
	}

	public static void saveSharedPre(Context context, String key, String value, String name)
	{
		SharedPreferences sf = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sf.edit();

		// Values are stored as strings; passing the same file name to getSharedPre returns null
		// for a missing key, and passing it to removeSharedpre deletes the key.
		editor.putString(key, value);

		editor.commit();
	}

	public static String getSharedPre(Context context, String key, String name)
	{
		SharedPreferences sf = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		return sf.getString(key, null);
	}

	public static void removeSharedpre(Context context, String key, String name)
	{
		SharedPreferences sf = context.getSharedPreferences(name, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sf.edit();

		editor.remove(key).commit();

	}

	public static void getLoadingDismiss(Dialog processDialog)
	{
		// A null dialog is skipped, and any exception thrown by dismiss is swallowed.
		if (null != processDialog)
			try
			{
				processDialog.dismiss();
			}
			catch (Exception e)
			{
			}
	}

	public static List<String> getTagsList(String tags)
	{
		// Splits on commas without trimming: "a, b" gives "a" and " b", "a,,b" keeps an empty
		// middle item, and a trailing comma adds an empty last item. Null or empty input returns
		// null, not an empty list.
		if (tags == null || tags.equals("")) return null;
		List<String> list = new ArrayList<>();
		int index = tags.indexOf(',');
		while (index != -1)
		{
			list.add(tags.substring(0, index));
			tags = tags.substring(index + 1);
			index = tags.indexOf(',');
		}
		list.add(tags);
		return list;
	}

	public static String urlEncode(String content)
	{
		String result = "";
		try
		{
			// Uses form encoding, so spaces become "+"; on UnsupportedEncodingException the error
			// is logged and an empty string is returned.
			result = URLEncoder.encode(content, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			TimberUtil.e(e);
		}
		return result;
	}

	public static void sharePinterest(Context mContext, String link, String img, String title)
	{
		// Each value is encoded so that characters such as & or ? inside it cannot break the query
		// string built below.
		link = Utils.urlEncode(link);
		img = Utils.urlEncode(img);
		title = Utils.urlEncode(title);

		String pinterestUrl = String.format("https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s",
				link, img, title);

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pinterestUrl));
		// If no app handles the URL, startActivity throws ActivityNotFoundException to the caller.
		mContext.startActivity(intent);
	}

	public static Calendar setDate(String dataStr)
	{
		Calendar cal = Calendar.getInstance();

		// Reads fixed character positions of a "yyyy-MM-dd HH:mm:ss" layout without checking the
		// separators; shorter input throws StringIndexOutOfBoundsException.
		String year = dataStr.substring(0, 4); //원하는 연도
		String month = dataStr.substring(5, 7); //원하는 월
		String day = dataStr.substring(8, 10); //원하는 일
		String hour = dataStr.substring(11, 13); //시
		String min = dataStr.substring(14, 16); //분
		String ss = dataStr.substring(17, 19); //초

		// Calendar months start at 0, hence month - 1; milliseconds are not set and keep the value
		// taken from the current time.
		cal.set(Integer.parseInt(year), (Integer.parseInt(month) - 1), Integer.parseInt(day), Integer.parseInt(hour),
				Integer.parseInt(min), Integer.parseInt(ss));

		return cal;
	}

	//<mark> 태그로 감싼 부분에 배경색을 입히고 태그를 지워서 리턴
	public static SpannableStringBuilder getMarkTagString(String strCategory)
	{
		int end, searchIndex, findStartIndex, foundend, found, lastfind;
		String markTagStart = "<mark>";
		String markTagEnd = "</mark>";
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// The first loop copies the whole input, tags included, into ssb, so positions in ssb
		// match positions in strCategory. Each span runs from the start of a <mark> to the start
		// of the next </mark>, or to the last character when no closing tag follows.
		searchIndex = 0;
		while (searchIndex < strCategory.length())
		{
			findStartIndex = strCategory.indexOf(markTagStart, searchIndex);
			foundend = strCategory.indexOf(markTagEnd, Math.max(findStartIndex, searchIndex));
			if (findStartIndex < 0)
			{
				ssb.append(strCategory.substring(searchIndex));
				searchIndex = strCategory.length();
				continue;
			}
			if (findStartIndex - searchIndex > 0)
			{
				ssb.append(strCategory.substring(searchIndex, findStartIndex));
			}
			// With no closing tag, end stops one short of the length, and the final character is
			// copied on the next pass through the branch for no remaining <mark>.
			end = (foundend < 0) ? (strCategory.length() - 1) : (foundend);
			ssb.append(strCategory.substring(findStartIndex, end));
			ssb.setSpan(new BackgroundColorSpan(Color.rgb(255, 255, 153)), findStartIndex, end, 0);
			searchIndex = end;
		}

		// The second loop deletes tags from right to left so that positions further left stay
		// valid, and the builder shifts the spans as text is removed; "a<mark>b</mark>c" ends as
		// "abc" with only "b" highlighted in light yellow.
		lastfind = strCategory.length();
		while (lastfind > -1)
		{
			found = strCategory.lastIndexOf(markTagStart, lastfind);
			foundend = strCategory.lastIndexOf(markTagEnd, lastfind);
			lastfind = Math.max(found, foundend);
			if (lastfind > -1)
			{
				String findmarktag = (found > foundend) ? markTagStart : markTagEnd;
				ssb.delete(lastfind, lastfind + findmarktag.length());
			}
			lastfind--;
		}

		return ssb;
	}
}
