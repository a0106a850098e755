package html;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.Html;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows an article's mixed text in the WebView. Each img gets its address again in an ori_link
 * attribute, by which the screen swaps in the downloaded copy later; the addresses and the plain
 * text (for sharing) are kept.
 */
public class HtmlLoadTask extends AsyncTask<Void, Void, String> {
	/**
	 * Captures a quoted src value only; an unquoted src is neither listed nor tagged.
	 */
	private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']",
			Pattern.CASE_INSENSITIVE);

	private final WebView webView;
	private final String mixedHtml;
	/**
	 * Filled on the worker thread; read it only after onPostExecute.
	 */
	private final List<String> imageUrls = new ArrayList<String>();
	private String contentText;

	/**
	 * The activity is not kept.
	 */
	public HtmlLoadTask(WebView webView, String mixedHtml, Activity activity) {
		this.webView = webView;
		this.mixedHtml = mixedHtml;
	}

	@Override
	protected String doInBackground(Void... params) {
		Matcher matcher = IMG_SRC.matcher(mixedHtml);
		StringBuffer page = new StringBuffer();
		while (matcher.find()) {
			imageUrls.add(matcher.group(1));
			// Example: <img src="a.png" becomes <img src="a.png" ori_link="a.png".
			// quoteReplacement keeps any $ or \ in the address literal.
			matcher.appendReplacement(page, Matcher.quoteReplacement(matcher.group() + " ori_link=\"" + matcher.group(1) + "\""));
		}
		matcher.appendTail(page);
		// Images become U+FFFC in the text; they are left out.
		contentText = Html.fromHtml(mixedHtml).toString().replace("\uFFFC", "").trim();
		return page.toString();
	}

	@Override
	protected void onPostExecute(String page) {
		// The base URL is null, so relative image addresses do not resolve.
		webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
	}

	public String getContentText() {
		return contentText;
	}

	public List<String> getImageUrls() {
		return imageUrls;
	}
}
